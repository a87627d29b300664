/*
 * Serializable response wrapper that pairs an error code and message with a single Floor.
 */
package com.jalbemex.core.model;

import com.jalbemex.common.model.Floor;

import java.io.Serializable;

/**
 * baseResponse + 楼层信息
 **/

public class RMFloorDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Defaults to -1, so an unset response reads -1; the class itself never interprets it.
     */
    private int error_code = -1;
    private String error_msg;
    private Floor floor;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public Floor getFloor() {
        return floor;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

}
