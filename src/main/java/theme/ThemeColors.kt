package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** Theme colours as painters, for widgets that paint a tint with Image. */
object ThemeColors {
    val primary: Painter
        @Composable get() = ColorPainter(MaterialTheme.colorScheme.primary)

    val onSurface: Painter
        @Composable get() = ColorPainter(MaterialTheme.colorScheme.onSurface)
}
