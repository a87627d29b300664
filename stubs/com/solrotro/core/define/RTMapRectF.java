package com.solrotro.core.define;

/** Stand-in (see RTMapView): a rectangle by its left-top and right-bottom corners. */
public class RTMapRectF {
    public RTMapPointF leftTop;
    public RTMapPointF rightBottom;

    public RTMapRectF(float left, float top, float right, float bottom) {
        leftTop = new RTMapPointF(left, top);
        rightBottom = new RTMapPointF(right, bottom);
    }
}
