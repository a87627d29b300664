/*
 * Suspends until a lifecycle reaches STARTED, adding a one-shot observer and removing it in
 * finally, whether the wait ends by resumption or cancellation.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until this lifecycle is at least STARTED; the observer is always removed afterwards. */
suspend fun Lifecycle.awaitStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return

    var observer: DefaultLifecycleObserver? = null

    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startObserver = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    cont.resume(Unit)
                }
            }

            observer = startObserver
            // If the state reached STARTED after the early check, adding the observer dispatches
            // onStart immediately, so the wait cannot miss that transition.
            addObserver(startObserver)
        }
    } finally {
        observer?.let { removeObserver(it) }
    }
}
