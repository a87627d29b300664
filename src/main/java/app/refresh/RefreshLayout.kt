package app.refresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import config.RefreshModifierState
import ui.refresh.RefreshLayoutState
import ui.refresh.RefreshLayoutStateKt
import ui.refresh.RefreshState
import ui.refresh.VerticalRefreshableLayout

// The home tab's names for the refresh widgets of ui.refresh.

/** A refresh state kept across recompositions; onRefresh runs when it starts refreshing. */
@Composable
fun rememberRefreshLayoutState(onRefresh: RefreshLayoutState.() -> Unit): RefreshLayoutState =
    RefreshLayoutStateKt.rememberRefreshLayoutState(onRefresh, currentComposer, 0)

fun RefreshLayoutState.setRefreshState(state: RefreshState) = setState(state)

/**
 * Pull down to refresh (refreshState) and pull up to load more (loadMoreState, while loadMoreEnabled
 * and not noMoreData), the texts in the language of [texts]. Loading more starts only on a pull:
 * VerticalRefreshableLayout has no loading on reaching the end, so autoLoadMore must be false.
 */
@Composable
fun RefreshLayout(
    modifier: Modifier,
    refreshState: RefreshLayoutState,
    loadMoreState: RefreshLayoutState,
    texts: RefreshModifierState,
    noMoreData: Boolean,
    autoLoadMore: Boolean,
    loadMoreEnabled: Boolean,
    content: @Composable () -> Unit
) {
    require(!autoLoadMore) { "autoLoadMore is not supported" }
    VerticalRefreshableLayout(
        modifier = modifier,
        topRefreshLayoutState = refreshState,
        bottomRefreshLayoutState = loadMoreState,
        refreshModifierState = texts,
        bottomEnabled = loadMoreEnabled && !noMoreData,
        content = content
    )
}
