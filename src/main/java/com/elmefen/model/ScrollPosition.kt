/*
 * Pairs a start and end vertical coordinate, both defaulting to zero.
 */
package com.elmefen.model

data class ScrollPosition(
    val sY: Float = 0f,
    val eY: Float = 0f
)
