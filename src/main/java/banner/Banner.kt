/*
 * A Compose banner that pages through count items, horizontally or vertically, and can turn the
 * page on a timer. It copies count into BannerState, whose pager reads it as its page count. The
 * timer loop runs in a LaunchedEffect keyed on the state, count, loop and interval, so changing
 * any of them restarts it. Each page gets a BannerScope with its index and the live current page.
 */
package banner

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/**
 * Pages through [count] items of [content]. With [autoScroll] it turns the page every
 * [intervalMillis]; after the last page it starts over when [loop] is set, else it stops there.
 */
@Composable
fun Banner(
    count: Int,
    modifier: Modifier = Modifier,
    state: BannerState = rememberBannerState(),
    orientation: Orientation = Orientation.Horizontal,
    autoScroll: Boolean = true,
    loop: Boolean = true,
    intervalMillis: Long = 3000L,
    reverseLayout: Boolean = false,
    content: @Composable BannerScope.() -> Unit
) {
    // Writes only on a change, so recomposing with the same count does not touch the state.
    if (state.count != count) state.count = count
    val pagerState = state.pagerState
    // With zero or one page there is nothing to turn, so no timer starts.
    if (autoScroll && count > 1) {
        LaunchedEffect(state, count, loop, intervalMillis) {
            while (true) {
                delay(intervalMillis)
                // While the user drags, this tick is skipped and the wait starts again. Example:
                // count 3 on page 2 gives next 3, not below 3, so with loop it animates to page 0;
                // without loop the break ends the effect.
                if (pagerState.isScrollInProgress) continue
                val next = pagerState.currentPage + 1
                if (next < count) pagerState.animateScrollToPage(next)
                else if (loop) pagerState.animateScrollToPage(0)
                else break
            }
        }
    }
    val page: @Composable PagerScope.(Int) -> Unit = { index ->
        object : BannerScope {
            override val index = index
            // A getter, so each read gives the page current at that moment.
            override val currentPage get() = state.currentPage
        }.content()
    }
    if (orientation == Orientation.Horizontal) {
        HorizontalPager(pagerState, modifier, reverseLayout = reverseLayout, pageContent = page)
    } else {
        VerticalPager(pagerState, modifier, reverseLayout = reverseLayout, pageContent = page)
    }
}
