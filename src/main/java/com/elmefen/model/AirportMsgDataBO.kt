/*
 * Wraps the list of message records, which may be null rather than empty.
 */
package com.elmefen.model

data class AirportMsgDataBO(
    val records: List<AirportMsgItemBO>?,
)
