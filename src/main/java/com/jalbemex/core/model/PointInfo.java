/*
 * Serializable 2D point tagged with building and floor ids, with value equality over all four
 * fields and a hashCode built from the same fields. x and y are public and also have setters.
 * NavigatePoint extends it.
 */
package com.jalbemex.core.model;

import java.io.Serializable;

public class PointInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public float x;
    public float y;
    private String buildId;// 楼宇编号
    private String floor;// 楼层编号

    public PointInfo() {

    }

    public PointInfo(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PointInfo)) {
            return false;
        }

        PointInfo iPoint = (PointInfo) o;

        // Float.compare treats NaN as equal to itself and tells -0.0f apart from +0.0f, unlike ==.
        if (Float.compare(iPoint.x, x) != 0) {
            return false;
        }
        if (Float.compare(iPoint.y, y) != 0) {
            return false;
        }
        // floor and buildId are compared by calling equals on this object's values, so both must
        // be non-null before equals or hashCode is called.
        if (!floor.equals(iPoint.floor)) {
            return false;
        }
        return buildId.equals(iPoint.buildId);

    }

    public String getBuildId() {
        return buildId;
    }

    public String getFloor() {
        return floor;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public int hashCode() {
        // -0.0f == +0.0f is true, so either zero hashes to 0, while any other value uses its bit
        // pattern; e.g. x = 0 and y = 0 contribute 0 before floor and buildId are folded in with
        // factor 31.
        int result = (x != +0.0f ? Float.floatToIntBits(x) : 0);
        result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
        result = 31 * result + floor.hashCode();
        result = 31 * result + buildId.hashCode();
        return result;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

}
