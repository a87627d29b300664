/*
 * Single-method callback that hands over an RMBusinessClasses object.
 */
package com.jalbemex.net.ifs;

import com.jalbemex.core.model.RMBusinessClasses;

/** 业态分类回调. */
public interface OnBusinessClassesFetchedListener {
    void onBusinessClassesFetched(RMBusinessClasses classes);
}
