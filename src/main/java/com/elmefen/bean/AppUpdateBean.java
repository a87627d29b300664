/*
 * Holds the result of an app update check: whether an update is flagged, a version number, a
 * package URL and the release text. All four are plain mutable fields with one getter and one
 * setter each; the strings start null and updateFlag starts false until set.
 */
package com.elmefen.bean;

public class    AppUpdateBean {

    /**
     * updateFlag : true
     * versionNumber : 1.0
     * publicPackageUrl : sa
     * publishContent : ad;jsojd
     */

    private boolean updateFlag;
    private String versionNumber;
    private String publicPackageUrl;
    private String publishContent;

    public String getPublicPackageUrl() {
        return publicPackageUrl;
    }

    public String getPublishContent() {
        return publishContent;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }

    public void setPublicPackageUrl(String publicPackageUrl) {
        this.publicPackageUrl = publicPackageUrl;
    }

    public void setPublishContent(String publishContent) {
        this.publishContent = publishContent;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
