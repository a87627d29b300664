/*
 * Works like LoadingResetWithCallback but without the view model call: it runs the callback in
 * action, waits 100 ms, then clears loading.
 */
package app.home.view

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class ResetLoadingCoroutine(
    private val action: Ref.ObjectRef<() -> Unit>,
    private val loading: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        action.element.invoke()
        delay(100)
        loading.value = false
    }

}
