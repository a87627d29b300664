/*
 * Throttled click handler that opens a trips web URL for one flight through openWebUrl. Taps that
 * come within intervalMs of the last accepted one are ignored.
 */
package app.home.view

import android.content.Context
import androidx.compose.runtime.MutableLongState
import app.util.openWebUrl
import com.elmefen.model.MyFlightItemBO

internal class FlightTripNavigator(
    private val intervalMs: Int,
    private val lastClick: MutableLongState,
    private val bo: MyFlightItemBO,
    private val context: Context
) : Function0<Unit> {

    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - intervalMs >= lastClick.longValue) {
            // The query is built from bo.aord and bo.ffid; pid is sent with no value.
            val url = "https://app.airport.example/#/myTrips?arod=${bo.aord}&ffid=${bo.ffid}&pid="
            context.openWebUrl(url)
            lastClick.longValue = now
        }
    }

}
