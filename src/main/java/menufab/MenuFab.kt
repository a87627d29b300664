/*
 * Shows a floating action button that toggles a shared expansion state and, while expanded, a
 * column of small buttons with optional labels stacked above it, all aligned to the end edge. Each
 * item's label and small button share one click action that collapses the menu before passing the
 * item on. Item colours arrive as packed Long values and are turned into Compose colours.
 */
package menufab

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The Long's bits are taken as Compose's packed colour value, not as an ARGB integer.
 */
private fun color(value: Long) = Color(value.toULong())

/**
 * A floating button with [icon] that opens the [items] above it; tapping an item (or its label)
 * closes the menu and passes the item to [onItemClick].
 */
@Suppress("UNCHECKED_CAST")
@JvmName("MenuFab")
@Composable
fun MenuFab(
    icon: ImageVector,
    items: List<MenuFabItem>,
    modifier: Modifier = Modifier,
    state: MenuFabState = MenuFabStateKt.rememberMenuFabState(currentComposer, 0),
    fabBackgroundColor: Color = MaterialTheme.colorScheme.primary,
    fabIconColor: Color = Color.White,
    showLabels: Boolean = true,
    onItemClick: (MenuFabItem) -> Unit
) {
    val expansion = state.state
    val expanded = expansion.value == MenuFabExpansion.Expanded
    Column(modifier, Arrangement.spacedBy(12.dp), Alignment.End) {
        // Items are composed only while expanded; the shared click sets the state to Collapsed
        // before calling onItemClick, so the callback runs with the menu already closed.
        if (expanded) items.forEach { item ->
            val click = {
                expansion.value = MenuFabExpansion.Collapsed
                onItemClick(item)
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (showLabels) Text(
                    item.label,
                    Modifier.clickable(onClick = click)
                        .background(color(item.labelBackgroundColor), RoundedCornerShape(4.dp))
                        .padding(8.dp, 4.dp),
                    color(item.labelTextColor)
                )
                // An item whose packed background is Unspecified falls back to the main button's
                // colour; its icon is invoked as composable content.
                SmallFloatingActionButton(
                    click,
                    containerColor = color(item.fabBackgroundColor).takeOrElse { fabBackgroundColor },
                    contentColor = color(item.srcIconColor)
                ) { (item.icon as @Composable () -> Unit)() }
            }
        }
        // Emitted last, so the main button sits below the items in the column.
        FloatingActionButton(
            { expansion.value = if (expanded) MenuFabExpansion.Collapsed else MenuFabExpansion.Expanded },
            containerColor = fabBackgroundColor
        ) { Icon(icon, null, tint = fabIconColor) }
    }
}
