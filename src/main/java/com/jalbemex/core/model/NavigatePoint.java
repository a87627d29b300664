/*
 * A route point that extends PointInfo with a turn action, a nearby POI name and coordinates, a
 * description, a distance and an importance flag; RMRoute holds an ordered list of these. Equality
 * and hashing combine PointInfo's coordinate, floor and building checks with action alone, so two
 * points that differ only in desc, distance or the nearby POI compare equal. toString builds a
 * JSON-like text by joining strings.
 */
package com.jalbemex.core.model;

/**
 * 导航点信息
 **/

public class NavigatePoint extends PointInfo {
    private static final long serialVersionUID = 1L;
    private int action;
    private String aroundPoiName;
    private float aroundPoiX;
    private float aroundPoiY;
    private String desc;
    private int distance;
    private boolean important;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigatePoint)) {
            return false;
        }
        // super.equals runs first, so x, y, floor and buildId must match before action is
        // compared; it calls equals on floor and buildId, so both must be set on this object.
        if (!super.equals(o)) {
            return false;
        }

        NavigatePoint poi = (NavigatePoint) o;

        return action == poi.action;
    }

    @Override
    public float getY() {
        // Returns the magnitude of the stored y, e.g. y = -12.5f gives 12.5f, while the field y
        // itself keeps its sign for equals and hashCode.
        return Math.abs(y);
    }

    @Override
    public int hashCode() {
        // Folds action in with the same factor 31 that PointInfo uses for its fields, so points
        // that are equal under equals also get equal hashes.
        return 31 * super.hashCode() + action;
    }

    @Override
    public String toString() {
        // Uses getY, so the printed y is never negative; null string fields print as the text null
        // inside quotes.
        return "{\"action\":" + action + ",\"aroundPoiName\":\"" + aroundPoiName + "\",\"desc\":\"" + desc
                + "\",\"distance\":" + distance + ",\"important\":" + important + ",\"buildId\":\"" + getBuildId()
                + "\"" + ",\"floor\":\"" + getFloor() + "\"" + ",\"x\":" + getX() + ",\"y\":" + getY() + "}";
    }

    public int getAction() {
        return action;
    }

    public String getAroundPoiName() {
        return aroundPoiName;
    }

    public float getAroundPoiX() {
        return aroundPoiX;
    }

    public float getAroundPoiY() {
        return aroundPoiY;
    }

    public String getDesc() {
        return desc;
    }

    public int getDistance() {
        return distance;
    }

    public boolean isImportant() {
        return important;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAroundPoiName(String aroundPoiName) {
        this.aroundPoiName = aroundPoiName;
    }

    public void setAroundPoiX(float aroundPoiX) {
        this.aroundPoiX = aroundPoiX;
    }

    public void setAroundPoiY(float aroundPoiY) {
        this.aroundPoiY = aroundPoiY;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

}
