/*
 * Click handler for an explore airport tile. It drops repeat taps that come within intervalMs,
 * briefly dims the tile through its alpha state, and posts an ExploreAirportClickEvent carrying
 * the item.
 */
package app.home.view

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import app.util.ExploreAirportClickEvent
import app.util.CommonExtKt.postEvent
import com.elmefen.model.ExploreAirportItemBO
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ExploreAirportClick(
    private val intervalMs: Int,
    private val lastClick: MutableLongState,
    private val bo: ExploreAirportItemBO,
    private val alpha: MutableFloatState
) : Function0<Unit> {

    override fun invoke() {
        val now = System.currentTimeMillis()
        // With intervalMs 500 and lastClick 1000, a tap at 1400 is dropped and one at 1500 passes;
        // a lastClick of 0 lets the first tap through.
        if (now - intervalMs >= lastClick.longValue) {
            // GlobalScope is not tied to the composition, so the dim-and-restore finishes even if
            // the tile leaves the screen.
            GlobalScope.launch {
                ExploreScrollAlpha(alpha)()
            }
            postEvent(ExploreAirportClickEvent(bo))
            lastClick.longValue = now
        }
    }

}
