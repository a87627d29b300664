/*
 * One page of flight messages with paging counts; pageList may be null.
 */
package com.elmefen.model

data class FlightMsgDataBO(
    val pageNO: Int,
    val pageSize: Int,
    val totalCount: Int,
    val pageList: List<FlightMsgItemBO>?
)
