package com.jalbemex.frm.nmap.internal.route;

import com.jalbemex.core.model.NavigatePoint;

import java.util.ArrayList;
import java.util.List;

/** 点群: consecutive route points on one floor, drawn as one line. */
public class PointGroup {
    private final String floor;
    private final List<NavigatePoint> points = new ArrayList<NavigatePoint>();

    public PointGroup(String floor) {
        this.floor = floor;
    }

    public List<NavigatePoint> getPoints() {
        return points;
    }

    public void addPoint(NavigatePoint point) {
        points.add(point);
    }
}
