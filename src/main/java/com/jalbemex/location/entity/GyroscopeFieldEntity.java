/*
 * Shared singleton buffer of recent three-axis readings. put appends a $-joined sample formatted
 * to at most two decimals and drops the oldest once more than 100 are held. get returns every
 * sample prefixed with #, clears the buffer and records when that happened.
 */
package com.jalbemex.location.entity;

import com.jalbemex.location.utils.UtilLoc;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GyroscopeFieldEntity {

	final static private int maxSize = 100;
	static private GyroscopeFieldEntity instance;
	private List<String> samples;
	private DecimalFormat df = new DecimalFormat("###.##");
	/**
	 * Holds the UtilLoc.getUtcTime() value taken at the last get, and stays 0 until get is first
	 * called.
	 */
	public long time;

	private GyroscopeFieldEntity() {
		samples = new ArrayList<String>();
	}

	public synchronized static GyroscopeFieldEntity getInstance(){
		if (instance == null)
			instance = new GyroscopeFieldEntity();
		return instance;
	}

	public String get() {
		synchronized (this) {
			String str = "";
			Iterator iter = samples.iterator();
			while (iter.hasNext()) {
				String sample = (String) iter.next();
				// Every sample gets a leading #, so two samples yield #a$b$c#d$e$f.
				str += "#" + sample;
			}
			samples.clear();
			time= UtilLoc.getUtcTime();
			return str;
		}
	}
	
	public void put(float[] acceleration) {
		synchronized (this){
			String sample = df.format(acceleration[0])+"$"+df.format(acceleration[1])+"$"+df.format(acceleration[2]);
			samples.add(sample);
			if (samples.size() > maxSize) {
				samples.remove(0);
			}
		}
	}

}
