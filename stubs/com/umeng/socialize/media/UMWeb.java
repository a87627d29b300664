package com.umeng.socialize.media;

/** Stand-in for the Umeng share SDK's web-page share (not served). */
public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        this.url = url;
    }
}
