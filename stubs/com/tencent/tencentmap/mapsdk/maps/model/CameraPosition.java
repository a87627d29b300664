/*
 * Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): the served AAR draws through a native
 * renderer (libtxmapengine.so, no host build) and its SupportMapFragment is an android.support Fragment, so it
 * can run neither under Robolectric nor in this androidx app. Only the members TMapActivity and
 * SupportMapFragmentActivity call; the map keeps its camera and settings and draws nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/** Where the camera looks: target, zoom level, tilt and bearing in degrees. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
