/*
 * Renders one banner page by picking the item at the banner's current page and dispatching on its
 * runtime type to the matching composable, drawing nothing for any other type.
 */
package app.home.view

import androidx.compose.runtime.Composable
import banner.BannerScope
import com.elmefen.model.DepServiceQueueTimeItemBO
import com.elmefen.model.SecurityWaitTimesItemBO

class ArriveDepServiceItemContent(private val items: List<Any>) {
    @Composable
    fun drawItem(scope: BannerScope) {
        // An index beyond the list throws, so the banner's page count must not exceed items.size.
        when (val item = items[scope.currentPage]) {
            is DepServiceQueueTimeItemBO -> depServiceQueueTime(item)
            is SecurityWaitTimesItemBO -> securityWaitTimes(item)
            else -> Unit
        }
    }
}
