/*
 * Models a geofence on one floor of one building as a list of Location points plus a radius. The
 * number of points sets the shape, as getType reports: one point with a radius is a circle, two
 * points are a line, and three or more are a polygon. isInFence tests a coordinate against that
 * shape and uses Android Path and Region for any shape that is not a circle. equals and hashCode
 * use only id, buildid and floor, so title, content, link, enable and the time fields do not
 * count.
 */
package com.jalbemex.common.model;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.jalbemex.core.model.Location;
import com.jalbemex.core.utils.RMathUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Fence implements Serializable {

	public static final int TYPE_FENCE_CIRCLE = 1;

	public static final int TYPE_FENCE_POLYGON = 2;

	public static final int TYPE_FENCE_LINE = 3;

	private String buildid;

	private String floor;

	private int id;

	private float radius;

	private List<Location> points;

	private String title;

	private String content;

	private String linkUrl;

	/**
	 * Defaults to "1". The full constructor overwrites it with whatever it is given, including
	 * null.
	 */
	private String enable = "1";

	private String createTime;

	private String validityTime;

	public Fence() {

	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof Fence)) {
			return false;
		}
		Fence fence = (Fence) o;

		return (id == fence.id) && ((buildid != null) ? buildid.equals(fence.buildid) : fence.buildid == null)
				&& ((floor != null) ? floor.equals(fence.floor) : fence.floor == null);
	}

	/**
	 * Example: three points give 2 (polygon), two points give 3 (line), and one point gives 1
	 * (circle).
	 */
	public int getType() {
		if (points.size() > 2)
			return TYPE_FENCE_POLYGON;
		if (points.size() == 2)
			return TYPE_FENCE_LINE;
		return 1;
	}

	@Override
	public int hashCode() {
		int result = this.id;
		result = 31 * result + ((this.buildid != null) ? this.buildid.hashCode() : 0);
		result = 31 * result + ((this.floor != null) ? this.floor.hashCode() : 0);
		return result;
	}

	/**
	 * Null or empty points give false. The query coordinates are passed through Math.abs before
	 * testing.
	 */
	public boolean isInFence(float x, float y) {
		if ((this.points == null) || (this.points.isEmpty())) {
			return false;
		}
		if (this.points.size() == 1) {
			Location location = this.points.get(0);
			// Circle case: the first point is the centre and the absolute radius is the limit. A
			// negative radius acts like its magnitude, and a point exactly on the edge counts as
			// inside.
			double distance = RMathUtils.distance(location.getX(), location.getY(), Math.abs(x), Math.abs(y));
			return distance <= Math.abs(this.radius);
		}
		android.graphics.Path path = new android.graphics.Path();

		// The first point starts the outline and each later point adds an edge. close() then joins
		// the last point back to the first.
		for (int i = 0; i < this.points.size(); i++) {
			Location location = (Location) this.points.get(i);
			if (path.isEmpty()) {
				path.moveTo(location.getX(), location.getY());
			} else {
				path.lineTo(location.getX(), location.getY());
			}
		}
		path.close();

		RectF r = new RectF();
		path.computeBounds(r, true);

		Region region = new Region();
		// The clip rectangle is the path's bounds cast to int, which truncates fractions, while
		// the query is rounded. With a right bound of 10.7 the clip ends at 10, and x = 10.6
		// rounds to 11 and lands outside the clip.
		region.setPath(path, new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));
		return region.contains(Math.round(Math.abs(x)), Math.round(Math.abs(y)));
	}

	public Fence(String buildid, String floor, float radius, Location location) {
		// The id is the hash of the current millisecond count written as a decimal string. Two
		// fences built in the same millisecond therefore get equal ids.
		this.id = ("" + System.currentTimeMillis()).hashCode();
		this.buildid = buildid;
		this.floor = floor;
		this.radius = radius;
		this.points = new ArrayList();
		this.points.add(location);
	}

	public Fence(String buildid, String floor, List<Location> polygon) {

		this.id = ("" + System.currentTimeMillis()).hashCode();
		this.buildid = buildid;
		this.floor = floor;
		this.radius = 0.0F;
		// The given list reference is stored directly, so later changes to that list change this
		// fence's shape.
		this.points = polygon;
	}

	public Fence(int id, String buildid, String floor, float radius, List<Location> polygon) {
		this.id = id;
		this.buildid = buildid;
		this.floor = floor;
		this.radius = radius;
		this.points = polygon;
	}

	public Fence(int id, String buildid, String floor, float radius, List<Location> polygon, String title) {
		this.id = id;
		this.buildid = buildid;
		this.floor = floor;
		this.radius = radius;
		this.points = polygon;
		this.title = title;
	}

	public Fence(int id, String buildid, String floor, float radius, List<Location> polygon, String title,
			String content, String linkUrl, String enable, String createTIme, String validityTime) {

		this.id = id;
		this.buildid = buildid;
		this.floor = floor;
		this.radius = radius;
		this.points = polygon;
		this.title = title;
		this.content = content;
		this.linkUrl = linkUrl;
		this.enable = enable;
		this.createTime = createTIme;
		this.validityTime = validityTime;
	}

	public String getBuildid() {
		return buildid;
	}

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getEnable() {
		return enable;
	}

	public String getFloor() {
		return floor;
	}

	public int getId() {
		return id;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public List<Location> getPoints() {
		return points;
	}

	public float getRadius() {
		return radius;
	}

	public String getTitle() {
		return title;
	}

	public String getValidityTime() {
		return validityTime;
	}

	public void setBuildid(String buildid) {
		this.buildid = buildid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setEnable(String enabel) {
		this.enable = enabel;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setPoints(List<Location> points) {
		this.points = points;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValidityTime(String validityTime) {
		this.validityTime = validityTime;
	}
}
