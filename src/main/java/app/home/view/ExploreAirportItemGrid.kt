/*
 * Draws one explore airport cell in a lazy grid: a rounded, tinted box showing the item's photo,
 * with a gradient label badge in its top-left corner. Remembered state for each cell holds the
 * image alpha, the last accepted click time and an interaction source. ExploreAirportClick reads
 * and writes the first two, so an accepted tap dims the photo for 100 ms, and taps are throttled
 * to one per 500 ms.
 */
package app.home.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.elmefen.R
import com.elmefen.model.ExploreAirportItemBO

internal class ExploreAirportItemGrid(
    private val items: List<ExploreAirportItemBO>
) {

    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // index comes from the grid and must lie within items, or the lookup throws
        // IndexOutOfBoundsException.
        val bo = items[index]
        // Alpha 1 means fully opaque; ExploreScrollAlpha sets it to 0.5 and back after a tap.
        val alpha = remember { mutableFloatStateOf(1f) }
        // 0 means no click has been accepted yet, so the first tap passes the throttle.
        val clickTime = remember { mutableLongStateOf(0L) }
        // Passing this source with indication = null means no ripple is drawn; the photo dim acts
        // as the tap feedback.
        val clickState = remember { MutableInteractionSource() }
        val modifier = Modifier
            .fillMaxWidth()
            .height(dimenDp(R.dimen.g))
            .clip(RoundedCornerShape(dimenDp(R.dimen.g0)))
            .background(colorRes(R.color.i).copy(alpha = 0.15f))
            .clickable(
                interactionSource = clickState,
                indication = null,
                onClick = ExploreAirportClick(500, clickTime, bo, alpha)
            )
        Box(modifier = modifier) {
            AsyncImage(
                model = bo.photoUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholderPainter(),
                contentScale = ContentScale.FillBounds,
                alpha = alpha.floatValue
            )
            // Label badge with a gradient background in the top-left corner
            Box(
                modifier = Modifier
                    .widthIn(min = dimenDp(R.dimen.c0))
                    .height(dimenDp(R.dimen.B))
                    .background(
                        brush = Brush.horizontalGradient(listOf(colorRes(R.color.P), colorRes(R.color.H))),
                        shape = RoundedCornerShape(topStart = dimenDp(R.dimen.g0), bottomEnd = dimenDp(R.dimen.g0))
                    )
                    .padding(horizontal = dimenDp(R.dimen.e0)),
                contentAlignment = Alignment.Center
            ) {
                // The label stays on one line and ends in an ellipsis when it is wider than the
                // badge.
                Text(
                    text = bo.content,
                    color = colorRes(R.color.G),
                    fontSize = dimenSp(R.dimen.h),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }

}
