/*
 * Listener told, with no arguments, when the map's compass is clicked.
 */
package com.jalbemex.frm.nmap.listener;

/** 指南针点击监听. */
public interface CompassClickListener {
    void onCompassClick();
}
