@file:JvmName("BannerStates")

package banner

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import pager.PageState

/** Paging state of a [Banner]; its indicator follows it through [startState] and [endState]. */
@Stable
class BannerState internal constructor() {
    internal var count by mutableIntStateOf(0)
    internal val pagerState = PagerState(0, 0f) { count }

    val currentPage: Int get() = pagerState.currentPage

    /** The page the selected indicator sits on. */
    val startState = PageState { pagerState.currentPage.toFloat() }

    /** How far the banner has moved from that page towards a neighbour (-0.5 to 0.5). */
    val endState = PageState { pagerState.currentPageOffsetFraction }

    fun currentPageProvider(): () -> Int = { currentPage }

    fun pageOffsetProvider(): () -> Float = { pagerState.currentPageOffsetFraction }
}

@Composable
fun rememberBannerState(): BannerState = remember { BannerState() }

/** What a banner page knows: its own [index] and the banner's current page. */
interface BannerScope {
    val index: Int
    val currentPage: Int
}
