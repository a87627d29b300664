/*
 * Draws an action row from the item count and the content callback; the items themselves are never
 * read.
 */
package app.home.view

import androidx.compose.runtime.Composable
import com.elmefen.model.MyFlightItemBO

class AttentionFlightListContent(
    private val items: List<Any?>,
    private val content: () -> Unit
) {
    @Composable
    fun drawContent() {
        actionRow(items.size, content)
    }
}
