/*
 * Lays out count indicator items in a line along the given orientation and draws the selected item
 * over them, centred at a point interpolated between two dots' centres. That point comes from the
 * sum of the two PageState values, read during layout. Indicator fills the slots with 6 dp circles
 * in two colours.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pager.PageState
import pager.PagerIndicatorScope

private object IndicatorScope : PagerIndicatorScope

/**
 * A row (or column) of [count] [indicator] items with the [selectedIndicator] drawn over the one at
 * [startState] + [endState], sliding between neighbours as the pages move.
 */
@JvmName("BannerIndicator")
@Composable
fun BannerIndicator(
    count: Int,
    startState: PageState,
    endState: PageState,
    indicator: @Composable (Int) -> Unit,
    selectedIndicator: @Composable PagerIndicatorScope.() -> Unit,
    modifier: Modifier = Modifier,
    spacing: Dp = 8.dp,
    orientation: Orientation = Orientation.Horizontal,
    reverseLayout: Boolean = false
) {
    // Children are emitted as the count dots followed by the selected item, so the measured list
    // holds count + 1 entries and its last entry is the selected item.
    Layout({
        repeat(count) { indicator(it) }
        IndicatorScope.selectedIndicator()
    }, modifier) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(loose) }
        val dots = placeables.take(count)
        val selected = placeables.last()
        val horizontal = orientation == Orientation.Horizontal
        fun main(p: androidx.compose.ui.layout.Placeable) = if (horizontal) p.width else p.height
        fun cross(p: androidx.compose.ui.layout.Placeable) = if (horizontal) p.height else p.width
        val gap = spacing.roundToPx()
        // Start offsets along the main axis, one per dot plus a trailing one: three 6 px dots with
        // an 8 px gap give 0, 14, 28, 42, so the length is 42 - 8 = 34.
        val starts = dots.runningFold(0) { acc, p -> acc + main(p) + gap }
        // With no dots the length is zero rather than minus one gap.
        val length = if (count == 0) 0 else starts[count] - gap
        val thickness = placeables.maxOf { cross(it) }
        // Centre of dot i on the main axis, mirrored when reverseLayout: in the example, dot 0
        // centres at 3, or at 31 when reversed.
        fun centre(i: Int) = (starts[i] + main(dots[i]) / 2f).let { if (reverseLayout) length - it else it }
        fun place(scope: androidx.compose.ui.layout.Placeable.PlacementScope, p: androidx.compose.ui.layout.Placeable, c: Float) {
            val m = (c - main(p) / 2f).toInt()
            val x = (thickness - cross(p)) / 2
            with(scope) { if (horizontal) p.place(m, x) else p.place(x, m) }
        }
        layout(if (horizontal) length else thickness, if (horizontal) thickness else length) {
            dots.forEachIndexed { i, p -> place(this, p, centre(i)) }
            if (count > 0) {
                // The selected item is placed after the dots, so it draws over them. With start 1
                // and end 0.4, position 1.4 lies between dots 1 and 2 and gives 17 + (31 - 17) *
                // 0.4 = 22.6; values outside 0..count - 1 are clamped.
                val position = (startState.value + endState.value).coerceIn(0f, count - 1f)
                val i = position.toInt()
                // On the last dot, next equals i, so the selected item stays on that dot.
                val next = minOf(i + 1, count - 1)
                place(this, selected, centre(i) + (centre(next) - centre(i)) * (position - i))
            }
        }
    }
}

/** Dots in two colours for [count] pages, following the given page and offset. */
@Composable
fun Indicator(
    count: Int,
    currentPage: () -> Int,
    pageOffset: () -> Float,
    selectedColor: Color,
    unselectedColor: Color,
    modifier: Modifier = Modifier,
    spacing: Dp = 8.dp,
    orientation: Orientation = Orientation.Horizontal
) = BannerIndicator(
    count, PageState { currentPage().toFloat() }, PageState(pageOffset),
    { Box(Modifier.size(6.dp).background(unselectedColor, CircleShape)) },
    { Box(Modifier.size(6.dp).background(selectedColor, CircleShape)) },
    modifier, spacing, orientation
)
