/*
 * A response bean for a POI category search: the base response fields (interface name, error code,
 * message), the paging state and the POI list, with getters and setters named after the snake_case
 * fields.
 */
package com.jalbemex.core.model;

import com.jalbemex.common.model.POI;

import java.io.Serializable;
import java.util.List;

/**
 * baseResponse+兴趣点列表 (category search).
 */
public class RMPOIs implements Serializable {
    private static final long serialVersionUID = 1L;
    private String interfaceName;
    /**
     * Starts at −1, not 0, until a setter or a filled response replaces it.
     */
    private int error_code = -1;
    private String error_msg;
    /**
     * Paging defaults: 30 items per page, first page numbered 1, one page in all, until a response
     * overwrites them.
     */
    private int pagesize = 30;
    private int pageindex = 1;
    private int pagecount = 1;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<POI> poilist;

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPagecount() {
        return pagecount;
    }

    public void setPagecount(int pagecount) {
        this.pagecount = pagecount;
    }

    public List<POI> getPoilist() {
        return poilist;
    }

    public void setPoilist(List<POI> poilist) {
        this.poilist = poilist;
    }
}
