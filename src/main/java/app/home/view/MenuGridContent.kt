/*
 * Fills a lazy grid with one cell per menu item, keyed by item id and given a null content type,
 * and draws each cell through MenuGridCell.
 */
package app.home.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.elmefen.model.MenuTypeItemBO

class MenuGridContent(
    private val items: List<MenuTypeItemBO>,
    private val extName: String
) {
    fun buildGrid(scope: LazyGridScope) {
        val dataList = items
        val keyFn = MenuItemIdSelector
        val s = extName
        val contentTypeFn = NullKeyLambda
        // The arguments are the count, the key lookup, no span function and the content-type
        // lookup; duplicate ids would give duplicate keys, which lazy grids reject at runtime.
        scope.items(
            dataList.size,
            IndexedKeyMapper(keyFn = { keyFn(it as MenuTypeItemBO) }, items = dataList)::mapItem,
            null,
            IndexedContentTypeMapper(typeFn = contentTypeFn::invoke, items = dataList)::mapItem
        ) {
            MenuGridCell(dataList, s).drawCell(this, it)
        }
    }
}
