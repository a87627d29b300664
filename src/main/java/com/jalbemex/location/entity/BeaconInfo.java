package com.jalbemex.location.entity;

/**
 * One beacon reading. BeaconEntity sums rssi and count per mac, so count starts at 1 for the
 * reading this object carries.
 */
public class BeaconInfo {
    public String mac;
    public int rssi;
    public int count = 1;
    public Type chennal;
}
