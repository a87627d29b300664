/*
 * A point in map units, serializable, optionally tagged with a floor and a building. Only x and y
 * can change after construction; floor and buildId come from the four-argument constructor, and
 * the two-argument one leaves them null.
 */
package com.jalbemex.core.model;

import java.io.Serializable;

/**
 * 地图坐标点: x, y in map units, optionally with the floor and building it lies on.
 */
public class Location implements Serializable {
    private static final long serialVersionUID = 1L;
    private float x;
    private float y;
    private String floor;
    private String buildId;

    public Location(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Location(float x, float y, String floor, String buildId) {
        this(x, y);
        this.floor = floor;
        this.buildId = buildId;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getFloor() {
        return floor;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
