/*
 * Draws a vertical wheel picker over strings with a LazyColumn whose scroll state is kept in a
 * shared ValueSelectState. State and settings are seeded first. Flings become animated jumps to
 * whole rows, and each row styles itself by its distance from the middle row. Wrap mode repeats
 * the list 10000 times and starts halfway through, and overscroll effects are switched off.
 */
@file:JvmName("ValueSelectorKt")

package app.valueselector

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

val spacingSmall = 12.sp
val spacingMedium = 16.sp
val spacingLarge = 20.sp

val colorPrimary = Color.Black
val colorSecondary = Color.Gray
val colorHighlight = Color(0xFF0D8AFF)

/**
 * Row height: itemHeightPx below converts its own 50.dp literal, so the two must change together.
 */
val itemHeight = 50.dp

@JvmName("ValueSelector")
@Composable
fun ValueSelector(
    values: ArrayList<String>,
    state: ValueSelectState,
    modifier: Modifier = Modifier,
    itemOffset: Int = 0,
    wrapAround: Boolean = false,
    cacheSize: Int = 2,
    textSizes: ArrayList<TextUnit> = remember { arrayListOf(spacingMedium, spacingSmall) },
    textSize: TextUnit = spacingLarge,
    textColors: ArrayList<Color> = remember { arrayListOf(colorPrimary, colorSecondary) },
    highlightColor: Color = colorHighlight
) {
    // Runs again only when a key changes; the returned string is thrown away and the block is kept
    // for its effect on state.
    remember(itemOffset, state, values, cacheSize, wrapAround, textSizes, textColors) {
        // itemOffset only picks the start while state has no LazyListState; later reruns take the
        // index from state.
        val index = if (state.getState() == null) itemOffset else state.computeIndex()
        // Wrap example: 12 values, index 3 and cacheSize 2 give 60000 + 3 - 2 = 60001 as first
        // visible, so the middle row 60003 shows values[60003 % 12] = values[3].
        state.setState(
            LazyListState(
                firstVisibleItemIndex = if (!wrapAround) index else (values.size * 10000).div(2) + index - cacheSize
            )
        )
        state.setItemOffset(cacheSize)
        state.setCount(values.size)
        state.setWrapAround(wrapAround)
        // Throws IllegalStateException after state has already been updated.
        if (textSizes.size != cacheSize || textColors.size != cacheSize) {
            error("Size of [textSizes] and [textColors] must equals [cacheSize]")
        }
        ""
    }

    val density = LocalDensity.current
    val itemHeightPx = remember(density) { with(density) { 50.dp.toPx() } }

    val connection = remember {
        object : NestedScrollConnection {
            override suspend fun onPreFling(available: Velocity): Velocity {
                // Turns fling speed into a row count: 2000 px/s at 150 px per row gives round(2000
                // / 4 / 150) = 3 rows.
                val interval = round(abs(available.y.toDouble()) / 4 / itemHeightPx).toInt()
                val lazyListState = state.requireState()
                if (available.y > 0) {
                    lazyListState.animateScrollToItem(max(0, lazyListState.firstVisibleItemIndex - interval))
                } else {
                    lazyListState.animateScrollToItem(min((values.size) * 10000, lazyListState.firstVisibleItemIndex + interval))
                }
                // Returning all of available consumes the fling, so the snap animation is the only
                // motion.
                return available
            }
        }
    }

    // The index is the one this row would have as first visible item, so a row is highlighted
    // exactly when it sits cacheSize rows down, in the middle.
    val content: @Composable (Int, String) -> Unit = { index, item ->
        val lazyColumnStartState = state.requireState().firstVisibleItemIndex
        val pairTextPair = remember(lazyColumnStartState) {
            mutableStateOf(
                if (lazyColumnStartState == index) {
                    textSize to highlightColor
                } else {
                    // With cacheSize 2, distance 1 uses textSizes[0] and any larger distance uses
                    // the last entries.
                    val distance = abs(lazyColumnStartState - index)
                    if (distance < cacheSize) {
                        textSizes[distance - 1] to textColors[distance - 1]
                    } else {
                        textSizes.last() to textColors.last()
                    }
                }
            )
        }.value
        Box(
            modifier = Modifier.fillMaxWidth().height(itemHeight)
        ) {
            Text(
                text = item,
                modifier = Modifier.align(Alignment.Center),
                color = pairTextPair.second,
                fontSize = pairTextPair.first
            )
        }
    }

    ValueSelectorCompositionLocalProvider {
        // Room for the selected item plus cacheSize items above and below it
        Box(
            modifier = modifier.height(itemHeight * cacheSize * 2 + itemHeight).fillMaxWidth().nestedScroll(connection)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = state.requireState()
            ) {
                if (wrapAround) {
                    // A large virtual item count emulates endless scrolling
                    val size = values.size
                    // Position keys stay unique even though values repeat.
                    items(size * 10000, key = { it }) {
                        content(it - cacheSize, remember(it) { values[it % size] })
                    }
                } else {
                    // Empty slots so the first and last values can reach the middle
                    repeat(cacheSize) { item { Spacer(modifier = Modifier.height(itemHeight)) } }
                    // Values double as keys, so each must be distinct; LazyColumn rejects
                    // duplicate keys.
                    items(values.size, key = { values[it] }) {
                        content(it, values[it])
                    }
                    repeat(cacheSize) { item { Spacer(modifier = Modifier.height(itemHeight)) } }
                }
            }
        }
    }

}

/**
 * Null overscroll configuration turns off the overscroll effect inside content; the opt-in is
 * needed because that local is experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ValueSelectorCompositionLocalProvider(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null
    ) { content() }
}
