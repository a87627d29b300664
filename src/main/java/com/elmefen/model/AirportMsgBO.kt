/*
 * Response object that adds a single AirportMsgDataBO payload to the fields it inherits from
 * BaseBO.
 */
package com.elmefen.model

data class AirportMsgBO(
    val data: AirportMsgDataBO,
): BaseBO()
