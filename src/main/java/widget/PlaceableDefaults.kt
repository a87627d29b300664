package widget

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

object PlaceableDefaults {
    /** A zero-sized placeable that draws nothing, for slots a layout leaves empty. */
    @JvmField
    val empty: Placeable = object : Placeable() {
        override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified

        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {}
    }
}
