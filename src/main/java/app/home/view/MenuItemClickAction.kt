/*
 * Holds a menu item and extName so that a click posts a menu click event carrying both.
 */
package app.home.view

import com.elmefen.model.MenuTypeItemBO
import app.util.MenuItemClickEvent as MenuClickEvent
import app.util.CommonExtKt.postEvent

class MenuItemClickAction(private val item: MenuTypeItemBO, private val extName: String) {
    fun submitClick() {
        postEvent(MenuClickEvent(item, extName))
    }
}
