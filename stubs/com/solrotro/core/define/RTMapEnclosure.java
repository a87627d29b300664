package com.solrotro.core.define;

/** Stand-in (see RTMapView): an area overlay, a polygon or a circle, that the renderer can test points against. */
public class RTMapEnclosure {
    public final RTMapPointF[] points;
    public final RTMapPointF center;
    public final float radius;

    public RTMapEnclosure(RTMapPointF[] polygon) {
        this.points = polygon;
        this.center = null;
        this.radius = 0;
    }

    public RTMapEnclosure(RTMapPointF center, float radius) {
        this.points = null;
        this.center = center;
        this.radius = radius;
    }

    public boolean contains(RTMapPointF p) {
        if (center != null) {
            return Math.hypot(p.x - center.x, p.y - center.y) <= radius;
        }
        return contains(points, p.x, p.y);
    }

    /** Even-odd rule: a point is inside when a ray from it crosses the outline an odd number of times. */
    public static boolean contains(RTMapPointF[] polygon, float x, float y) {
        boolean inside = false;
        for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
            RTMapPointF a = polygon[i], b = polygon[j];
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }
}
