/*
 * One airport notice, with two computed properties that turn its raw content and timestamps into
 * display-ready text.
 */
package com.elmefen.model

import java.net.URLDecoder as UrlDecoder

data class AirportMsgItemBO(
    val content: String,
    val icon: String,
    val id: Int,
    val noticeEndTime: String,
    val noticeStartTime: String,
    val publishFlag: Int,
    val title: String,
    val topFlag: Int,
    val topTime: String,
    val createTime: String,
    val updateTime: String?
){
    /**
     * Decoded again on every read with URLDecoder and UTF-8, so '+' becomes a space and a
     * malformed percent escape throws IllegalArgumentException.
     */
    val msg: String
        get() = UrlDecoder.decode(content, "UTF-8")

    // Update time (or creation time) cut at its last ':'
    val time: String
        get() = (updateTime ?: createTime).substringBeforeLast(":")
}
