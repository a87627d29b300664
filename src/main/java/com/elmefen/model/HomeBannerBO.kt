/*
 * Wraps a list of HomeBannerItemBO entries as a BaseBO response.
 */
package com.elmefen.model

data class HomeBannerBO(
    val data: List<HomeBannerItemBO>
) : BaseBO()
