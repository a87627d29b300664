package com.elmefen.mapkit.model;

/**
 * Read-only route step with category "DiyRouteNode" that holds an int action, a float distance, a
 * nearby name and a floor. All four are set once by the constructor and read through getters.
 */
public class DiyRouteNode extends BaseRouteNode {

    private int action;
    private float distance;
    private String nearName;
    private String floor;

    public DiyRouteNode(int action, float distance, String nearName, String floor) {
        super("DiyRouteNode");
        this.action = action;
        this.nearName = nearName;
        this.distance = distance;
        this.floor = floor;
    }

    public int getAction() {
        return action;
    }

    public float getDistance() {
        return distance;
    }

    public String getFloor() {
        return floor;
    }

    public String getNearName() {
        return nearName;
    }
}
