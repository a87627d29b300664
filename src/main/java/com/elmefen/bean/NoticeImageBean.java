package com.elmefen.bean;

/** An image notice of the announcement list: the picture (absolute, or a path on the app's web host) and the page it opens. */
public class NoticeImageBean {
    private String imageUrl;
    private String detailUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
