package ui.refresh

import androidx.compose.animation.core.animate
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import refresh.model.RefreshAlignment
import widget.ComposePosition
import kotlin.math.abs

/**
 * State of one refresh container: its RefreshState, how far its content is pulled (px; down is positive, up negative)
 * and the distance that triggers a refresh (the indicator's height). Reaching Refreshing calls onRefreshListener.
 */
class RefreshLayoutState(private val onRefreshListener: RefreshLayoutState.() -> Unit) {
    private val state = mutableStateOf(RefreshState.Stop)
    val refreshContentState: State<RefreshState> get() = state
    var refreshContentOffset by mutableFloatStateOf(0f)
        private set
    var refreshContentThreshold by mutableFloatStateOf(0f)
        internal set
    internal var enabled = true
    internal var position = ComposePosition.Top
    internal var coroutineScope: CoroutineScope? = null

    /** Refreshing holds the indicator at the threshold and calls the listener; Stop and RefreshComplete put it away. */
    fun setState(refreshState: RefreshState) {
        if (state.value == refreshState) return
        state.value = refreshState
        when (refreshState) {
            RefreshState.Refreshing -> {
                animateOffsetTo(if (position == ComposePosition.Bottom) -refreshContentThreshold else refreshContentThreshold)
                onRefreshListener()
            }
            RefreshState.Stop, RefreshState.RefreshComplete -> animateOffsetTo(0f)
            RefreshState.Dragging -> {}
        }
    }

    internal fun dragTo(offset: Float) {
        refreshContentOffset = offset
        state.value = RefreshState.Dragging
    }

    private fun animateOffsetTo(target: Float) {
        val scope = coroutineScope
        if (scope == null) refreshContentOffset = target
        else scope.launch { animate(refreshContentOffset, target) { value, _ -> refreshContentOffset = value } }
    }
}

/**
 * Moves the indicator of a refresh container with the scrolls its content leaves over: at the top edge (Top) a pull
 * down, at the bottom edge (Bottom) a pull up, by dragRatio of the finger's way; a scroll back takes it in again first.
 * Letting go past the threshold starts a refresh. consumeWhileRefreshing keeps the content still during a refresh;
 * dragWhileRefreshing lets the indicator be pulled further during one.
 */
class RefreshLayoutNestedScrollConnection(
    private val composePosition: ComposePosition,
    private val refreshLayoutState: RefreshLayoutState,
    private val dragRatio: Float,
    private val consumeWhileRefreshing: Boolean,
    private val dragWhileRefreshing: Boolean,
) : NestedScrollConnection {
    private val bottom get() = composePosition == ComposePosition.Bottom

    private fun refreshing() = refreshLayoutState.refreshContentState.value == RefreshState.Refreshing

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!refreshLayoutState.enabled) return Offset.Zero
        if (refreshing()) return if (consumeWhileRefreshing) available else Offset.Zero
        val offset = refreshLayoutState.refreshContentOffset
        if (source != NestedScrollSource.UserInput || offset == 0f || (offset > 0f) == (available.y > 0f)) return Offset.Zero
        val newOffset = if (offset > 0f) maxOf(0f, offset + available.y) else minOf(0f, offset + available.y)
        refreshLayoutState.dragTo(newOffset)
        return Offset(0f, newOffset - offset)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (!refreshLayoutState.enabled || source != NestedScrollSource.UserInput) return Offset.Zero
        if (refreshing() && !dragWhileRefreshing) return Offset.Zero
        if (if (bottom) available.y >= 0f else available.y <= 0f) return Offset.Zero
        refreshLayoutState.dragTo(refreshLayoutState.refreshContentOffset + available.y * dragRatio)
        return Offset(0f, available.y)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (refreshLayoutState.refreshContentState.value != RefreshState.Dragging) return Velocity.Zero
        val reached = abs(refreshLayoutState.refreshContentOffset) >= refreshLayoutState.refreshContentThreshold
        refreshLayoutState.setState(if (reached) RefreshState.Refreshing else RefreshState.Stop)
        return available
    }
}

/**
 * A container whose content can be pulled from one edge (Top, or Bottom with wrapperAlignment) to show
 * refreshableContent there and, let go past its height, refresh through refreshLayoutState.
 */
@Composable
fun RefreshableContent(
    refreshLayoutState: RefreshLayoutState,
    modifier: Modifier = Modifier,
    refreshableContent: @Composable RefreshLayoutState.() -> Unit,
    wrapperAlignment: RefreshAlignment = RefreshAlignment.Top,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val bottom = wrapperAlignment == RefreshAlignment.Bottom
    refreshLayoutState.enabled = enabled
    refreshLayoutState.position = if (bottom) ComposePosition.Bottom else ComposePosition.Top
    refreshLayoutState.coroutineScope = rememberCoroutineScope()
    val connection = RefreshLayoutNestedScrollConnectionKt.rememberRefreshLayoutNestedScrollConnection(
        refreshLayoutState.position, refreshLayoutState, 0.5f, false, false, currentComposer, 0, 0)
    Box(modifier.clipToBounds().nestedScroll(connection)) {
        Box(Modifier.graphicsLayer { translationY = refreshLayoutState.refreshContentOffset }) { content() }
        Box(
            Modifier.align(if (bottom) Alignment.BottomCenter else Alignment.TopCenter)
                .onSizeChanged { refreshLayoutState.refreshContentThreshold = it.height.toFloat() }
                .graphicsLayer {
                    translationY = refreshLayoutState.refreshContentOffset +
                        if (bottom) refreshLayoutState.refreshContentThreshold else -refreshLayoutState.refreshContentThreshold
                }
        ) { refreshableContent(refreshLayoutState) }
    }
}
