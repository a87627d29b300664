package com.jalbemex.common.model;

/**
 * 定位结果: a fix in map coordinates on a floor of a building. error is 0 for a valid fix.
 * x, y and error are read directly by the map and AR layers; the getters serve bean-style JSON.
 */
public class RMLocation {
    public float x;
    public float y;
    public int error;
    private String floor;
    private String buildID;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getError() {
        return error;
    }

    public String getFloor() {
        return floor;
    }

    public String getBuildID() {
        return buildID;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setBuildID(String buildID) {
        this.buildID = buildID;
    }
}
