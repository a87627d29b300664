package com.jalbemex.location.sensor;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.jalbemex.location.LocationApp;
import com.jalbemex.location.entity.WifiEntity;
import com.jalbemex.location.utils.UtilLoc;

import java.util.List;

public class WifiScanner {

    private static WifiScanner instance = null;
    private WifiManager wifiManager;
    private static Context context = null;

    private WifiScanner() {
    }

    public static synchronized WifiScanner getInstance() {
        if (instance == null) {
            instance = new WifiScanner();
        }
        return instance;
    }

    public void scan(boolean isOutput) {
        List<ScanResult> list;
        // Before init or after destroy wifiManager is null, and WiFi is reported as off.
        boolean isWiFiEnabled = this.wifiManager != null && this.wifiManager.isWifiEnabled();
        // Set on every call, even when there is no manager.
        LocationApp.getInstance().setWifiopen(isWiFiEnabled);
        if (this.wifiManager != null && isWiFiEnabled) {
            // startScan is asynchronous, so getScanResults right after it returns the latest
            // completed scan.
            this.wifiManager.startScan();
            if (isOutput) {
                list = this.wifiManager.getScanResults();
                WifiEntity.getInstance().put(list);
            }
        }
    }

    public boolean init(Context context) {
        WifiScanner.context = context;
        this.wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        // The manager is kept even when WiFi is off, so a later scan notices WiFi being turned on.
        return this.wifiManager.isWifiEnabled();
    }

    public void disableWifi() {
        if (this.wifiManager != null) {
            this.wifiManager.setWifiEnabled(false);
        }
    }

    public String getDeviceIp() {
        String ip = "0.0.0.0";
        try {
            String ipAddress = "0.0.0.0";
            if (this.wifiManager != null) {
                ipAddress = UtilLoc.intToIp(this.wifiManager.getConnectionInfo().getIpAddress());
            }
            if (ipAddress.equals("0.0.0.0")) {
                ipAddress = UtilLoc.getLocalIpAddress();
                if (ipAddress == null) {
                    return ip;
                }
            }
            ip = ipAddress;
        } catch (Exception e) {
        }
        return ip;
    }
    
    public void destroy() {
        if (this.wifiManager != null) {
            this.wifiManager = null;
        }
    }
}
