/*
 * Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): the served AAR draws through a native
 * renderer (libtxmapengine.so, no host build) and its SupportMapFragment is an android.support Fragment, so it
 * can run neither under Robolectric nor in this androidx app. Only the members TMapActivity and
 * SupportMapFragmentActivity call; the map keeps its camera and settings and draws nothing.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
