/*
 * One flight message record held as strings, with userCode typed Any; getTime trims createTime for
 * display.
 */
package com.elmefen.model

data class FlightMsgItemBO(
    val createTime: String,
    val deleteFlag: String,
    val id: String,
    val invalidTime: String,
    val msgContent: String,
    val msgModule: String,
    val msgTitle: String,
    val pid: String,
    val plateformName: String,
    val readFlag: String,
    val userCode: Any
) {
    /**
     * Derived only from createTime, cut at its last ':'.
     */
    fun getTime(): String {
        // "12:30:45" gives "12:30"; a createTime without ':' comes back whole.
        return createTime.substringBeforeLast(":")
    }
}
