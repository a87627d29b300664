/*
 * Serializable result wrapper that pairs an error code and message with a list of BuildingInfo
 * records.
 */
package com.jalbemex.location.entity;

import com.jalbemex.common.model.BuildingInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildAngleList implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts at -1, so an object whose code was never set reports -1 rather than 0.
     */
    private int error_code = -1;
    private String error_msg;
    /**
     * Null until setList runs; getList hands back this same list object rather than a copy.
     */
    private ArrayList<BuildingInfo> list;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ArrayList<com.jalbemex.common.model.BuildingInfo> getList() {
        return list;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setList(ArrayList<BuildingInfo> list) {
        this.list = list;
    }
}
