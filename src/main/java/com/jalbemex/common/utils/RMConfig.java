package com.jalbemex.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 配置: the LBS server's root, and the app's manifest meta-data (RTMAP_KEY, the map key).
 */
public class RMConfig {

    /** The LBS server (map data, building, floor, POI, navigation, statistics, location); RMHttpUtil puts the base URL setting in place of its host. */
    public static final String LBS_URL = "http://203.0.113.38:8082/lbs_api/v1/";

    /** A meta-data value of the application's manifest entry, or null. */
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
