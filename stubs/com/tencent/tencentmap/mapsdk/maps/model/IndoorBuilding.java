/*
 * Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): the served AAR draws through a native
 * renderer (libtxmapengine.so, no host build) and its SupportMapFragment is an android.support Fragment, so it
 * can run neither under Robolectric nor in this androidx app. Only the members TMapActivity and
 * SupportMapFragmentActivity call; the map keeps its camera and settings and draws nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

/** An indoor building the camera is over, with its levels and the active one. */
public final class IndoorBuilding {
    private final String id;
    private final String name;
    private final List<IndoorLevel> levels;
    private final int activeLevelIndex;

    public IndoorBuilding(String id, String name, List<IndoorLevel> levels, int activeLevelIndex) {
        this.id = id;
        this.name = name;
        this.levels = levels;
        this.activeLevelIndex = activeLevelIndex;
    }

    public String getBuidlingId() {
        return id;
    }

    public String getBuildingName() {
        return name;
    }

    public List<IndoorLevel> getLevels() {
        return levels;
    }

    public int getActiveLevelIndex() {
        return activeLevelIndex;
    }
}
