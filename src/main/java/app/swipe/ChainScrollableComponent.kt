package app.swipe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import widget.ComposePosition

internal val ComposePosition.isVertical: Boolean get() = this == ComposePosition.Top || this == ComposePosition.Bottom

/**
 * A menu on the [position] side that the scrolls of [content] pull open before the content itself
 * scrolls. Closed, only [dragHandleSize] of the menu shows; open, [openMenuSize]. When a drag and
 * the fling after it end, the state is passed to [onSettle]. The menu is drawn over the content.
 */
@Composable
fun ChainScrollableComponent(
    dragHandleSize: Dp,
    openMenuSize: Dp,
    backgroundContent: @Composable BoxScope.(SwipeState) -> Unit,
    modifier: Modifier = Modifier,
    onSettle: (SwipeState) -> Unit = {},
    position: ComposePosition = ComposePosition.End,
    content: @Composable BoxScope.(SwipeState) -> Unit
) {
    val travel = with(LocalDensity.current) { (openMenuSize - dragHandleSize).toPx() }
    val scope = rememberCoroutineScope()
    val state = remember(travel, position) {
        // End and Bottom menus hide by moving towards +travel, Start and Top ones towards -travel.
        val hidesForward = position == ComposePosition.End || position == ComposePosition.Bottom
        SwipeState(if (hidesForward) 0f else -travel, if (hidesForward) travel else 0f, position, scope) { onSettle(it) }
    }
    val connection = remember(state) {
        object : NestedScrollConnection {
            var pending = state.currentOffset
            var dragging = false

            fun axis(o: Offset) = if (state.isVertical) o.y else o.x

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (!dragging) pending = state.currentOffset
                dragging = true
                val next = (pending + axis(available)).coerceIn(state.minOffset, state.maxOffset)
                val used = next - pending
                pending = next
                state.snapTo(next)
                return if (state.isVertical) Offset(0f, used) else Offset(used, 0f)
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                if (dragging) {
                    dragging = false
                    state.offsetAnimatable.snapTo(pending)
                    state.notifyUpdate()
                }
                return Velocity.Zero
            }
        }
    }
    val menuAlignment = when (position) {
        ComposePosition.Start -> Alignment.CenterStart
        ComposePosition.End -> Alignment.CenterEnd
        ComposePosition.Top -> Alignment.TopCenter
        ComposePosition.Bottom -> Alignment.BottomCenter
    }
    Box(modifier.nestedScroll(connection)) {
        content(state)
        Box(Modifier.matchParentSize(), contentAlignment = menuAlignment) { backgroundContent(state) }
    }
}
