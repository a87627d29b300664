/*
 * Four separate integer counters, atotalCount among them, with no check that they agree.
 */
package com.elmefen.model

data class ArrFlightBO (
    val acnclCount :Int,
    val adelayCount :Int,
    val anormalCount :Int,
    val atotalCount :Int
)
