package com.solrotro.core.define;

/** Stand-in (see RTMapView): a point in map or screen coordinates. */
public class RTMapPointF {
    public float x;
    public float y;

    public RTMapPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
