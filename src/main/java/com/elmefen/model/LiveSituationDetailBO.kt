/*
 * Pairs flight data with wait times: departure waits come back sorted by expected wait, and the
 * single arrival taxi wait comes back wrapped in a list.
 */
package com.elmefen.model

data class LiveSituationDetailBO(
        val dflight: DepFlightBO,
        val securityWaitTimes: List<SecurityWaitTimesItemBO>?,
        val aflight: ArrFlightBO,
        val taxiWaitTime: SecurityWaitTimesItemBO?
) {
    fun getDepLiveSituation(): List<SecurityWaitTimesItemBO>? {
        //出发实况
        return securityWaitTimes?.sortedBy {
            // Sorts ascending, so the shortest expected wait comes first.
            it.expectWaitTime
        }
    }
    
    fun getArrLiveSituation(): List<SecurityWaitTimesItemBO>? {
        //到达实况
        return taxiWaitTime?.run {
            // A null taxiWaitTime gives null, not an empty list.
            listOf(this)
        }
    }
}
