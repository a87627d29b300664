package com.solrotro.core.define;

import android.graphics.Bitmap;

/** Stand-in (see RTMapView): an icon overlay at a map position; anchor is the icon's fraction on that point. */
public class RTMapLabel {
    public final Bitmap bitmap;
    public final String name;
    public RTMapPointF position;
    public final RTMapPointF anchor;
    public float rotation;

    public RTMapLabel(Bitmap bitmap, String name, RTMapPointF position, RTMapPointF anchor) {
        this.bitmap = bitmap;
        this.name = name;
        this.position = position;
        this.anchor = anchor;
    }
}
