/*
 * Serializable response wrapper for a navigation route: an error code and message, an ordered list
 * of NavigatePoint, and an int distance for the route as a whole.
 */
package com.jalbemex.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * baseResponse+导航路线列表
 **/
public class RMRoute implements Serializable {
    private static final long serialVersionUID = 1L;
    private int error_code = -1;
    private String error_msg;
    private ArrayList<NavigatePoint> pointlist;
    /**
     * Route-level distance, kept apart from each NavigatePoint's own distance; nothing here sums
     * the points' distances or checks them against this value.
     */
    private int distance;

    @Override
    public String toString() {
        // Prints only the error fields and distance and leaves out the point list, so the output
        // does not grow with the number of points.
        return "RMRoute [error_code=" + error_code + ", error_msg=" + error_msg + ", distance=" + distance + "]";
    }

    public int getDistance() {
        return distance;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ArrayList<NavigatePoint> getPointlist() {
        return pointlist;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setPointlist(ArrayList<NavigatePoint> pointlist) {
        this.pointlist = pointlist;
    }

}
