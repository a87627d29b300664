/*
 * Callback that stores the view it receives in viewState, replacing any earlier one;
 * AttentionFlightCard passes it to imageCard.
 */
package app.home.view

import android.view.View
import androidx.compose.runtime.MutableState

internal class ViewCaptureSetter(
    private val viewState: MutableState<View?>
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        viewState.value = view
    }

}
