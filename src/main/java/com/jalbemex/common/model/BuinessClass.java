/*
 * Holds a business category read from JSON: a name, an image reference, an integer type and an
 * array of id strings. fromJson reads every field and passes them to the four-argument
 * constructor.
 */
package com.jalbemex.common.model;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuinessClass implements Serializable {

	/**
	 * Filled from the JSON "ids" array in its original order; the getter and setter hand out and
	 * keep this same array object.
	 */
	private String[] ids;

	private String image;

	private String name;

	private int type;

	public BuinessClass() {
	}

	/**
	 * All four keys are required. A missing key, a wrong type or malformed text throws inside the
	 * try, the exception is swallowed, and the method returns null.
	 */
	public static BuinessClass fromJson(String str) {

		BuinessClass buinessClass = null;
		try {
			JSONObject json = new JSONObject(str);
			String name = json.getString("name");
			String image = json.getString("image");
			int type = json.getInt("type");
			JSONArray jsonids = json.getJSONArray("ids");
			String[] str2 = new String[jsonids.length()];
			for (int i = 0; i < jsonids.length(); i++)
				str2[i] = jsonids.getString(i);
			buinessClass = new BuinessClass(str2, name, image, type);
		} catch (Exception e) {

		}
		return buinessClass;
	}

	@Override
	public String toString() {
		return "{" + "ids=" + Arrays.toString(ids) + ", name='" + name + '\'' + ", image='" + image + '\''
				+ ", type=" + type + '}';
	}

	/**
	 * Parameter order is ids, name, image, type, which differs from the order fromJson reads the
	 * keys.
	 */
	public BuinessClass(String[] ids, String name, String image, int type) {
		super();
		this.ids = ids;
		this.name = name;
		this.image = image;
		this.type = type;
	}

	public String[] getIds() {
		return ids;
	}

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public void setIds(String[] ids) {
		this.ids = ids;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}
}
