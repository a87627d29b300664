/*
 * Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): the served AAR draws through a native
 * renderer (libtxmapengine.so, no host build) and its SupportMapFragment is an android.support Fragment, so it
 * can run neither under Robolectric nor in this androidx app. Only the members TMapActivity and
 * SupportMapFragmentActivity call; the map keeps its camera and settings and draws nothing.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding;

/** The map: camera, map type and indoor settings. */
public class TencentMap {
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition;
    private boolean indoorEnabled;
    private int indoorMaskColor;
    private int mapType;
    private OnIndoorStateChangeListener indoorListener;

    public interface OnIndoorStateChangeListener {
        boolean onIndoorBuildingFocused();

        boolean onIndoorLevelActivated(IndoorBuilding building);

        boolean onIndoorBuildingDeactivated();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
    }

    public void setIndoorMaskColor(int color) {
        indoorMaskColor = color;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setOnIndoorStateChangeListener(OnIndoorStateChangeListener listener) {
        indoorListener = listener;
    }
}
