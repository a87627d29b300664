/*
 * Has a single method without arguments, so the notification carries no data.
 */
package com.jalbemex.frm.nmap.ifs;

/** 定位模式变化回调. */
public interface OnMapModeChangedCallBack {
    void onMapModeChanged();
}
