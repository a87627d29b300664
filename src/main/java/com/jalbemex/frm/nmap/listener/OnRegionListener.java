package com.jalbemex.frm.nmap.listener;

import com.jalbemex.common.model.Fence;

/** 围栏监听: the location entered a fence, or left the one it was in. */
public interface OnRegionListener {
    void onRegionEnter(Fence fence);

    void onRegionExit();
}
