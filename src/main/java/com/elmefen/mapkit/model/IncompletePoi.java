package com.elmefen.mapkit.model;

import java.io.Serializable;

/**
 * Serializable mutable record of three strings: a POI number, a floor and a building id. All three
 * are set by the constructor and can be replaced through setters.
 */
public class IncompletePoi implements Serializable {
    private String poiNo;
    private String floor;
    private String buildId;

    public IncompletePoi(String poiNo, String floor, String buildId) {
        this.poiNo = poiNo;
        this.floor = floor;
        this.buildId = buildId;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getFloor() {
        return floor;
    }

    public String getPoiNo() {
        return poiNo;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setPoiNo(String poiNo) {
        this.poiNo = poiNo;
    }
}
