package com.jalbemex.location.utils;

import com.jalbemex.common.model.RMLocation;

/** 定位监听: a fix, or an error (RMLocation.error not 0), every request span. */
public interface RMLocationListener {
    void onReceiveLocation(RMLocation location);
}
