package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's UMConfigure. The served SDK (com.umeng.umsdk:common) fails bytecode verification
 * under Robolectric, so this keeps only what the app calls: whether pre-init and full init happened, and
 * with which app key and channel.
 */
public class UMConfigure {
    public static boolean logEnabled;
    public static boolean preInitialized;
    public static boolean initialized;
    public static String appKey;
    public static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        preInitialized = true;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initialized = true;
    }
}
