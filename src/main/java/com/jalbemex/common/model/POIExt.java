/*
 * Extends POI with display details: a building name, a description, an inside flag kept as a
 * string, a logo image, English, Japanese and qp names, and a category name. The constructors only
 * pass their arguments through to POI, so these extra fields start as null and are filled through
 * their setters.
 */
package com.jalbemex.common.model;

/**
 * equals, hashCode and toString are inherited, so the added fields play no part in them. Calling
 * POIExt.fromJson runs the inherited static method and returns a plain POI, not a POIExt.
 */
public class POIExt extends POI {

	private static final long serialVersionUID = 1L;

	private String buildName;

	private String desc;

	private String isInside;

	private String logoImage;

	private String name_en;

	private String name_jp;

	private String name_qp;

	private String categroyName;

	/**
	 * Runs POI's no-argument constructor, so poiNO is derived from the current time.
	 */
	public POIExt() {
	}

	public POIExt(String buildId, String floor, int poiNO, String name, float x, float y, int style, String categroyId) {
		super(buildId, floor, poiNO, name, x, y, style, categroyId);
	}

	public POIExt(String buildId, String floor, int poiNO, String name, float x, float y) {
		super(buildId, floor, poiNO, name, x, y);
	}

	public POIExt(String buildId, String floor, String name, float x, float y) {
		super(buildId, floor, name, x, y);
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getBuildName() {
		return this.buildName;
	}

	public String getDesc() {
		return this.desc;
	}

	public String getIsInside() {
		return this.isInside;
	}

	public String getLogoImage() {
		return this.logoImage;
	}

	public String getName_en() {
		return this.name_en;
	}

	public String getName_jp() {
		return this.name_jp;
	}

	public String getName_qp() {
		return this.name_qp;
	}

	public void setBuildName(String buildName) {
		this.buildName = buildName;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setIsInside(String work) {
		this.isInside = work;
	}

	public void setLogoImage(String logoImage) {
		this.logoImage = logoImage;
	}

	public void setName_en(String name_en) {
		this.name_en = name_en;
	}

	public void setName_jp(String name_jp) {
		this.name_jp = name_jp;
	}

	public void setName_qp(String name_qp) {
		this.name_qp = name_qp;
	}

	public String getCategroyName() {
		return this.categroyName;
	}

	public void setCategroyName(String categroyName) {
		this.categroyName = categroyName;
	}

}
