/*
 * Lays out one attention flight as a column: a header with a share action, then detail, summary
 * and a divider. After that, bo.inFlight picks either an info row fed by flightCount or an actions
 * block. Both branches draw the same AttentionFlightListContent built from list and onClick; only
 * the wrapper around it differs.
 */
package app.home.view

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.widget.VerticalSpacer
import com.elmefen.R
import com.elmefen.model.MyFlightItemBO

internal class AttentionFlightRow(
    private val bo: MyFlightItemBO,
    private val flightCount: State<Int>,
    private val context: Context,
    private val viewState: MutableState<View?>,
    private val list: List<Any?>,
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        Column {
            // Centers a child horizontally in this Column; only flightDetail gets it, since the
            // else branch declares its own modifier.
            val modifier = Modifier
                .align(Alignment.CenterHorizontally)

            // Built on every recomposition with the shared viewState, the holder that
            // ViewCaptureSetter fills in the card.
            val shareAction = ShareScreenshotAction(context, viewState, bo)
            flightHeader(
                bo = bo,
                shareAction = shareAction,
            )
            VerticalSpacer(dimenDp(R.dimen.e))
            flightDetail(bo = bo, modifier = modifier)
            flightSummary(bo = bo)

            divider()

            // Reading flightCount.value during composition makes this row recompose when the count
            // changes.
            if (bo.inFlight) {
                flightInfoRow(
                    trueState = flightCount.value,
                    bo = bo,
                    content = { AttentionFlightListContent(list, onClick).drawContent() }
                )
            } else {
                // When not in flight, the list content sits in a wrap-content Row, 20dp below the
                // actions.
                flightActions(bo = bo, content = {
                    val modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 20.dp)
                    Row(modifier = modifier) {
                        AttentionFlightListContent(list, onClick).drawContent()
                    }
                })
            }
        }
    }

}
