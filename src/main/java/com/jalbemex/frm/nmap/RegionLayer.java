/*
 * Keeps map regions, draws those on the MapView's current building and floor, and tracks which
 * region a location is in. Drawing needs the scene loaded and showing enabled. updateRegionState
 * compares each location with the inRegion/currentRegion state and reports enter and exit to both
 * the callback and the fence listener. A floor change removes every drawn region and redraws the
 * current floor's. clearLayer drops all regions and reports an exit if one was active.
 */
package com.jalbemex.frm.nmap;

import android.text.TextUtils;

import com.jalbemex.common.model.RMLocation;
import com.jalbemex.core.model.Location;
import com.jalbemex.frm.nmap.listener.OnRegionListener;
import com.jalbemex.frm.nmap.entry.Region;
import com.jalbemex.frm.nmap.ifs.OnRegionHandledCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegionLayer extends BaseLayer {

	/**
	 * Copy-on-write list: each loop iterates a snapshot, so removing entries inside a for-each
	 * does not throw.
	 */
	private CopyOnWriteArrayList<Region> regions;

	private boolean showRegion = true;
	/**
	 * Set true only together with a non-null currentRegion in updateRegionState; every reset sets
	 * it false.
	 */
	private boolean inRegion = false;

	private Region currentRegion = null;
	
	private OnRegionHandledCallBack callBack;
	
	private OnRegionListener fenceListener;
	
	RegionLayer(MapView mapView){
		super(mapView);
		regions = new CopyOnWriteArrayList<Region>();
	}
	
	private static final Object LOCK = new Object();
	
	void setFenceListener(OnRegionListener fenceListener){
		this.fenceListener = fenceListener;
	}
	
	
	/**
	 *  add a region, drawn if it is on the current floor
	 *  @param region
	 */

	public void addRegion(Region region) {
		if (region != null) {
			if(TextUtils.isEmpty(region.getBuildid()) || TextUtils.isEmpty(region.getFloor())){
				return;
			}
			// Regions whose fence type is 3 are never stored or drawn.
			if(!(region.getFence().getType()==3)){
				regions.add(region);
				// A region skipped here is drawn later by drawRegionsOnFloor, on a floor change or
				// when showing is switched back on.
				if(showRegion && region.getBuildid().equals(mapView.getCurrentBuildId()) && region.getFloor().equals(mapView.floorId)){
					if(mapView.isLoadOver()){
					    mapView.drawRegion(region);
					}
				}
			}
		}		
	}
	
	/**
	 * add regions, drawn if they are on the current floor
	 * @param markerList
	 */
	public void addRegions(List<Region> markerList) {
		if(markerList == null){
			return;
		}
		for (Region region : markerList) {
			// A region without building or floor is skipped, and the rest of the list is still
			// added.
			if(TextUtils.isEmpty(region.getBuildid()) || TextUtils.isEmpty(region.getFloor())){
				continue;
			}
			if(!(region.getFence().getType()==3)){
				regions.add(region);
				if(showRegion && region.getBuildid().equals(mapView.getCurrentBuildId()) && region.getFloor().equals(mapView.floorId)){
					if(mapView.isLoadOver()){
						mapView.drawRegion(region);
					}
				}
			}
		}
	}

	
	/**
	 * clear layer
	 */
	public void clearLayer(){
		if(regions != null){
			synchronized (LOCK) {
				for(Region region : regions){
					mapView.removeRegion(region);
					// Removing while iterating is allowed because the loop walks a snapshot of the
					// list.
					regions.remove(region);
				}
				regions.clear();
			}
		}
        // Emptying the layer ends any active region, so each listener gets one exit notice.
        if(inRegion){
            inRegion = false;
            currentRegion = null;
            if(callBack != null){
            	callBack.onExitRegion();
            }
            if(fenceListener != null){
    			fenceListener.onRegionExit();
    		}
        }
	}
	
	/**
	 * remove a region from map
	 * @param region
	 */
	public synchronized void removeRegion(Region region){
		for(Region m : regions){
			// Every entry equal to the argument is removed and undrawn, so a region added twice
			// goes entirely.
			if(m.equals(region)){
				mapView.removeRegion(m);
				regions.remove(m);
			}
		}
	}

	/**
	 * draw all region on FLOOR
	 */
	private void drawRegionsOnFloor(){
		// Hidden regions are kept in the list but never drawn.
		if(regions != null && showRegion){
			synchronized (LOCK) {
				for(Region m : regions){
					if(m.getBuildid().equals(mapView.getCurrentBuildId()) && m.getFloor().equals(mapView.floorId)){
						if(mapView.isLoadOver()){
							mapView.drawRegion(m);
						}
					}
				}
			}
		}
	}

	/**
	 * if layer is empty
	 */
	public boolean isEmpty(){
		if(regions == null || regions.size() == 0){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * location in one of regions
	 * @param point
	 * @return the region containing the location, or null
	 */
	public Region isInRegions(RMLocation point){
	    // The first match in insertion order is returned, so for overlapping regions the one added
	    // earlier wins.
	    for (Region region : regions){
	    	if(region.getBuildid().equals(point.getBuildID()) && region.getFloor().equals(point.getFloor())){
	    		if(mapView.isLocationInRegion(new Location(point.getX(), point.getY()), region)) {
					return region;
				}
	    	}
	    	
        }
	    return null;
	}

	@Override
	public void onFloorChanged() {
		//remove all regions from current floor
		removeRegionsFromMap();
		drawRegionsOnFloor();
	}

	@Override
	public void onBuildChanged(){
	    
	}
	
	@Override
    public void onLocationChanged(com.jalbemex.core.model.Location location) {
        
    }
	
	/**
	 * 是否要显示区域
	 */
	public void setShowRegion(boolean showRegion) {
		// Only a real change acts: hiding removes the drawings but keeps the list, and showing
		// redraws the current floor.
		if(this.showRegion != showRegion){
			this.showRegion = showRegion;
			if(!showRegion){
				removeRegionsFromMap();
			}else{
				drawRegionsOnFloor();
			}
		}
	}

	/**
	 * 是否显示区域
	 */
	public boolean isShowRegion() {
		return showRegion;
	}

	/**
	 * 根据用户的位置，来更新用户所在区域的状态
	 */
	void updateRegionState(RMLocation point){
		// Leaving the current region's building or floor counts as an exit before the containment
		// test. For example, with currentRegion on F1 and a point on F2, one call reports an exit
		// and can then report an entry into a region on F2.
		if(inRegion){
			if(currentRegion != null){
				if(!currentRegion.getBuildid().equals(point.getBuildID()) || 
						!currentRegion.getFloor().equals(point.getFloor())){
					inRegion = false;
					currentRegion = null;
					if(callBack != null){
						callBack.onExitRegion();
					}
					if(fenceListener != null){
        				fenceListener.onRegionExit();
        			}
				}
			}else{
				inRegion = false;
				if(callBack != null){
					callBack.onExitRegion();
				}
				if(fenceListener != null){
    				fenceListener.onRegionExit();
    			}
			}
		}

		// isInRegions checks building, floor and then geometry.
		Region tmp = isInRegions(point);
		if(tmp != null){
			if(!inRegion){
				inRegion = true;
				currentRegion = tmp;
				if(callBack != null){
					callBack.onEnterRegion(currentRegion.getFence());
				}
				if(fenceListener != null){
    				fenceListener.onRegionEnter(currentRegion.getFence());
    			}
			}else{
				// Moving straight from region A into region B reports only the exit from A in this
				// call. The entry into B comes on the next update, once inRegion is false.
				if(!currentRegion.equals(tmp)){
					inRegion = false;
					currentRegion = null;
					if(callBack != null){
						callBack.onExitRegion();
					}
					if(fenceListener != null){
        				fenceListener.onRegionExit();
        			}
				}
			}
		}else{
			// No containing region while inside one means the user left it.
			if(inRegion){
				inRegion = false;
				currentRegion = null;
				if(callBack != null){
					callBack.onExitRegion();
				}
				if(fenceListener != null){
    				fenceListener.onRegionExit();
    			}
			}
		}
	}

	/**
	 * remove all region from map
	*/
	private void removeRegionsFromMap(){
		if(regions != null){
			synchronized (LOCK) {
				for(Region m : regions){
					mapView.removeRegion(m);
				}
			}
		}
	}

    public void setOnRegionHandledCallBack(OnRegionHandledCallBack callBack){
		this.callBack = callBack;
	}
}
