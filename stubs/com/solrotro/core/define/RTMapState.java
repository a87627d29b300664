package com.solrotro.core.define;

/** Stand-in (see RTMapView): the camera as the engine reports it (zoom level, rotation and pitch in degrees). */
public class RTMapState {
    public float mZoomScale;
    public float mRotatAngle;
    public float mPitchAngle;
}
