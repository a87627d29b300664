/*
 * Serializable response wrapper that pairs an error code and message with one BuildingInfo.
 */
package com.jalbemex.core.model;

import com.jalbemex.common.model.BuildingInfo;

import java.io.Serializable;

/**
 * baseResponse + 建筑信息
 **/

public class RMBuildDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Starts at -1, so a response whose code is never set still reads -1; the shown code never
     * interprets the value.
     */
    private int error_code = -1;
    private String error_msg;
    private BuildingInfo build;

    public BuildingInfo getBuild() {
        return build;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setBuild(BuildingInfo build) {
        this.build = build;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

}
