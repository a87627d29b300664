/*
 * Starts LocationApp on shadowed radios and sensors and checks what it sends to the location
 * endpoint and what fix it returns. Wi-Fi scan results are set on the shadow WifiManager before
 * start. Beacon readings are pushed by calling each LE scan callback registered with the shadow
 * adapter. Accelerometer samples go through the shadow SensorManager. LocationApp is a singleton,
 * so each test calls init, setBuildId and start again. The form-encoded body is decoded before the
 * wifi, beacon and step fields are looked for.
 */
package com.jalbemex.location;

import static com.elmefen.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.elmefen.Backend;
import com.jalbemex.common.model.RMLocation;
import com.jalbemex.core.XunluMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationAppTest {

    @Test
    public void fixFromBeaconAndWifiReadings() throws Exception {
        BackendServer server = Backend.start();
        Application app = ApplicationProvider.getApplicationContext();
        XunluMap.getInstance().init(app);
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setScanResults(
                Collections.singletonList(ShadowScanResult.newInstance("T1", "aa:bb:cc:dd:ee:01", "", -55, 2412)));
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth enabled, the loop below finds the LE scan callbacks registered by start;
        // if none were registered, no beacon reading would reach LocationApp.
        shadowOf(bluetooth).setEnabled(true);
        List<RMLocation> fixes = new ArrayList<>();
        LocationApp locationApp = LocationApp.getInstance();
        locationApp.init(app);
        locationApp.setBuildId("860100010120100001");
        locationApp.registerLocationListener(fixes::add);
        locationApp.start();
        // Calls every registered callback with one device at RSSI -70 and an all-zero scan record.
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(bluetooth).getLeScanCallbacks()) {
            callback.onLeScan(bluetooth.getRemoteDevice("11:22:33:44:55:66"), -70, new byte[10]);
        }

        assertTrue(await(() -> !fixes.isEmpty()));
        RMLocation fix = fixes.get(0);
        // An error of 0 shows the server's answer was accepted as a fix.
        assertEquals(0, fix.getError());
        // Floor and both coordinates are compared as one string, so a failure shows all three
        // together.
        assertEquals("F4 20.0 30.0", fix.getFloor() + " " + fix.getX() + " " + fix.getY());
        String sent = URLDecoder.decode(server.requests("lbs_api/v1/location").get(0).bodyText(), "UTF-8");
        // Each address is sent upper-case with its colons removed, followed by a comma and its
        // RSSI; the body is the failure message.
        assertTrue(sent, sent.contains("wifi=AABBCCDDEE01,-55") && sent.contains("beacon=112233445566,-70"));
    }

    @Test
    public void stepsWalkedGoWithTheNextRequest() throws Exception {
        BackendServer server = Backend.start();
        Application app = ApplicationProvider.getApplicationContext();
        XunluMap.getInstance().init(app);
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setScanResults(
                Collections.singletonList(ShadowScanResult.newInstance("T1", "aa:bb:cc:dd:ee:01", "", -55, 2412)));
        // The shadow accelerometer gives LocationApp a sensor to register on when it starts.
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accel);
        LocationApp locationApp = LocationApp.getInstance();
        locationApp.init(app);
        locationApp.setBuildId("860100010120100001");
        locationApp.start();
        // three walking strides, 250 ms apart; the first one only starts the step clock
        for (int i = 0; i < 3; i++) {
            // The 250 ms real-time gaps keep the strides apart for the step clock.
            Thread.sleep(250);
            // Each stride is one rise and fall of the z value: 9.0, 10.5, 12.5, then back to 9.0.
            for (float m : new float[] {9.0f, 10.5f, 12.5f, 9.0f}) {
                sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] {0, 0, m}).build());
            }
        }

        // The step count travels with the first location request after the strides.
        assertTrue(await(() -> !server.requests("lbs_api/v1/location").isEmpty()));
        String sent = URLDecoder.decode(server.requests("lbs_api/v1/location").get(0).bodyText(), "UTF-8");
        // Of the three strides, only the last two are counted as steps.
        assertTrue(sent, sent.contains("step=2"));
    }
}
