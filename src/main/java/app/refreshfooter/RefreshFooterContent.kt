/*
 * Draws the 50dp footer row of a pull-up load-more area, with an optional tinted icon. The text
 * follows the state: the loading text while refreshing, the release text once a drag reaches the
 * threshold, and the load-more text otherwise.
 */
package app.refreshfooter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.refresh.RefreshLayoutState
import ui.refresh.RefreshState
import widget.RefreshTexts
import kotlin.math.abs

/** Footer of a load-more container: the footer icon (when bottomIndicatorEnabled) and what letting go does now. */
@Composable
fun RefreshFooterContent(
    refreshLayoutState: RefreshLayoutState,
    bottomIndicatorEnabled: Boolean,
    contentColor: Color,
    footerColor: Color,
    footerDrawable: Int,
) {
    val text = when (refreshLayoutState.refreshContentState.value) {
        RefreshState.Refreshing -> RefreshTexts.loadingText
        // The offset is compared by absolute value, so its sign does not matter. With a threshold
        // of 60, an offset of -40 still shows the load-more text, while -70, or exactly 60, shows
        // the release text.
        RefreshState.Dragging -> if (abs(refreshLayoutState.refreshContentOffset) < refreshLayoutState.refreshContentThreshold)
            RefreshTexts.loadMoreText else RefreshTexts.releaseLoadText
        else -> RefreshTexts.loadMoreText
    }
    Row(Modifier.fillMaxWidth().height(50.dp), Arrangement.Center, Alignment.CenterVertically) {
        if (bottomIndicatorEnabled) {
            Image(painterResource(footerDrawable), "", Modifier.size(20.dp), colorFilter = ColorFilter.tint(contentColor))
        }
        Text(text, color = footerColor)
    }
}
