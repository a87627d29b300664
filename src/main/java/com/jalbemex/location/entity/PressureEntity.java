/*
 * Shared singleton keeping the 30 most recent pressure values; get returns them oldest first in a
 * new list and empties the buffer.
 */
package com.jalbemex.location.entity;

import java.util.ArrayList;
import java.util.List;

public class PressureEntity {

	final static private int maxSize = 30;
	static private PressureEntity instance;
	private List<Float> pressures;


	private PressureEntity() {
		pressures = new ArrayList<Float>();
	}

	public synchronized static PressureEntity getInstance(){
		if (instance == null)
			instance = new PressureEntity();
		return instance;
	}

	public List<Float> get() {
		List<Float> list = new ArrayList<Float>();
		synchronized (this) {
			list.addAll(pressures);
			pressures.clear();
			return list;
		}
	}
	
	public void put(float pressure) {
		synchronized (this){
			pressures.add(pressure);
			// A 31st value pushes out the oldest, so no more than 30 values remain after put
			// returns.
			if (pressures.size() > maxSize) {
				pressures.remove(0);
			}
		}
	}

}
