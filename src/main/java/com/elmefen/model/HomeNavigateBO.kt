/*
 * Extends BaseBO; its nullable data holds the navigation bar styling.
 */
package com.elmefen.model

data class HomeNavigateBO(
        val data: HomeNavigateItemBO?
) : BaseBO()
