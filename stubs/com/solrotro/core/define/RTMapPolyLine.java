package com.solrotro.core.define;

/**
 * Stand-in (see RTMapView): a line overlay through map points; style picks the engine's line style, and a
 * segment (points from..to) can carry another style.
 */
public class RTMapPolyLine {
    public final RTMapPointF[] points;
    public final int style;
    public final float width;
    public int segmentStyle = -1, segmentFrom, segmentTo;

    public RTMapPolyLine(RTMapPointF[] points, int style, float width) {
        this.points = points;
        this.style = style;
        this.width = width;
    }
}
