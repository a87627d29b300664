package com.jalbemex.location.entity;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Wi-Fi readings between reads: the latest scan's level per access point (BSSID without colons). get() hands
 * them out once and empties the buffer.
 */
public class WifiEntity {
    private static WifiEntity instance;
    private final LinkedHashMap<String, MacRssEntity> wifis = new LinkedHashMap<String, MacRssEntity>();

    public static synchronized WifiEntity getInstance() {
        if (instance == null)
            instance = new WifiEntity();
        return instance;
    }

    public synchronized void put(List<ScanResult> results) {
        if (results == null) {
            return;
        }
        for (ScanResult result : results) {
            String mac = result.BSSID.replace(":", "").toUpperCase();
            wifis.put(mac, new MacRssEntity(mac, result.level, Type.WIFI));
        }
    }

    public synchronized List<MacRssEntity> get() {
        List<MacRssEntity> list = new ArrayList<MacRssEntity>(wifis.values());
        wifis.clear();
        return list;
    }
}
