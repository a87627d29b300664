/*
 * Abstract map layer: the constructor stores the MapView and registers the layer as its
 * floor-change listener, so subclasses get floor, building and location events from then on.
 */
package com.jalbemex.frm.nmap;

import com.jalbemex.frm.nmap.listener.OnFloorChangedListener;

public abstract class BaseLayer implements OnFloorChangedListener{


	protected MapView mapView;

	protected BaseLayer(MapView mapView){
		this.mapView = mapView;
		this.mapView.addOnFloorChangedListener(this);
	}

	/**
	 * whether the layer is empty
	 */
	public abstract boolean isEmpty();

	/**
	 *  清除图层
	 */
	public abstract void clearLayer();
}
