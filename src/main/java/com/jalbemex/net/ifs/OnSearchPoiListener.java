/*
 * Callback through which RMSearchCatePoiUtil delivers its RMPOIs result.
 */
package com.jalbemex.net.ifs;

import com.jalbemex.core.model.RMPOIs;

/** 分类搜索回调. */
public interface OnSearchPoiListener {
    void onSearchPoi(RMPOIs pois);
}
