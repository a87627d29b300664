/*
 * Single-method callback that hands over an RMGeoFences object.
 */
package com.jalbemex.net.ifs;

import com.jalbemex.core.model.RMGeoFences;

/** 地理围栏请求回调. */
public interface OnGeoFencesFetchedListener {
    void onGeoFencesFetched(RMGeoFences fences);
}
