package style

import androidx.compose.ui.graphics.Color

/** Dot colours of a page indicator. */
object IndicatorStyle {
    val selectedColor = Color(0xFF1677FF)
    val unselectedColor = Color(0xFFD8D8D8)
}
