package com.jalbemex.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 建筑物信息: its name and its floors in the order the server lists them.
 */
public class BuildingInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String buildName;
    private List<Floor> floorlist;

    public String getBuildName() {
        return buildName;
    }

    public List<Floor> getFloorlist() {
        return floorlist;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setFloorlist(List<Floor> floorlist) {
        this.floorlist = floorlist;
    }
}
