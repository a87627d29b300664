package com.jalbemex.frm.nmap.ifs;

/** 地图状态变化回调: zoom level, rotation and pitch. */
public interface OnMapStatusChangedCallBack {
    void onMapStatusChanged(float scaleLevel, float rollAngle, float skewAngle);
}
