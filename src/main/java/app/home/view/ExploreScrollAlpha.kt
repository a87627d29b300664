/*
 * Suspends to flash an alpha state: it sets the state to half for 100 ms, then back to fully
 * opaque.
 */
package app.home.view

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

internal class ExploreScrollAlpha(
    private val alpha: MutableFloatState
) {

    suspend operator fun invoke() {
        alpha.floatValue = 0.5f
        delay(100)
        alpha.floatValue = 1f
    }

}
