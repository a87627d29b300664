/*
 * Serializable holder that pairs a city string with the list of BuildingInfo entries for it;
 * RMBuildList carries a list of these, so buildings come back grouped by city.
 */
package com.jalbemex.core.model;

import com.jalbemex.common.model.BuildingInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 城市信息
 **/

public class CityInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The getter and setter hand over this same list reference, so a caller that edits the
     * returned list changes this object's contents.
     */
    private ArrayList<BuildingInfo> buildlist;
    private String city;

    public ArrayList<BuildingInfo> getBuildlist() {
        return buildlist;
    }

    public String getCity() {
        return city;
    }

    public void setBuildlist(ArrayList<BuildingInfo> buildlist) {
        this.buildlist = buildlist;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
