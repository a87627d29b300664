/*
 * Serializable response wrapper for a paged POI result. It holds two independent lists, poilist of
 * POIExt and searchPoiList of POI, plus an interfaceName string, an error code and message, and
 * paging fields. Each setter touches only its own field, so the lists and page numbers are never
 * reconciled here.
 */
package com.jalbemex.core.model;

import com.jalbemex.common.model.POI;
import com.jalbemex.common.model.POIExt;

import java.io.Serializable;
import java.util.List;

/**
 * baseResponse+POI分页列表
 **/

public class RMPOIExts implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Set independently of searchPoiList; either, both or neither may be filled.
     */
    private List<POIExt> poilist;
    private List<POI> searchPoiList;

    private String interfaceName;

    private int error_code = -1;
    private String error_msg;
    /**
     * With pagesize 30, pageindex 1 and pagecount 1 as defaults, an unfilled response describes
     * its first and only page of up to 30 items.
     */
    private int pagesize = 30;
    private int pageindex = 1;
    private int pagecount = 1;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public int getPagecount() {
        return pagecount;
    }

    public int getPageindex() {
        return pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public List<POIExt> getPoilist() {
        return poilist;
    }

    public List<POI> getSearchPoiList() {
        return searchPoiList;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setPagecount(int pagecount) {
        this.pagecount = pagecount;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    /**
     * Stores the given list reference directly, with no copy and no check against pagesize.
     */
    public void setPoilist(List<POIExt> poiList) {
        this.poilist = poiList;
    }

    public void setSearchPoiList(List<POI> searchPoiList) {
        this.searchPoiList = searchPoiList;
    }

}
