/*
 * Serializable response wrapper with an error code, a message and a city list kept as plain
 * strings, unlike RMBuildList, which nests buildings under CityInfo.
 */
package com.jalbemex.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * baseResponse + 城市列表
 **/
public class RMCityList implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Defaults to -1 until set.
     */
    private int error_code = -1;
    private String error_msg;
    private ArrayList<String> citylist;

    public ArrayList<String> getCitylist() {
        return citylist;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setCitylist(ArrayList<String> citylist) {
        this.citylist = citylist;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

}
