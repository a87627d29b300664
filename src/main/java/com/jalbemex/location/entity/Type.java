package com.jalbemex.location.entity;

/**
 * Signal channel a reading came from: a Wi-Fi access point, a BLE beacon, or an x-beacon (a beacon whose MAC is
 * decoded from its advertisement).
 */
public enum Type {
    X_BEACON, BEACON, WIFI
}
