/*
 * Callback through which RMSearchPoiUtil delivers its RMPOIExts result.
 */
package com.jalbemex.net.ifs;

import com.jalbemex.core.model.RMPOIExts;

/** 关键字搜索回调. */
public interface OnSearchPOIExtListener {
    void onSearchPOI(RMPOIExts pois);
}
