package com.jalbemex.frm.nmap.entry;

import android.graphics.Bitmap;

import com.jalbemex.common.model.POI;
import com.solrotro.core.define.RTMapLabel;
import com.solrotro.core.define.RTMapPointF;

/**
 * 点标记: a POI shown with an icon whose bottom centre sits on the POI; pressedIcon is the icon for the
 * selected state. Two markers are equal when they mark the same POI with the same name.
 */
public class Marker {
    private final POI poi;
    private final Bitmap pressedIcon;
    private final RTMapLabel rtMapLabel;

    public Marker(POI poi, Bitmap icon) {
        this(poi, icon, null, null);
    }

    public Marker(POI poi, Bitmap icon, String name) {
        this(poi, icon, null, name);
    }

    public Marker(POI poi, Bitmap icon, Bitmap pressedIcon) {
        this(poi, icon, pressedIcon, null);
    }

    public Marker(POI poi, Bitmap icon, Bitmap pressedIcon, String name) {
        this.poi = poi;
        this.pressedIcon = pressedIcon;
        this.rtMapLabel = new RTMapLabel(icon, name != null ? name : poi.getBuildId() + "_" + poi.getFloor() + "_" + poi.getPoiNO() + "_" + poi.getName(),
                new RTMapPointF(poi.getX(), poi.getY()), new RTMapPointF(0.5f, 1f));
    }

    public POI getPoi() {
        return poi;
    }

    public RTMapLabel getRtMapLabel() {
        return rtMapLabel;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).poi.equals(poi) && ((Marker) o).rtMapLabel.name.equals(rtMapLabel.name);
    }

    @Override
    public int hashCode() {
        return poi.hashCode();
    }
}
