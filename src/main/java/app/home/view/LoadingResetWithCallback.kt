/*
 * Runs whatever callback action holds at call time, waits 100 ms, clears loading, then calls
 * viewModel.loadRecommendState.
 */
package app.home.view

import androidx.compose.runtime.MutableState
import app.home.HomeViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class LoadingResetWithCallback(
    private val action: Ref.ObjectRef<() -> Unit>,
    private val loading: MutableState<Boolean>,
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke() {
        action.element.invoke()
        delay(100)
        loading.value = false
        viewModel.loadRecommendState()
    }

}
