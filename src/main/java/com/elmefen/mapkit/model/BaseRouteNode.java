package com.elmefen.mapkit.model;

/**
 * Abstract base for route entries, each carrying a category string fixed by its subclass
 * constructor.
 */
public abstract class BaseRouteNode {
    protected String category;

    public BaseRouteNode(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }
}
