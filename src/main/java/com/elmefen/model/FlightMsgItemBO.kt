package com.elmefen.model

import id.K0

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
     * Derived only from createTime, passed to K0 with a colon argument.
     */
    fun getTime(): String {
        return createTime.K0(":")
    }
}
