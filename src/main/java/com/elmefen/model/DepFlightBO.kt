/*
 * Same shape as ArrFlightBO, with d-prefixed counters in place of its a-prefixed ones.
 */
package com.elmefen.model

data class DepFlightBO (
    val dcnclCount:Int,
    val ddelayCount:Int,
    val dnormalCount:Int,
    val dtotalCount:Int
)
