/*
 * Turns one area's ruleMinutes into display text. getTime buckets the minutes, getTimeTip gives a
 * matching Chinese prefix on the same thresholds, and getUnit picks the unit from the region code.
 */
package com.elmefen.model

import app.entry.AppConstants
import compose.util.MessageExtensionKt.orPlaceholder as displayOrDash

data class DepServiceQueueTimeItemBO(
    val areaId: String,
    val areaName: String,
    val ruleMinutes: Int,
    val securityEfficiency: Int,
    val ruleMinutesVo: String,
) {
    /**
     * Buckets ruleMinutes: 2 gives "3", 5 gives "5", 10 gives "8-15" and 20 gives "15". Zero or
     * negative minutes go through displayOrDash with an empty string.
     */
    fun getTime(): String {
        return when {
            ruleMinutes <= 0 -> displayOrDash("")
            ruleMinutes <= 3 -> "3"
            ruleMinutes <= 7 -> ruleMinutes.toString()
            ruleMinutes <= 15 -> "8-15"
            else -> "15"
        }
    }

    fun getUnit(): String {
        return if (AppConstants.regionCode == "CN")
            "分钟"
        else
            "min"
    }

    /**
     * Pairs with getTime: 1 to 3 minutes gives "小于" before "3", and over 15 gives "超过" before
     * "15". Anything else gives an empty string.
     */
    fun getTimeTip(): String {
        if (ruleMinutes > 0) {
            return when {
                ruleMinutes <= 3 -> "小于"
                ruleMinutes <= 15 -> ""
                else -> "超过"
            }
        }
        return ""
    }
}
