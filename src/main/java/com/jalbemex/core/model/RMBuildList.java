/*
 * Serializable response wrapper holding an error code and message plus a list of CityInfo, each of
 * which groups buildings under a city.
 */
package com.jalbemex.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * baseResponse + 城市建筑列表
 * */

public class RMBuildList implements Serializable {


	private static final long serialVersionUID = 1L;
	/**
	 * Starts at -1 and stays there until setError_code is called.
	 */
	private int error_code = -1;
	private ArrayList<CityInfo> citylist;
	private String error_msg;
	public ArrayList<CityInfo> getCitylist() {
		return citylist;
	}
	public int getError_code() {
		return error_code;
	}
	public String getError_msg() {
		return error_msg;
	}
	public void setCitylist(ArrayList<CityInfo> citylist) {
		this.citylist = citylist;
	}
	public void setError_code(int error_code) {
		this.error_code = error_code;
	}
	public void setError_msg(String error_msg) {
		this.error_msg = error_msg;
	}
	
}
