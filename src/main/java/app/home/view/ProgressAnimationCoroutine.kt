/*
 * Sets progress to 0.5, waits 100 ms, then sets it to 1; being suspend, it must run inside a
 * coroutine.
 */
package app.home.view

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

class ProgressAnimationCoroutine(private val progress: MutableFloatState) {
    suspend operator fun invoke() {
        progress.floatValue = 0.5f
        delay(100)
        progress.floatValue = 1f
    }
}
