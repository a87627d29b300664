/*
 * Wraps a list of ExploreAirportItemBO entries as a BaseBO response.
 */
package com.elmefen.model

data class ExploreAirportBO(
    val data: List<ExploreAirportItemBO>
) : BaseBO()
