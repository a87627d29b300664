/*
 * Callback for entering a fence, given that fence, and for leaving it.
 */
package com.jalbemex.frm.nmap.ifs;

import com.jalbemex.common.model.Fence;

/** 围栏进出回调. */
public interface OnRegionHandledCallBack {
    void onEnterRegion(Fence fence);

    void onExitRegion();
}
