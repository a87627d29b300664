/*
 * Hands map touches to the listener as raw MotionEvent objects.
 */
package com.jalbemex.frm.nmap.ifs;

import android.view.MotionEvent;

/** 地图触摸回调. */
public interface OnMapTouchCallBack {
    void OnMapTouch(MotionEvent event);
}
