/*
 * Describes one security checkpoint queue with derived values.
 */
package com.elmefen.model

import util.minutesToHours

data class SecurityWaitTimesItemBO(
    val aliasAreaName: String, //安检通道名称
    val areaName: String, //安检通道名称
    val areaNum: String, //安检通道号
    val expectWaitTime: Int, //预计等待时间，单位：分钟
    val isLeaf: Int, //是否是子节点安检口
    val lineLength: Int, //排队人数
    val type: Int //安检通道所属类型（0—国内 ，1—国际安检）
) {
    /**
     * The domestic check looks for 国内 in aliasAreaName and ignores the type field.
     */
    fun isInternalArea() =  aliasAreaName.contains("国内")

    /**
     * Recomputed on each read via minutesToHours.
     */
    val waitTime: Int
        get() = expectWaitTime.minutesToHours()
}
