/*
 * Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): the served AAR draws through a native
 * renderer (libtxmapengine.so, no host build) and its SupportMapFragment is an android.support Fragment, so it
 * can run neither under Robolectric nor in this androidx app. Only the members TMapActivity and
 * SupportMapFragmentActivity call; the map keeps its camera and settings and draws nothing.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** A fragment holding one map; its view is a plain surface. */
public class SupportMapFragment extends Fragment {
    private final TencentMap map = new TencentMap();

    public TencentMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.parseColor("#FFE8F0E0"));
        return view;
    }
}
