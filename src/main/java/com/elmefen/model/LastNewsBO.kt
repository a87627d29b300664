/*
 * Extends BaseBO; its nullable data carries a single NewsItemBO.
 */
package com.elmefen.model

data class LastNewsBO(
    val data: NewsItemBO?
) : BaseBO()
