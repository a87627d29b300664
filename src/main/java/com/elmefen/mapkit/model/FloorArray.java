package com.elmefen.mapkit.model;

import com.jalbemex.common.model.Floor;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper that holds a list of Floor objects by reference. Its only getter is named
 * getPois, but it returns that floor list.
 */
public class FloorArray implements Serializable {
    private List<Floor> floor;

    public FloorArray(List<Floor> floor) {
        this.floor = floor;
    }

    public List<Floor> getPois() {
        return floor;
    }
}
