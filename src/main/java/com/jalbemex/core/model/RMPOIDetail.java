/*
 * Serializable response wrapper that pairs an error code and message with one POIExt.
 */
package com.jalbemex.core.model;

import com.jalbemex.common.model.POIExt;

import java.io.Serializable;

/**
 * baseResponse + POI详情
 **/

public class RMPOIDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Defaults to -1, so an unfilled response still reports -1.
     */
    private int error_code = -1;
    private String error_msg;
    private POIExt poi;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public POIExt getPoi() {
        return poi;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setPoi(POIExt poi) {
        this.poi = poi;
    }
}
