package com.jalbemex.core.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 通用工具: screen units, device state and log position helpers.
 */
public class Utils {

    private static final String TAG = "RTMap";

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static float px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return px / density;
    }

    /**
     * True when the device has a Bluetooth adapter and it is switched on.
     */
    public static boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * The Wi-Fi MAC address, or "" when it cannot be read.
     */
    public static String getMac(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /** The caller's class, e.g. "[RouteLayer]". */
    public static String getClassInfo() {
        String name = caller().getClassName();
        return "[" + name.substring(name.lastIndexOf('.') + 1) + "]";
    }

    /** The caller's method, e.g. "planGuide()". */
    public static String getMethodName() {
        return caller().getMethodName() + "()";
    }

    /** The caller's line, e.g. " line:120". */
    public static String getLineInfo() {
        return " line:" + caller().getLineNumber();
    }

    // [0] is caller(), [1] the Utils method, [2] the code that called it
    private static StackTraceElement caller() {
        return new Throwable().getStackTrace()[2];
    }

    public static class Log {
        public static void e(String msg) {
            android.util.Log.e(TAG, msg);
        }
    }
}
