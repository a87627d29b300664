/*
 * Supplies a menu item's id for use as its lazy grid key.
 */
package app.home.view

import com.elmefen.model.MenuTypeItemBO

object MenuItemIdSelector {
    operator fun invoke(item: MenuTypeItemBO) = item.id
}
