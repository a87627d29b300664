/*
 * Serializable result record describing a location. It holds a building name and id, an interface
 * name, a floor and floor description, x and y coordinates, and an error code and message. Every
 * field is filled through setters after the no-argument constructor, and toString prints all of
 * them.
 */
package com.jalbemex.location.entity;

import java.io.Serializable;

public class RMLocationConstraint implements Serializable{
    /**
     * Fixed at 1L, so serialized forms keep the same stream identifier after fields are added, as
     * long as this value is not changed.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Five strings declared together; each stays null until its setter runs, and toString then
     * prints null for it.
     */
    private String buildName, buildid, interfaceName, floor, floorDesc;

    /**
     * Starts at -1, so an instance whose code was never set reports -1 rather than 0.
     */
    private int error_code = -1;
    private String error_msg;

    /**
     * Both coordinates default to 0.0 until setX or setY is called.
     */
    private float x;
    private float y;

    public RMLocationConstraint() {
    }

    @Override
    public String toString() {
        // Fields appear in this fixed order with string values in single quotes; a fresh instance
        // prints error_code=-1, error_msg='null', ..., x=0.0, y=0.0.
        return "RMLocationConstraint{" +
                "error_code=" + this.error_code +
                ", error_msg='" + this.error_msg + '\'' +
                ", interfaceName='" + this.interfaceName + '\'' +
                ", buildid='" + this.buildid + '\'' +
                ", buildName='" + this.buildName + '\'' +
                ", floor='" + this.floor + '\'' +
                ", floorDesc='" + this.floorDesc + '\'' +
                ", x=" + this.x +
                ", y=" + this.y +
                '}';
    }

    public String getBuildName() {
        return this.buildName;
    }

    public String getBuildid() {
        return this.buildid;
    }

    public int getError_code() {
        return this.error_code;
    }

    public String getError_msg() {
        return this.error_msg;
    }

    public String getFloor() {
        return this.floor;
    }

    public String getFloorDesc() {
        return this.floorDesc;
    }

    public String getInterfaceName() {
        return this.interfaceName;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloorDesc(String floorDesc) {
        this.floorDesc = floorDesc;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
