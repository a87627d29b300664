/*
 * Shared singleton holding up to the 30 latest orientation arrays; put appends and evicts the
 * oldest, while get hands back those arrays in a new list and clears the buffer.
 */
package com.jalbemex.location.entity;

import java.util.ArrayList;
import java.util.List;

public class OrientationEntity {

	final static private int maxSize = 30;
	static private OrientationEntity instance;
	private List<float[]> orientations;


	private OrientationEntity() {
		orientations = new ArrayList<float[]>();
	}

	public synchronized static OrientationEntity getInstance(){
		if (instance == null)
			instance = new OrientationEntity();
		return instance;
	}

	/**
	 * 获取列表，并清空.
	 * @return List
	 */
	public List<float[]> get() {
		List<float[]> list = new ArrayList<float[]>();
		synchronized (this) {
			// The list is new, but its float arrays are the same objects passed to put, so later
			// writes to them show through.
			list.addAll(orientations);
			orientations.clear();
			return list;
		}
	}


	public void put(float[] orientation) {
		synchronized (this){
			orientations.add(orientation);
			if (orientations.size() > maxSize) {
				orientations.remove(0);
			}
		}
	}


}
