package com.jalbemex.frm.nmap;

import com.jalbemex.core.model.Location;
import com.jalbemex.frm.nmap.entry.Marker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds markers for all buildings and floors. Only those matching the map's current building and
 * floor are drawn.
 */
public class MarkerLayer extends BaseLayer{

	public MarkerLayer(MapView mapView) {
		super(mapView);
	}

	private CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<Marker>();

	private static final Object LOCK = new Object();

		
	/**
	 *  add a marker, drawn if it is on the current floor
	 *  @param marker
	 */

	public void addMarker(Marker marker) {
		if (marker != null) {
	        // Kept even when not drawn now, so a later floor change can draw it.
	        markers.add(marker);
			if (marker.getPoi().getBuildId().equals(mapView.buildId) 
					&& marker.getPoi().getFloor().equals(mapView.floorId)) {
				if(mapView.isLoadOver()){
					mapView.drawMarker(marker);
				}
			}
		}		
	}
	
	/**
	 * add markers, drawn if they are on the current floor
	 * @param markerList
	 */
	public void addMarkers(List<Marker> markerList) {
		if(markerList == null){
			return;
		}
		// Entries must be non-null; there is no per-item null check.
		for (Marker m : markerList) {
	        markers.add(m);
			if (m.getPoi().getBuildId().equals(mapView.buildId) 
					&& m.getPoi().getFloor().equals(mapView.floorId)) {
				if(mapView.isLoadOver()){
					mapView.drawMarker(m);
				}
			}
		}
	}
	
	/**
	 * clear layer
	 */
	public void clearLayer(){
		if(markers != null){
			synchronized (LOCK) {
				// The iterator is a snapshot, so removing during the loop does not throw.
				for(Marker m : markers){
					mapView.removeMarker(m);
					markers.remove(m);
				}
				markers.clear();
			}
		}
	}
	
	/**
	 * remove a marker from map
	 * @param marker
	 */
	public synchronized void removeMarker(Marker marker){
		// Every element equal to the argument is removed, with one map removal call for each.
		for(Marker m : markers){
			if(m.equals(marker)){
				mapView.removeMarker(marker);
				markers.remove(m);
			}
		}
	}

	/**
	 * remove all markers from map
	 */
	private void removeMarkersFromMap(){
		if(markers != null){
			synchronized (LOCK) {
				for(Marker m : markers){
					mapView.removeMarker(m);
				}
			}
		}
	}

	/**
	 * draw all markers on FLOOR
	 */
	private void drawMarkersOnFloor(){
		if(markers != null){
			synchronized (LOCK) {
				for(Marker m : markers){
					if (m.getPoi().getBuildId().equals(mapView.buildId) 
							&& m.getPoi().getFloor().equals(mapView.floorId)) {
						if(mapView.isLoadOver()){
							mapView.drawMarker(m);
						}
					}
				}
			}
		}
	}

	/**
	 * is empty
	 */
	public boolean isEmpty(){
		if(markers == null || markers.size() == 0){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public void onFloorChanged() {
		//remove all marker from current floor
		removeMarkersFromMap();
		// Must follow the removal, or the freshly drawn markers would be erased.
		drawMarkersOnFloor();
	}
	
	@Override
	public void onBuildChanged() {
		// A building change drops all markers, while a floor change keeps them.
		clearLayer();
	}

	@Override
	public void onLocationChanged(Location location) {
		
	}
}
