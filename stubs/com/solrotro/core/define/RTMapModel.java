package com.solrotro.core.define;

/**
 * Stand-in (see RTMapView): one model of a loaded scene (a shop, a room, the floor outline of style 8) with its
 * outline, centre and, after a tap, the map point where the tap hit it.
 */
public class RTMapModel {
    public int mStyle;
    public String mName;
    public String mCategory;
    public RTMapPointF mCenter;
    private final int poiId;
    private final float wallHeight;
    private final RTMapPointF[] coords;
    private RTMapPointF interSection;

    public RTMapModel(int poiId, String name, String category, int style, float wallHeight, RTMapPointF[] coords) {
        this.poiId = poiId;
        this.mName = name;
        this.mCategory = category;
        this.mStyle = style;
        this.wallHeight = wallHeight;
        this.coords = coords;
        float x = 0, y = 0;
        for (RTMapPointF p : coords) {
            x += p.x / coords.length;
            y += p.y / coords.length;
        }
        mCenter = new RTMapPointF(x, y);
    }

    public RTMapPointF[] getCoords() {
        return coords;
    }

    public RTMapPointF getInterSection() {
        return interSection;
    }

    public void setInterSection(RTMapPointF point) {
        interSection = point;
    }

    public String getName() {
        return mName;
    }

    public int getPoiID() {
        return poiId;
    }

    public int getStyle() {
        return mStyle;
    }

    public float getWallHeight() {
        return wallHeight;
    }
}
