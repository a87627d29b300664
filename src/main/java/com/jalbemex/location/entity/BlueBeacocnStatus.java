/*
 * Serializable value holder for five settings named wifi, beacon, max, min and weight, filled
 * either by the five-argument constructor or by the setters.
 */
package com.jalbemex.location.entity;

import java.io.Serializable;

/**
 * No relation between the values is checked, such as min not exceeding max. No serialVersionUID is
 * declared, so Java derives one from the class structure, and adding or renaming fields changes it
 * for serialized copies.
 */
public class BlueBeacocnStatus implements Serializable {
    private int wifi;
    private int beacon;
    private int max;
    private int min;
    private double weight;

    public BlueBeacocnStatus() {
    }

    public BlueBeacocnStatus(int wifi,int beacon, int max,int min, double weight) {
        this.wifi = wifi;
        this.beacon = beacon;
        this.max = max;
        this.min = min;
        this.weight = weight;
    }

    public int getBeacon() {
        return beacon;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public double getWeight() {
        return weight;
    }

    public int getWifi() {
        return wifi;
    }

    public void setBeacon(int beacon) {
        this.beacon = beacon;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }
}
