/*
 * Base screen that hosts a Tencent SupportMapFragment found by id in its layout. onCreate takes
 * the fragment's TencentMap and UiSettings into protected fields for subclasses, turns on indoor
 * maps, and moves the camera to a fixed coordinate at zoom 15 with the two trailing camera
 * arguments zero. Subclasses must call super.onCreate before touching map or uiSettings.
 */
package com.elmefen.mapkit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.elmefen.R;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SupportMapFragmentActivity extends AppCompatActivity {

    private FragmentManager fragmentManager;
    private SupportMapFragment mapFragment;
    /**
     * Null until onCreate has run; it is taken from the fragment declared in layout R.layout.m.
     */
    protected TencentMap map;
    protected UiSettings uiSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m);

        fragmentManager = getSupportFragmentManager();
        mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.A0);

        map = mapFragment.getMap();
        uiSettings = map.getUiSettings();

        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(new LatLng(39.984066, 116.307548), 15, 0, 0));
        map.setIndoorEnabled(true);

        map.moveCamera(cameraUpdate);
    }
}
