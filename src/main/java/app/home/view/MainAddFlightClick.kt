/*
 * Throttled handler for the main add-flight entry: an accepted tap runs onAddFlight, posts a
 * TraceEvent titled with the MAIN_ADD_FLIGHT label, then stamps lastClick.
 */
package app.home.view

import androidx.compose.runtime.MutableLongState
import app.entry.MainEntry
import app.util.TraceEvent
import app.util.CommonExtKt.postEvent
import com.elmefen.model.TraceBO

internal class MainAddFlightClick(
    private val intervalMs: Int,
    private val lastClick: MutableLongState,
    private val onAddFlight: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val now = System.currentTimeMillis()
        // Taps within intervalMs of the last accepted one are dropped with no event and no
        // callback.
        if (now - intervalMs >= lastClick.longValue) {
            onAddFlight()
            postEvent(
                TraceEvent(
                    TraceBO(
                        title = MainEntry.MAIN_ADD_FLIGHT.label
                    )
                )
            )
            lastClick.longValue = now
        }
    }

}
