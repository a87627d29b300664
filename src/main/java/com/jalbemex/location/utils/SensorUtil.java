/*
 * Lazily creates one shared instance that looks up the system SensorManager from whatever Context
 * the caller passes.
 */
package com.jalbemex.location.utils;

import android.content.Context;
import android.hardware.SensorManager;

/**
 * Hands out the system SensorManager to the step sensors.
 */
public class SensorUtil {

    private static SensorUtil instance;

    /**
     * Synchronized so that two threads asking at once still share a single instance.
     */
    public static synchronized SensorUtil getInstance() {
        if (instance == null) {
            instance = new SensorUtil();
        }
        return instance;
    }

    /**
     * Looks the service up again on each call and keeps no reference to the Context.
     */
    public SensorManager getSensorManager(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }
}
