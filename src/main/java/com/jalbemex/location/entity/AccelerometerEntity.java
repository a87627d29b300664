/*
 * Keeps one shared buffer of recent three-axis readings: put formats and appends a sample,
 * dropping the oldest once more than 100 are held, and get returns all buffered samples joined
 * into one string and empties the buffer, so each sample is returned once.
 */
package com.jalbemex.location.entity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AccelerometerEntity {

	final static private int maxSize = 100;
	static private AccelerometerEntity instance;
	private List<String> samples;
	private DecimalFormat df = new DecimalFormat("###.##");


	private AccelerometerEntity() {
		samples = new ArrayList<String>();
	}

	public synchronized static AccelerometerEntity getInstance(){
		if (instance == null)
			instance = new AccelerometerEntity();
		return instance;
	}

	public String get() {
		synchronized (this) {

			String str = "";
			Iterator iter = samples.iterator();
			while (iter.hasNext()) {
				String sample = (String) iter.next();
				str += "#" + sample;
			}
			samples.clear();
			return str;
		}
	}

	public void put(float[] acceleration) {
		synchronized (this){
			// The three axes are joined with $ after formatting, e.g. {1.234f, 0f, -9.8f} becomes
			// 1.23$0$-9.8.
			String sample = df.format(acceleration[0]) + "$" +
					df.format(acceleration[1]) + "$" +
					df.format(acceleration[2]);
			samples.add(sample);
			if (samples.size() > maxSize) {
				samples.remove(0);
			}
		}
	}

}
