package com.jalbemex.location;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalbemex.common.http.RMHttpUtil;
import com.jalbemex.common.model.RMLocation;
import com.jalbemex.common.utils.RMAsyncTask;
import com.jalbemex.common.utils.RMCallBack;
import com.jalbemex.common.utils.RMConfig;
import com.jalbemex.core.XunluMap;
import com.jalbemex.location.entity.BeaconEntity;
import com.jalbemex.location.entity.BeaconInfo;
import com.jalbemex.location.entity.MacRssEntity;
import com.jalbemex.location.entity.SpecialBeacon;
import com.jalbemex.location.entity.Type;
import com.jalbemex.location.entity.WifiEntity;
import com.jalbemex.location.sensor.AccelStepSensor;
import com.jalbemex.location.sensor.BaseStepSensor;
import com.jalbemex.location.sensor.WifiScanner;
import com.jalbemex.location.utils.RMLocationListener;
import com.jalbemex.location.utils.UtilLoc;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 室内定位: gathers the device's readings (Wi-Fi scans through WifiScanner, BLE beacons, x-beacons decoded by
 * SpecialBeacon and others by their address, and the steps of AccelStepSensor) and every request span posts
 * those of the span with the building to the location server. Its answer, a fix in map coordinates on a floor,
 * goes to the registered listeners on the main thread, error 0 when valid. A span without any Wi-Fi or beacon
 * reading gives the listeners a fix with error 1 and asks nothing.
 */
public class LocationApp {
    private static LocationApp instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<RMLocationListener> listeners = new CopyOnWriteArrayList<RMLocationListener>();
    private Context context;
    private String buildId;
    private int lbsSign;
    private int requestSpanTime = 1000;
    private boolean wifiOpen;
    private boolean stopped;

    private final BluetoothAdapter.LeScanCallback beaconCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            BeaconInfo info = SpecialBeacon.decodeXbeacon(device, rssi, scanRecord);
            if (info == null) {
                info = new BeaconInfo();
                info.mac = device.getAddress().replace(":", "").toUpperCase();
                info.rssi = rssi;
                info.chennal = Type.BEACON;
            }
            BeaconEntity.getInstance().put(info);
        }
    };

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            locate();
            handler.postDelayed(this, requestSpanTime);
        }
    };

    public static synchronized LocationApp getInstance() {
        if (instance == null) {
            instance = new LocationApp();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        WifiScanner.getInstance().init(this.context);
        AccelStepSensor.getInstance().init(this.context);
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setLbsSign(int lbsSign) {
        this.lbsSign = lbsSign;
    }

    public void setRequestSpanTime(int millis) {
        this.requestSpanTime = millis;
    }

    public void setWifiopen(boolean wifiOpen) {
        this.wifiOpen = wifiOpen;
    }

    public void registerLocationListener(RMLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // a screen coming back (onStart) after stop() gets its fixes again
        if (stopped) {
            start();
        }
    }

    public void unRegisterLocationListener(RMLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts (or restarts) scanning and the fixes: the first request goes now, then one every span. */
    public void start() {
        stopped = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            adapter.startLeScan(beaconCallback);
        }
        AccelStepSensor.getInstance().setCallback(new BaseStepSensor.StepCallback() {
            @Override
            public void onStep(int step) {
                // nothing more: the steps go with the next request (getStepDelta)
            }
        });
        handler.removeCallbacks(locateTask);
        handler.post(locateTask);
    }

    /**
     * Stops the beacon scan and the fixes once no listener is left (the engine is shared: a screen
     * still listening keeps it); start() or the next listener registered begins them again.
     */
    public void stop() {
        if (!listeners.isEmpty()) {
            return;
        }
        stopped = true;
        handler.removeCallbacks(locateTask);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.stopLeScan(beaconCallback);
        }
    }

    private void locate() {
        WifiScanner.getInstance().scan(true);
        StringBuilder wifi = new StringBuilder();
        for (MacRssEntity entity : WifiEntity.getInstance().get()) {
            wifi.append(wifi.length() > 0 ? ";" : "").append(entity.mac).append(',').append(entity.rss);
        }
        StringBuilder beacon = new StringBuilder();
        for (BeaconInfo info : BeaconEntity.getInstance().get()) {
            beacon.append(beacon.length() > 0 ? ";" : "").append(info.mac).append(',').append(info.rssi);
        }
        final int steps = AccelStepSensor.getInstance().getStepDelta();
        if (wifi.length() == 0 && beacon.length() == 0) {
            RMLocation none = new RMLocation();
            none.error = 1;
            none.setBuildID(buildId);
            deliver(none);
            return;
        }
        final String[] values = {XunluMap.getInstance().getApiKey(), buildId, String.valueOf(lbsSign),
                XunluMap.getInstance().getUserId(), WifiScanner.getInstance().getDeviceIp(), String.valueOf(wifiOpen),
                wifi.toString(), beacon.toString(), String.valueOf(steps), String.valueOf(UtilLoc.getUtcTime())};
        new RMAsyncTask(new RMCallBack() {
            @Override
            public Object onCallBackStart(Object... params) {
                RMLocation location = new RMLocation();
                location.error = -1;
                String response = RMHttpUtil.connInfo(1, RMConfig.LBS_URL + "location", new String[]{"key", "buildid",
                        "lbssign", "userid", "ip", "wifiopen", "wifi", "beacon", "step", "time"}, values);
                try {
                    JSONObject json = new JSONObject(response);
                    location.error = json.getJSONObject("result").getInt("error_code");
                    if (location.error == 0) {
                        location.setX((float) json.getDouble("x"));
                        location.setY((float) json.getDouble("y"));
                        location.setFloor(json.getString("floor"));
                        location.setBuildID(json.optString("buildid", buildId));
                    }
                } catch (Exception e) {
                    // no answer or not a fix: the error stays
                }
                return location;
            }

            @Override
            public void onCallBackFinish(Object result) {
                deliver((RMLocation) result);
            }
        }).run();
    }

    private void deliver(RMLocation location) {
        for (RMLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
