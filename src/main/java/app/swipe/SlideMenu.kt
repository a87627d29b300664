/*
 * Builds a swipe-to-reveal menu on top of ChainScrollableComponent: a background Row sized to
 * menuSize along the swipe axis, and a foreground content Row that can scroll along that axis.
 * Both Rows read the same SwipeState each frame. The background shifts by currentOffset, and the
 * content shifts by its distance from the anchor that matches position. Every settle goes through
 * createSettleListener: exact end states reach onSettle at once, while partial ones are first
 * animated to an anchor in swipeState's coroutine scope by snapToAnchor.
 */
package app.swipe

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import widget.ComposePosition

@JvmName("SlideMenu")
@Composable
fun SlideMenu(
    handleSize: Dp,
    menuSize: Dp,
    backgroundContent: @Composable RowScope.(SwipeState) -> Unit,
    modifier: Modifier = Modifier,
    dragEnabled: Boolean = true,
    position: ComposePosition = ComposePosition.End,
    onSettle: (SwipeState) -> Unit = {},
    content: @Composable RowScope.(SwipeState) -> Unit
) {
    // Remembered once per composition and passed both to the content's scroll modifier and to the
    // settle listener, so both see the same instance.
    val scrollState: ScrollState = rememberScrollState()

    val internalOnSettle: (SwipeState) -> Unit = createSettleListener(
        scrollState = scrollState,
        position = position,
        onSettle = onSettle
    )

    ChainScrollableComponent(
        dragHandleSize = handleSize,
        openMenuSize = menuSize,

        backgroundContent = { swipeState ->
            Row(
                modifier = when (position) {
                    // For horizontal menus the background fills the height and is menuSize wide.
                    // It moves sideways by currentOffset rounded to whole pixels, so it follows
                    // the drag.
                    ComposePosition.Start, ComposePosition.End ->
                        Modifier
                            .fillMaxHeight()
                            .width(menuSize)
                            .offset { IntOffset(swipeState.currentOffset.roundToInt(), 0) }

                    ComposePosition.Top, ComposePosition.Bottom ->
                        Modifier
                            .fillMaxWidth()
                            .height(menuSize)
                            .offset { IntOffset(0, swipeState.currentOffset.roundToInt()) }
                }
            ) {
                backgroundContent(swipeState)
            }
        },

        modifier = modifier
            .height(IntrinsicSize.Min),

        onSettle = internalOnSettle,

        position = position,

        content = { swipeState ->
            Row(
                modifier = when (position) {
                    // matchParentSize makes the content cover the component. When dragging is
                    // enabled, it is shifted by remainingDistance so it slides back as the menu
                    // opens. horizontalScroll is applied after the offset.
                    ComposePosition.Start, ComposePosition.End ->
                        Modifier
                            .matchParentSize()
                            .let {
                                // With dragging disabled, no offset is added and the content stays
                                // in place; only the scroll modifier is applied.
                                if (dragEnabled)
                                    it.offset {
                                        IntOffset(
                                            remainingDistance(swipeState, position).roundToInt(),
                                            0
                                        )
                                    }
                                else
                                    it
                            }
                            .horizontalScroll(scrollState)

                    // Same as the horizontal branch, but along the vertical axis: fillMaxSize, a y
                    // offset from remainingDistance, then verticalScroll.
                    ComposePosition.Top, ComposePosition.Bottom ->
                        Modifier
                            .fillMaxSize()
                            .let {
                                if (dragEnabled)
                                    it.offset {
                                        IntOffset(
                                            0,
                                            remainingDistance(swipeState, position).roundToInt()
                                        )
                                    }
                                else
                                    it
                            }
                            .verticalScroll(scrollState)

                },
                content = { content(swipeState) }
            )
        }
    )
}

// Reports fully opened or closed states directly; a partially opened state is snapped to an anchor first.
private fun createSettleListener(
    scrollState: ScrollState,
    position: ComposePosition,
    onSettle: (SwipeState) -> Unit
): (SwipeState) -> Unit {
    return { swipeState: SwipeState ->
        val fraction = swipeState.fraction
        // Uses exact float equality, so any fraction strictly between 0 and 1, such as 0.999,
        // takes the snapping path.
        if (fraction == 1f || fraction == 0f) {
            onSettle(swipeState)
        } else {
            // Snapping is launched in the state's own coroutine scope, so the settle callback
            // returns without waiting for it.
            swipeState.coroutineScope.launch {
                snapToAnchor(
                    state = swipeState,
                    scrollState = scrollState,
                    position = position,
                    fraction = fraction,
                    currentOffset = swipeState.currentOffset,
                    onSettle = onSettle
                )
            }
        }
    }
}

private fun snapToAnchor(
    state: SwipeState,
    scrollState: ScrollState,
    position: ComposePosition,
    fraction: Float,
    currentOffset: Float,
    onSettle: (SwipeState) -> Unit
) {
    when (position) {
        ComposePosition.End -> {
            // The 0.5 threshold is strict. For End, fraction 0.7 goes to maxOffset, while exactly
            // 0.5 goes to minOffset. Bottom shares this mapping; Start and Top use the reverse
            // one.
            if (fraction > 0.5f) {
                state.animateTo(state.maxOffset)
            } else {
                state.animateTo(state.minOffset)
            }
        }

        ComposePosition.Start -> {
            if (fraction > 0.5f) {
                state.animateTo(state.minOffset)
            } else {
                state.animateTo(state.maxOffset)
            }
        }

        ComposePosition.Top -> {
            if (fraction > 0.5f) {
                state.animateTo(state.minOffset)
            } else {
                state.animateTo(state.maxOffset)
            }
        }

        ComposePosition.Bottom -> {
            if (fraction > 0.5f) {
                state.animateTo(state.maxOffset)
            } else {
                state.animateTo(state.minOffset)
            }
        }
    }
    // Runs after whichever animateTo branch was taken, so onSettle gets the same state object in
    // all four positions.
    onSettle(state)
}

/**
 * Measures how far currentOffset is from the anchor for this position. End and Bottom use
 * maxOffset, and Start and Top use minOffset.
 */
private fun remainingDistance(
    state: SwipeState,
    position: ComposePosition
): Float {
    val current = state.currentOffset
    val target = when (position) {
        ComposePosition.End,
        ComposePosition.Bottom -> state.maxOffset

        ComposePosition.Start,
        ComposePosition.Top -> state.minOffset
    }
    // Example for End with maxOffset 200: currentOffset 50 gives -150, and currentOffset 200 gives
    // 0, which leaves the content unshifted.
    return current - target
}
