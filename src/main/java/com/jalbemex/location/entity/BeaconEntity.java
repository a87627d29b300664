/*
 * Accumulates beacon sightings per MAC address in one shared, insertion-ordered map and hands them
 * out as averaged readings. put stores the first report for a MAC and, for each later report, adds
 * its rssi to the stored entry and increments that entry's count. get divides each stored sum by
 * its count, returns those same entry objects in first-seen order and empties the map.
 */
package com.jalbemex.location.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class BeaconEntity {

    private static BeaconEntity instance;
    private LinkedHashMap<String, BeaconInfo> beacons;

    private BeaconEntity() {
        beacons = new LinkedHashMap<String, BeaconInfo>();
    }

    public synchronized static BeaconEntity getInstance(){
        if (instance == null)
            instance = new BeaconEntity();
        return instance;
    }

    public synchronized void clearBeacon(){
        beacons.clear();
    }

    public synchronized List<BeaconInfo> get() {
        List<BeaconInfo> list = new ArrayList<BeaconInfo>();
        Iterator it = beacons.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            BeaconInfo beacon = beacons.get(key);
            int agerssi = 0;
            // Entries whose count is zero are left out; the integer average truncates toward zero,
            // e.g. a sum of -131 over count 2 gives -65.
            if (beacon.count != 0) {
                agerssi = beacon.rssi / beacon.count;
                beacon.rssi = agerssi;
                list.add(beacon);
            }
        }
        beacons.clear();
        return list;
    }

    public synchronized void put(BeaconInfo info) {
        String mac = info.mac;
        int rssi = info.rssi;
        if (beacons.containsKey(mac)) {
            // The incoming info object is discarded here, and only its rssi is added to the entry
            // stored first.
            beacons.get(mac).rssi += rssi;
            beacons.get(mac).count += 1;
        } else {
            beacons.put(mac, info);
        }
    }


}
