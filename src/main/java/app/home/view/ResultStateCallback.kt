/*
 * Writes a callback's String result into Compose state so that readers of the state recompose.
 */
package app.home.view

import androidx.compose.runtime.MutableState
import callback.Callback

class ResultStateCallback(private val state: MutableState<String>) : Callback {
    override fun onResult(result: Any) {
        // A result that is not a String throws ClassCastException here, before the state is
        // touched.
        result as String
        state.value = result
    }

    override fun onFinish() {
        super<Callback>.onFinish()
    }
}
