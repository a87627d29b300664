/*
 * A serializable bean for one floor of a building; BuildingInfo holds a list of these, and
 * serialVersionUID pins the serialized form's version.
 */
package com.jalbemex.common.model;

import java.io.Serializable;

/**
 * 楼层信息: the floor id (e.g. "F4", "B1") and its description.
 */
public class Floor implements Serializable {
    private static final long serialVersionUID = 1L;
    private String floor;
    private String description;

    public String getFloor() {
        return floor;
    }

    public String getDescription() {
        return description;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
