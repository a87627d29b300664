package app.swipe

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import widget.ComposePosition
import kotlin.math.abs

/**
 * Holds the offset state of a pane.
 *
 * @param minOffset the lower bound of the offset.
 * @param maxOffset the upper bound of the offset.
 * @param composePosition the position of the pane.
 * @param coroutineScope the [CoroutineScope] used to launch the offset changes.
 * @param listener the listener that is notified by [notifyUpdate].
 */
class SwipeState internal constructor(
    val minOffset: Float,
    val maxOffset: Float,
    private val composePosition: ComposePosition,
    val coroutineScope: CoroutineScope,
    private val listener: ((SwipeState) -> Unit)?
) {
    /**
     * Whether this state represents a vertical pane.
     */
    val isVertical: Boolean = composePosition.isVertical

    /**
     * The [Animatable] that holds the offset of the pane.
     */
    val offsetAnimatable = Animatable(
        initialValue = if (composePosition == ComposePosition.Bottom || composePosition == ComposePosition.End) maxOffset else minOffset,
    )

    /**
     * The current offset of the pane.
     */
    val currentOffset: Float
        get() = offsetAnimatable.value

    /**
     * The absolute value of the current offset divided by the range between [minOffset] and [maxOffset].
     */
    val fraction: Float get() = abs(currentOffset / (maxOffset - minOffset))

    /**
     * Notifies the listener that the state has been updated.
     */
    fun notifyUpdate() {
        // Does nothing when no listener was given.
        listener?.invoke(this)
    }

    /**
     * Snaps the pane to the given offset.
     */
    fun snapTo(value: Float): Unit = coroutineScope.launch {
        // This runs in a launched coroutine and the Job is dropped, so the call returns before the
        // offset changes and callers cannot await or cancel it.
        offsetAnimatable.snapTo(value)
    }.run { }

    /**
     * Animates the pane to the given offset.
     */
    fun animateTo(value: Float): Unit = coroutineScope.launch {
        // Animatable runs one change at a time: a later snapTo or animateTo cancels this
        // animation, leaving the offset where it stopped.
        offsetAnimatable.animateTo(value)
    }.run { }
}
