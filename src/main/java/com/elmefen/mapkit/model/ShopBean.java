package com.elmefen.mapkit.model;

/**
 * Mutable shop record with a POI id, building id, floor, name, type string, float x and y, and a
 * distance. It has only the implicit no-argument constructor, so every field starts as null or 0
 * until its setter is called.
 */
public class ShopBean {
    private String poiId;
    private String buildId;
    private String floor;
    private String shopName;
    private String shopTypes;
    private float x;
    private float y;
    /**
     * Distance is kept as text, unlike x and y, so it must be parsed before being used in
     * arithmetic.
     */
    private String distance;

    public String getBuildId() {
        return buildId;
    }

    public String getDistance() {
        return distance;
    }

    public String getFloor() {
        return floor;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopTypes() {
        return shopTypes;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopTypes(String shopTypes) {
        this.shopTypes = shopTypes;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
