/*
 * Posts a queue-status trace event, either arrival or departure, when the time since startTime
 * reaches the stored clock value, then stores the current time in that clock.
 */
package app.home.view

import androidx.compose.runtime.MutableLongState
import com.elmefen.model.TraceBO
import app.util.TraceEvent
import app.util.CommonExtKt.postEvent
import app.entry.MainEntry as TraceType

class QueueStatusTraceAction(
    private val startTime: Int,
    private val clock: MutableLongState,
    private val isArrival: Boolean
) {
    fun traceIfDue() {
        val currentTime = System.currentTimeMillis()
        // With startTime 0 and clock 1000, a call at time 1500 fires because 1500 ≥ 1000 and sets
        // clock to 1500; a later call fires only once currentTime minus startTime reaches 1500.
        if (currentTime - startTime >= clock.longValue) {
            if (isArrival) {
                postEvent(TraceEvent(TraceBO(TraceType.MAIN_QUEUE_STATUS_ARRIVAL.label)))
            } else {
                postEvent(TraceEvent(TraceBO(TraceType.MAIN_QUEUE_STATUS_DEPARTURE.label)))
            }
            clock.longValue = currentTime
        }
    }
}
