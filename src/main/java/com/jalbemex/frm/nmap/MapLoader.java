package com.jalbemex.frm.nmap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jalbemex.common.utils.RMFileUtil;
import com.jalbemex.core.XunluMap;
import com.jalbemex.core.utils.Handlerlist;
import com.jalbemex.net.RMDownLoadMapUtil;
import com.jalbemex.net.ifs.OnMapDownLoadFinishListener;

import java.io.File;

/**
 * Load map
 */
public class MapLoader implements OnMapDownLoadFinishListener {

	/**
	 * OnMapDownLoadFinish reads these fields. A download that finishes after a newer loadMap
	 * is ignored.
	 */
	private String buildId;
	private String floor;
	private MapView mapView;
	private Handler handler;

	private static final Object LOCK= new Object();

	/**设置mapview和handler对象*/
	public void setMapViewAndHandler(MapView mapView, Handler handler){
		this.mapView = mapView;
		this.handler = handler;
	}

	/**
	 * loading map by buildId and floor
	 * @param buildId
	 * @param floor
	 */
	public synchronized void loadMap(String buildId, String floor){
		// The lock is static, so loads are serialized across all MapLoader instances.
		synchronized(MapLoader.LOCK){
			this.buildId = buildId;
			this.floor = floor;
			ensureMapData();
		}
	}

	/**
	 * load the local map data if it exists (and check for an update when enabled),
	 * otherwise download it from the server when updating is enabled
	 */
	private synchronized void ensureMapData(){
		// OnMapDownLoadFinish sends the matching notification with 2, only when the file exists.
		Handlerlist.getInstance().notifications(100, 1, null);
		// The path is the data dir plus buildId, "_" and floor. For example, "b1" and "f3" give
		// dir + "b1_f3".
		String sceneFile = RMFileUtil.getMapDataDir() + buildId + "_" + floor;
		File file = new File(sceneFile);
		if (file.exists()) {
		    // The local file is shown at once. The update download passes a null listener, so
		    // newer data is not reloaded in this call.
		    OnMapDownLoadFinish();
			if (mapView.isUpdateMap()) {
				RMDownLoadMapUtil.downLoadMap(XunluMap.getInstance().getApiKey(), buildId, floor,mapView.getSceneVersion(sceneFile), null);
			}
	    } else {
			// With updating disabled and no local file, nothing loads and no error message is
			// sent.
			if (mapView.isUpdateMap()) {
				// A version of -1 is passed when no local file exists. The scene loads when the
				// download finishes, if this floor is still the current one.
				final String loadBuildId = buildId;
				final String loadFloor = floor;
				RMDownLoadMapUtil.downLoadMap(XunluMap.getInstance().getApiKey(), buildId, floor, -1, new OnMapDownLoadFinishListener() {
					@Override
					public void OnMapDownLoadError(String emsg) {
						MapLoader.this.OnMapDownLoadError(emsg);
					}

					@Override
					public void OnMapDownLoadFinish() {
						onFloorDownloaded(loadBuildId, loadFloor);
					}
				});
			}
	    }
	}

	private synchronized void onFloorDownloaded(String loadBuildId, String loadFloor) {
		if (TextUtils.equals(loadBuildId, buildId) && TextUtils.equals(loadFloor, floor)) {
			OnMapDownLoadFinish();
		}
	}

	@Override
    public void OnMapDownLoadError(String emsg) {
		if (null != handler) {
			Message msg = handler.obtainMessage(-5);
			Bundle bundle = new Bundle();
			bundle.putString("emsg", emsg);
			msg.setData(bundle);
			msg.sendToTarget();
		}
    }

	@Override
	public void OnMapDownLoadFinish() {
		String sceneFile = RMFileUtil.getMapDataDir() + buildId + "_" + floor;
		File file = new File(sceneFile);
		if (file.exists()) {
			Handlerlist.getInstance().notifications(100, 2, null);
			// Set before loadScene, so layers compare against the new building and floor.
			mapView.buildId = buildId;
			mapView.floorId = floor;
			boolean result = mapView.mapView.loadScene(sceneFile);
			if (!result) {
				if (null != handler) {
					// Failures go to the handler as what=-5, with the text under "emsg".
					Message msg = handler.obtainMessage(-5);
					Bundle bundle = new Bundle();
		            bundle.putString("emsg", "Load scene error");
		            msg.setData(bundle);
		            msg.sendToTarget();
				}
			}
	    } else {
			if (null != handler) {
				Message msg = handler.obtainMessage(-5);
				Bundle bundle = new Bundle();
	            bundle.putString("emsg", "Not find the map");
	            msg.setData(bundle);
	            msg.sendToTarget();
			}
	    }
	}
}
