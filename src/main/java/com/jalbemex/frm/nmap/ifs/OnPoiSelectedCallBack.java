package com.jalbemex.frm.nmap.ifs;

import com.jalbemex.common.model.POI;
import com.jalbemex.core.model.Location;

/** 选中标注回调: the POI tapped (null for the floor or an unnamed model) and the map point tapped. */
public interface OnPoiSelectedCallBack {
    void onPoiSelected(POI poi, Location location);
}
