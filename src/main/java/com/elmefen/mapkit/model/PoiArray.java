package com.elmefen.mapkit.model;

import com.jalbemex.common.model.POI;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper that holds a list of POI objects by reference and returns it from getPois.
 */
public class PoiArray implements Serializable {
    private List<POI> pois;

    public PoiArray(List<POI> pois) {
        this.pois = pois;
    }

    public List<POI> getPois() {
        return pois;
    }
}
