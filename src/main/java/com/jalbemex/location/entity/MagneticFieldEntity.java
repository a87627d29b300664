/*
 * Shared singleton buffer of recent magnetic field readings. put formats the three components to
 * at most two decimals, joins them with $ and evicts the oldest sample beyond 100. get
 * concatenates the samples, each prefixed with #, clears them and stamps time with the drain
 * moment.
 */
package com.jalbemex.location.entity;

import com.jalbemex.location.utils.UtilLoc;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MagneticFieldEntity {

	final static private int maxSize = 100;
	static private MagneticFieldEntity instance;
	private List<String> samples;
	private DecimalFormat df = new DecimalFormat("###.##");
	/**
	 * Set from UtilLoc.getUtcTime() on every get, so it marks the last drain rather than any
	 * reading; it is 0 before the first get.
	 */
	public long time;


	private MagneticFieldEntity() {
		samples = new ArrayList<String>();
	}

	public synchronized static MagneticFieldEntity getInstance(){
		if (instance == null)
			instance = new MagneticFieldEntity();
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
			time=UtilLoc.getUtcTime();
			return str;
		}
	}

	public void put(float[] magneticField) {
		synchronized (this){
			// Example: {12.345f, -3f, 40.1f} is stored as 12.35$-3$40.1 under the default
			// half-even rounding.
			String sample = df.format(magneticField[0])+"$"+df.format(magneticField[1])+"$"+df.format(magneticField[2]);
			samples.add(sample);
			if (samples.size() > maxSize) {
				samples.remove(0);
			}
		}
	}

}
