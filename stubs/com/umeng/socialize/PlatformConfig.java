package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's PlatformConfig (the share SDK is not served): it keeps the WeChat
 * keys and the file-provider authority that the app registers, so the share stand-ins can read them.
 */
public class PlatformConfig {
    public static String weixinAppId;
    public static String weixinAppSecret;
    public static String weixinFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }
}
