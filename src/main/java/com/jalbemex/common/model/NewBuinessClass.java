/*
 * Describes a service offered in a building: an id, the building's id, a name, an icon image URL
 * and a list of POIs. fromJson fills the first four from JSON keys. The POI list stays null until
 * setPoiList is called.
 */
package com.jalbemex.common.model;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class NewBuinessClass implements Serializable {

//	服务的id
	private int id;
	
//	楼宇的id
	private String buildingId;
	
//	服务的图片url
	private String image;
	
//	服务的名字
	private String name;
	
//	该类型对应的poi
	private List<POI> poiList;

	public NewBuinessClass() {
	}

	/**
	 * Maps serviceName to name, iconUrl to image, buildId to buildingId and id to id. All four
	 * keys are required, and any parsing failure is swallowed so the method returns null.
	 */
	public static NewBuinessClass fromJson(String str) {

		NewBuinessClass buinessClass = null;
		try {
			JSONObject json = new JSONObject(str);
			String name = json.getString("serviceName");
			String image = json.getString("iconUrl");
			String buildingId = json.getString("buildId");
			int id = json.getInt("id");
			buinessClass = new NewBuinessClass(id,name, image, buildingId);
		} catch (Exception e) {
			
		}
		return buinessClass;
	}

	/**
	 * poiList is left out of this text.
	 */
	@Override
	public String toString() {
		return "{" + "id=" + id + ", name='" + name + '\'' + ", image='" + image + '\''
				+ ", buildingId=" + buildingId + '}';
	}

	public NewBuinessClass(int id,String name, String image, String buildingId) {
		super();
		this.id = id;
		this.name = name;
		this.image = image;
		this.buildingId = buildingId;
	}

	public String getBuildingId() {
		return buildingId;
	}

	public int getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public List<POI> getPoiList() {
		return poiList;
	}

	public void setBuildingId(String buildingId) {
		this.buildingId = buildingId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPoiList(List<POI> poiList) {
		this.poiList = poiList;
	}
	
}
