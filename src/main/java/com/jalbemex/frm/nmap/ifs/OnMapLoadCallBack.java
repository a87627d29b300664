/*
 * Receives the stages of a map load: its start, an error, progress and its end.
 */
package com.jalbemex.frm.nmap.ifs;

/** 地图加载回调. */
public interface OnMapLoadCallBack {
    void onMapLoadBegin();

    void onMapLoadError(String error);

    void onMapLoaded(float progress);

    void onMapLoadOver();
}
