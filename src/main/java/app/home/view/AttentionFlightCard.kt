/*
 * Wraps the attention flight row in an image card. invoke passes the row as the card's content and
 * a ViewCaptureSetter that stores the card's view in viewState, the same holder the row hands to
 * its share action.
 */
package app.home.view

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.elmefen.model.MyFlightItemBO

internal class AttentionFlightCard(
    private val bo: MyFlightItemBO,
    private val flightCount: State<Int>,
    private val context: Context,
    private val viewState: MutableState<View?>,
    private val list: List<Any?>,
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // remember keeps one setter across recompositions, so the card is not handed a new capture
        // callback each time.
        imageCard(content = { AttentionFlightRow(bo, flightCount, context, viewState, list, onClick)() }, captureSetView = remember { ViewCaptureSetter(viewState) })
    }

}
