/*
 * Serializable pair of a building id and a floor string, each null until set; with no
 * serialVersionUID declared, Java derives one from the class shape.
 */
package com.jalbemex.location.entity;

import java.io.Serializable;

public class FenceInfo implements Serializable {
    private String buildId;
    private String floor;

    public String getBuildId() {
        return buildId;
    }

    public String getFloor() {
        return floor;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }
}
