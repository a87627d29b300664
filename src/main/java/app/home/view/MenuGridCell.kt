/*
 * Draws one menu grid cell by looking up the item at the index and rendering it with a handler
 * that posts a menu click event.
 */
package app.home.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.elmefen.model.MenuTypeItemBO

class MenuGridCell(
    private val items: List<MenuTypeItemBO>,
    private val extName: String
) {
    @Composable
    fun drawCell(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        // Remembering keyed on item and extName keeps the same handler across recompositions until
        // either value changes.
        val onClick = remember(item, extName) { MenuItemClickAction(item, extName)::submitClick }
        menuTypeItem(item, onClick, false)
    }
}
