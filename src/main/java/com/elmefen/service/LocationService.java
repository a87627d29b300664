/*
 * Runs as a bound Android service that starts the LocationApp singleton, receives its location
 * fixes and forwards them to one callback. A client binds with a "buildId" extra, gets this
 * instance through LocationBinder and then sets a LocationCallback. Fixes with a nonzero error or
 * another build ID are dropped, and so are the first three matching ones. onCreate registers this
 * service as listener and starts updates, and onDestroy undoes both and resets the fix count.
 */
package com.elmefen.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.util.Logger;

import com.jalbemex.common.model.RMLocation;
import com.jalbemex.location.LocationApp;
import com.jalbemex.location.utils.RMLocationListener;

public class LocationService extends Service implements RMLocationListener {
    /**
     * Build ID from the binding intent; onReceiveLocation compares each fix's build ID against it.
     */
    private String buildId;
    /**
     * Counts matching fixes up to 3 and never past that; onDestroy resets it to 0.
     */
    private int receivedCount = 0;
    private LocationCallback listener;

    public void setListener(LocationCallback listener) {
        this.listener = listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        buildId = intent.getStringExtra("buildId");
        LocationApp.getInstance().setBuildId(buildId);
        return new LocationBinder();
    }

    public class LocationBinder extends Binder {
        /**
         * Returns the outer service so a bound client can call setListener on it directly.
         */
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.INSTANCE.error("LocationService", "--------->onCreate: ");
        LocationApp.getInstance().init(this);
        LocationApp.getInstance().setBuildId(buildId);
        LocationApp.getInstance().registerLocationListener(this);
        LocationApp.getInstance().start();
    }

    @Override
    public void onDestroy() {
        Logger.INSTANCE.error("LocationService", "--------->onDestroy: ");
        super.onDestroy();
        receivedCount = 0;
        LocationApp.getInstance().unRegisterLocationListener(this);
        LocationApp.getInstance().stop();
    }

    @Override
    public void onReceiveLocation(RMLocation rmLocation) {
        // Fixes with an error are ignored and do not count toward the first three.
        if (rmLocation.getError() == 0) {
            if (!buildId.equals(rmLocation.getBuildID())) {
                return;
            }
            // The first three fixes are dropped; after that the request interval is widened
            if (receivedCount < 3) {
                receivedCount++;
            } else {
                // The count stays at 3, so this runs on every fix after the third; for example fix
                // 4 and fix 5 each set the span to 10000.
                if (receivedCount == 3) {
                    LocationApp.getInstance().setRequestSpanTime(10 * 1000);
                }
                // With no callback set, fixes after the third are dropped.
                if (listener != null) {
                    listener.onLocation(rmLocation);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.INSTANCE.error("LocationService", "--------->onStartCommand: ");
        return super.onStartCommand(intent, flags, startId);
    }

    public interface LocationCallback {
        void onLocation(RMLocation rmLocation);
    }
}
