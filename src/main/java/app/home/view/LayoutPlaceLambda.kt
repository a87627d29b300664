/*
 * Places the measured content at the top-left corner and records its height in shared int state,
 * so code reading that state sees the last placed height.
 */
package app.home.view

import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.MutableIntState as r1_2

class LayoutPlaceLambda(private val placeable: Placeable, private val state: r1_2) {
    fun placeContent(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
        state.intValue = placeable.height
    }
}
