package com.jalbemex.frm.nmap.entry;

import com.jalbemex.core.model.NavigatePoint;

/**
 * 路书节点: a key point of a route (a turn, a lift, the end) with its place in the route.
 * index is the point's position in the route's point list, keyIndex the node's position in the
 * route book. The end node carries action 8 (终点).
 */
public class RouteNode {

    private static final int ACTION_END = 8;

    private final NavigatePoint point;
    private final int index;
    private final int keyIndex;
    private final int action;
    private float distance;

    public RouteNode(NavigatePoint point, int index, int keyIndex) {
        this(point, index, keyIndex, false);
    }

    public RouteNode(NavigatePoint point, int index, int keyIndex, boolean end) {
        this.point = point;
        this.index = index;
        this.keyIndex = keyIndex;
        this.action = end ? ACTION_END : point.getAction();
        this.distance = point.getDistance();
    }

    public int getIndex() {
        return index;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public int getAction() {
        return action;
    }

    public float getX() {
        return point.getX();
    }

    public float getY() {
        return point.getY();
    }

    public String getFloor() {
        return point.getFloor();
    }

    public String getBuildingId() {
        return point.getBuildId();
    }

    public String getNearPoiName() {
        return point.getAroundPoiName();
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
