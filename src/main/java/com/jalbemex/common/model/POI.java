/*
 * Represents a named point of interest at an x,y position on a floor of a building. It also
 * carries an optional category, a style, a zTop value, and a distance that callers set. Instances
 * come from the constructors or from fromJson. toString writes JSON-like text using the keys
 * fromJson reads. Equality and hashing use only poiNO, buildId and floor.
 */
package com.jalbemex.common.model;

import com.jalbemex.core.model.Location;

import java.io.Serializable;

import org.json.JSONObject;

public class POI implements Serializable, Cloneable {

	/**
	 * These public fields can be written directly, which skips the Math.abs that the constructors
	 * and setX/setY apply.
	 */
	public float zTop = 0;
	
	public String buildId;

	public String categroyId;

	public String floor;

	public String name;

	public int poiNO;

	public int style;

	public float distance;

	public float x;

	public float y;

	public POI() {

		// poiNO becomes the hash of the current millisecond count as a decimal string. buildId and
		// floor stay null.
		this.poiNO = ("" + System.currentTimeMillis()).hashCode();
	}

	public POI(String buildId, String floor, int poiNO, String name, float x, float y, int style, String categroyId) {
		this.name = name;
		this.x = Math.abs(x);
		this.y = Math.abs(y);
		this.buildId = buildId;
		this.categroyId = categroyId;
		this.floor = floor;
		this.poiNO = poiNO;
		this.style = style;
	}

	
	/**
	 * Leaves categroyId null and style at 0.
	 */
	public POI(String buildId, String floor, int poiNO, String name, float x, float y) {
		this.name = name;
		this.x = Math.abs(x);
		this.y = Math.abs(y);
		this.buildId = buildId;
		this.floor = floor;
		this.poiNO = poiNO;
		this.style = style;
	}

	public POI(String buildId, String floor, String name, float x, float y) {
		this.name = name;
		this.x = Math.abs(x);
		this.y = Math.abs(y);
		this.buildId = buildId;
		this.floor = floor;
		this.poiNO = ("" + System.currentTimeMillis()).hashCode();
	}

	/**
	 * Object.clone makes a shallow copy. Every field here is a primitive or a String, so the copy
	 * shares no mutable state.
	 */
	public POI clone() throws CloneNotSupportedException {
		return (POI) super.clone();
	}

	/**
	 * Compares the same three fields that hashCode combines, and the two must stay consistent.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof POI)) {
			return false;
		}

		POI poi = (POI) o;

		if (this.poiNO != poi.poiNO) {
			return false;
		}
		if (!this.buildId.equals(poi.buildId)) {
			return false;
		}

		return this.floor.equals(poi.floor);
	}

	/**
	 * name, buildId, floor, x and y are required. Missing optional keys take defaults: poiNO gets
	 * the hash of the current time string, categroyId gets "", and style and zTop get 0. On any
	 * failure the stack trace is printed and null is returned.
	 */
	public static POI fromJson(String json) {
		POI poi = null;
		long poiNO = System.currentTimeMillis();
		String poiCategroyId = "";
		int poi_NO_Default = ("" + poiNO).hashCode();
		try {

			JSONObject root = new JSONObject(json);
			String name = root.getString("name");
			String buildId = root.getString("buildId");
			String floor = root.getString("floor");
			float x = (float) root.getDouble("x");
			float y = (float) root.getDouble("y");
			int poi_NO = root.has("poiNO") ? root.getInt("poiNO") : poi_NO_Default;
			String categroyId = root.has("categroyId") ? root.getString("categroyId") : poiCategroyId;
			int style = root.has("style") ? root.getInt("style") : 0;
			float zTop = root.has("zTop") ? (float) root.getDouble("zTop") : 0;
			poi = new POI(buildId, floor, poi_NO, name, x, y, style, categroyId);
			// No constructor takes zTop, so it is set after construction.
			poi.setzTop(zTop);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return poi;
	}

	public String getBuildId() {
		return this.buildId;
	}

	public String getCategroyId() {
		return this.categroyId;
	}

	public float getDistance() {
		return this.distance;
	}

	public String getFloor() {
		return this.floor;
	}

	/**
	 * Builds a new Location from copied values on each call, so changing the Location does not
	 * move this POI.
	 */
	public Location getLocation() {
		Location location = new Location(this.x, this.y, this.floor, this.buildId);
		return location;
	}

	public String getName() {
		return this.name;
	}

	public int getPoiNO() {
		return this.poiNO;
	}

	public int getStyle() {
		return this.style;
	}

	public float getX() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}

	public int hashCode() {
		int result = this.buildId.hashCode();
		result = 31 * result + this.floor.hashCode();
		result = 31 * result + this.poiNO;
		return result;
	}

	public void setBuildId(String buildId) {
		this.buildId = buildId;
	}

	public void setCategroyId(String categroyId) {
		this.categroyId = categroyId;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPoiNO(int poiNO) {
		this.poiNO = poiNO;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setX(float x) {
		this.x = Math.abs(x);
	}

	public void setY(float y) {
		this.y = Math.abs(y);
	}

	/**
	 * distance is not written. A name containing a quote produces text that fromJson cannot parse
	 * back.
	 */
	public String toString() {
		return "{  \"name\":\"" + this.name + "\", \"x\":" + this.x + ", \"y\":" + this.y + ", \"buildId\":\""
				+ this.buildId + "\", \"categroyId\":\"" + this.categroyId + "\", \"floor\":\"" + this.floor
				+ "\", \"poiNO\":" + this.poiNO + ", \"style\":" + this.style + ", \"zTop\":" + this.zTop + "}";
	}

	public float getzTop() {
		return zTop;
	}

	public void setzTop(float zTop) {
		this.zTop = zTop;
	}

}
