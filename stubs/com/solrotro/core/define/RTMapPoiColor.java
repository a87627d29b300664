package com.solrotro.core.define;

/** Stand-in (see RTMapView): a colour for a POI, kept by the renderer as given. */
public class RTMapPoiColor {
}
