package com.elmefen.mapkit.model;

import com.jalbemex.common.model.POI;

/**
 * Mutable pairing of a POI with an int type and, optionally, a floor string.
 */
public class PoiBean {
    private POI mPOI;
    private String floor;
    private int type;

    /**
     * Floor stays null with this constructor until setFloor is called.
     */
    public PoiBean(POI POI, int type) {
        mPOI = POI;
        this.type = type;
    }

    public PoiBean(POI POI, String floor, int type) {
        mPOI = POI;
        this.floor = floor;
        this.type = type;
    }

    public String getFloor() {
        return floor;
    }

    public POI getPOI() {
        return mPOI;
    }

    public int getType() {
        return type;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setPOI(POI POI) {
        mPOI = POI;
    }

    public void setType(int type) {
        this.type = type;
    }
}
