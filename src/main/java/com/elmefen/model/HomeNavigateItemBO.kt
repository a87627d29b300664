/*
 * Holds the icon URLs and font colours for five navigation tabs (home, business, flight, my,
 * server), each in a selected and an unselected state, and exposes them only through getters.
 * Colour getters turn the stored hex strings into Android colour ints, while icon getters return
 * the stored URL unchanged.
 */
package com.elmefen.model

import android.graphics.Color

data class HomeNavigateItemBO(
        private val noSelectBusinessUrl: String = "",
        private val noSelectFlightUrl: String = "",
        //字体颜色
        private val noSelectFontColor: String = "#888888",
        private val noSelectIndexUrl: String = "",
        private val noSelectMyUrl: String = "",
        private val noSelectServerUrl: String = "",
        private val selectBusinessUrl: String = "",
        private val selectFlightUrl: String = "",
        //字体颜色
        private val selectFontColor: String = "#F0831E",
        private val selectIndexUrl: String = "",
        private val selectMyUrl: String = "",
        private val selectServerUrl: String = ""
) {
    
    /**
     * Parsed again on every call, not cached; Color.parseColor throws IllegalArgumentException if
     * the stored string is not a colour it recognises.
     */
    fun getNoSelectColor(): Int = Color.parseColor(noSelectFontColor)
    
    fun getSelectColor(): Int = Color.parseColor(selectFontColor)
    
    /**
     * Each icon getter returns the raw URL; a field missing from the constructor call stays at its
     * empty-string default.
     */
    fun getNoSelectHomeIcon(): String = noSelectIndexUrl
    
    fun getSelectHomeIcon(): String = selectIndexUrl
    
    fun getNoSelectBusinessIcon(): String = noSelectBusinessUrl
    
    fun getSelectBusinessIcon(): String = selectBusinessUrl
    
    fun getNoSelectFlightIcon(): String = noSelectFlightUrl
    
    fun getSelectFlightIcon(): String = selectFlightUrl
    
    fun getNoSelectMyIcon(): String = noSelectMyUrl
    
    fun getSelectMyIcon(): String = selectMyUrl
    
    fun getNoSelectServerIcon(): String = noSelectServerUrl
    
    fun getSelectServerIcon(): String = selectServerUrl
}
