/*
 * Throttled banner click: when at least intervalMs has passed since the last accepted tap, it
 * posts a HomeBannerClickEvent for the banner, then runs onClick.
 */
package app.home.view

import androidx.compose.runtime.MutableLongState
import app.util.HomeBannerClickEvent
import app.util.CommonExtKt.postEvent
import com.elmefen.model.HomeBannerItemBO

internal class HomeBannerClick(
    private val intervalMs: Int,
    private val lastClick: MutableLongState,
    private val banner: HomeBannerItemBO,
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - intervalMs >= lastClick.longValue) {
            postEvent(HomeBannerClickEvent(banner))
            onClick()
            // Stamped after both calls, so if onClick throws, lastClick is unchanged and the next
            // tap is accepted.
            lastClick.longValue = now
        }
    }

}
