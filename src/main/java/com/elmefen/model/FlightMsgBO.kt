/*
 * Wraps one FlightMsgDataBO page of flight messages as a BaseBO response.
 */
package com.elmefen.model

data class FlightMsgBO(
    val data: FlightMsgDataBO
) : BaseBO()
