/*
 * Stores the chosen index in shared state, then passes the same index to the selection callback.
 */
package app.home.view

import androidx.compose.runtime.MutableIntState as r1_2

class IndexSelectionAction(private val state: r1_2, private val onSelect: (Int) -> Unit) {
    fun selectAndNotify(index: Int) {
        state.intValue = index
        onSelect(index)
    }
}
