/*
 * Holds three strings for one airline: airlineName, fltNo and iata.
 */
package com.elmefen.model

data class Airline(
    val airlineName: String,
    val fltNo: String,
    val iata: String)
