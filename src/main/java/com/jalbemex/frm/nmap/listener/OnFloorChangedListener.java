package com.jalbemex.frm.nmap.listener;

import com.jalbemex.core.model.Location;

/** 楼层变化监听: the map's layers follow its floor, building and location. */
public interface OnFloorChangedListener {
    void onFloorChanged();

    void onBuildChanged();

    void onLocationChanged(Location location);
}
