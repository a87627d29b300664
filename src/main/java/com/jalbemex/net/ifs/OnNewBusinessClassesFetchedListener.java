/*
 * Single-method callback that hands over an RMNewBusinessClasses object.
 */
package com.jalbemex.net.ifs;

import com.jalbemex.core.model.RMNewBusinessClasses;

/** 快捷搜索回调. */
public interface OnNewBusinessClassesFetchedListener {
    void onBusinessClassesFetched(RMNewBusinessClasses classes);
}
