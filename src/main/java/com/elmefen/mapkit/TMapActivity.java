package com.elmefen.mapkit;

import android.os.Bundle;

import app.util.Logger;

import com.elmefen.R;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Map screen that builds on SupportMapFragmentActivity and listens for indoor-map events. After
 * the base setup it moves the camera to a different coordinate at zoom 18, sets the indoor mask
 * color, registers itself as the indoor state listener, turns indoor display on, and sets map type
 * 1008. When a floor is activated it logs the building name, building id and the active floor's
 * name. Every indoor callback returns false.
 */
public class TMapActivity extends SupportMapFragmentActivity
        implements TencentMap.OnIndoorStateChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the base onCreate assigns map; the camera move below then
        // replaces the base class's starting position.
        super.onCreate(savedInstanceState);

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(39.51109, 116.416842), 18, 0, 0));
        map.moveCamera(cameraUpdate);
        map.setIndoorMaskColor(getResources().getColor(R.color.l));
        map.setOnIndoorStateChangeListener(this);
        map.setIndoorEnabled(true);
        map.setMapType(1008);

    }

    /**
     * 楼层切换调用
     */
    @Override
    public boolean onIndoorLevelActivated(IndoorBuilding tencentMapIndoorBuilding) {
        // The active floor's name is found by taking getActiveLevelIndex as an index into
        // getLevels.
        Logger.INSTANCE.info("TMapActivity", "building name:" + tencentMapIndoorBuilding.getBuildingName()
                + ", id:" + tencentMapIndoorBuilding.getBuidlingId() + ", floor:" + tencentMapIndoorBuilding
                .getLevels()
                .get(tencentMapIndoorBuilding.getActiveLevelIndex())
                .getName());
        return false;
    }

    @Override
    public boolean onIndoorBuildingDeactivated() {
        return false;
    }

    @Override
    public boolean onIndoorBuildingFocused() {
        return false;
    }
}
