package com.elmefen.mapkit.model;

import com.jalbemex.core.model.NavigatePoint;

import java.util.List;

/**
 * Route entry with category "DiyRouteGuide" that holds a list of navigation points, stored as
 * passed rather than copied.
 */
public class DiyRouteGuide extends BaseRouteNode {

    private List<NavigatePoint> path;

    public DiyRouteGuide(List<NavigatePoint> path) {
        super("DiyRouteGuide");
        this.path = path;
    }

    public List<NavigatePoint> getPath() {
        return path;
    }
}
