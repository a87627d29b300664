/*
 * DateSelectState holds the year and month label lists and one ValueSelectState per wheel.
 * DateSelector lays three ValueSelector wheels side by side and starts each at the index of the
 * initial date. year, month and day read the wheels' chosen indices, fall back to the initial
 * values while a wheel's state is still null, and clamp the day to the month's length. The day
 * list is rebuilt only when that length changes.
 */
package dateselector

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.valueselector.ValueSelectState
import app.valueselector.ValueSelector
import app.valueselector.colorHighlight
import app.valueselector.colorPrimary
import app.valueselector.colorSecondary
import app.valueselector.spacingLarge
import app.valueselector.spacingMedium
import app.valueselector.spacingSmall
import java.util.Calendar

/** The date a [DateSelector] starts at and the one it shows now; years run [minYear]..[maxYear]. */
class DateSelectState @JvmOverloads constructor(
    internal val initialYear: Int,
    internal val initialMonth: Int,
    internal val initialDay: Int,
    val minYear: Int = initialYear - 100,
    val maxYear: Int = initialYear + 100
) {
    /**
     * Index i of this list is year minYear + i, so with the default bounds there are 201 entries.
     */
    internal val years = ArrayList((minYear..maxYear).map { it.toString() })
    internal val months = ArrayList((1..12).map { it.toString() })
    internal val yearState = ValueSelectState()
    internal val monthState = ValueSelectState()
    internal val dayState = ValueSelectState()

    /**
     * Derived from the wheel index, e.g. index 3 with minYear M gives M + 3.
     */
    val year: Int get() = if (yearState.state == null) initialYear else minYear + yearState.computeIndex()
    val month: Int get() = if (monthState.state == null) initialMonth else monthState.computeIndex() + 1
    /**
     * Clamped to the month's length, so day 31 followed by a switch to April reads as 30.
     */
    val day: Int get() = if (dayState.state == null) initialDay else minOf(dayState.computeIndex() + 1, daysIn(year, month))

    /**
     * clear() drops the current time fields before setting the date; Calendar months are
     * zero-based, hence month - 1; February of a leap year gives 29.
     */
    internal fun daysIn(year: Int, month: Int): Int =
        Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
}

/** Year, month and day wheels side by side; the day wheel follows the chosen month. */
@JvmName("DateSelector")
@Composable
fun DateSelector(
    state: DateSelectState,
    modifier: Modifier = Modifier,
    wrapAround: Boolean = false,
    cacheSize: Int = 2,
    textSizes: ArrayList<TextUnit> = remember { arrayListOf(spacingMedium, spacingSmall) },
    textSize: TextUnit = spacingLarge,
    textColors: ArrayList<Color> = remember { arrayListOf(colorPrimary, colorSecondary) },
    highlightColor: Color = colorHighlight
) {
    Row(modifier) {
        val wheel = Modifier.weight(1f)
        // Start indexes follow the list layouts: initialYear - minYear for years, initialMonth - 1
        // for months.
        ValueSelector(state.years, state.yearState, wheel, state.initialYear - state.minYear, wrapAround, cacheSize, textSizes, textSize, textColors, highlightColor)
        ValueSelector(state.months, state.monthState, wheel, state.initialMonth - 1, wrapAround, cacheSize, textSizes, textSize, textColors, highlightColor)
        // Read from the wheels during composition, so it reflects the year and month currently
        // chosen.
        val count = state.daysIn(state.year, state.month)
        // Keyed on count, so the list is rebuilt only when the month length changes, e.g. from 31
        // to 30.
        val days = remember(count) { ArrayList((1..count).map { it.toString() }) }
        // The day wheel starts at initialDay - 1, because its labels begin at 1.
        ValueSelector(days, state.dayState, wheel, state.initialDay - 1, wrapAround, cacheSize, textSizes, textSize, textColors, highlightColor)
    }
}
