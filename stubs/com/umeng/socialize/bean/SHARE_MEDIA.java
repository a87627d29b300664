package com.umeng.socialize.bean;

/** Stand-in for the Umeng share SDK's platform list (not served): the WeChat chat and Moments targets the app uses. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
