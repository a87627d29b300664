/*
 * Works like the nullable-list variant but is typed to flight items; only the list size reaches
 * the action row.
 */
package app.home.view

import androidx.compose.runtime.Composable
import com.elmefen.model.MyFlightItemBO

class AttentionFlightListContentAlt(
    private val items: List<MyFlightItemBO>,
    private val content: () -> Unit
) {
    @Composable
    fun drawContent() {
        actionRow(items.size, content)
    }
}
