package com.jalbemex.frm.nmap.entry;

import com.jalbemex.common.model.Fence;
import com.jalbemex.core.model.Location;
import com.solrotro.core.define.RTMapEnclosure;
import com.solrotro.core.define.RTMapPointF;

/**
 * 围栏区域: a geofence as an area on the map: its polygon, or for a one-point fence the circle of its radius.
 * Two regions are equal when their fences are.
 */
public class Region {
    private final Fence fence;
    private final RTMapEnclosure enclosure;

    public Region(Fence fence) {
        this.fence = fence;
        RTMapPointF[] points = new RTMapPointF[fence.getPoints().size()];
        for (int i = 0; i < points.length; i++) {
            Location l = fence.getPoints().get(i);
            points[i] = new RTMapPointF(l.getX(), Math.abs(l.getY()));
        }
        enclosure = points.length == 1 ? new RTMapEnclosure(points[0], Math.abs(fence.getRadius())) : new RTMapEnclosure(points);
    }

    public Fence getFence() {
        return fence;
    }

    public RTMapEnclosure getEnclosure() {
        return enclosure;
    }

    public String getBuildid() {
        return fence.getBuildid();
    }

    public String getFloor() {
        return fence.getFloor();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Region && ((Region) o).fence.equals(fence);
    }

    @Override
    public int hashCode() {
        return fence.hashCode();
    }
}
