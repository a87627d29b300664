package com.solrotro.core.bridge;

import com.solrotro.core.define.RTMapModel;
import com.solrotro.core.define.RTMapState;

/** Stand-in (see RTMapView): what the renderer reports: load progress in percent, camera changes, a tapped model. */
public interface OnBrigdeCallBack {
    void onMapLoaded(float percent);

    void onMapStatusChanged(RTMapState state);

    void onPickUp(RTMapModel model);
}
