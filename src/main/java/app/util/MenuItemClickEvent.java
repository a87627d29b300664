/*
 * Immutable pair of a menu item and an extra name, with equals, hashCode and toString built from
 * both fields, so two events with equal parts compare equal.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import com.elmefen.model.MenuTypeItemBO;

public final class MenuItemClickEvent {

    private final MenuTypeItemBO item;

    private final String extName;

    public MenuItemClickEvent(MenuTypeItemBO item, String extName) {
        // Both fields are non-null once built, which lets hashCode call them directly.
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(extName, "extName");
        this.item = item;
        this.extName = extName;
    }

    public final String getExtName() {
        return this.extName;
    }

    public final MenuTypeItemBO getItem() {
        return this.item;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItemClickEvent)) {
            return false;
        }
        MenuItemClickEvent menuItemClickEvent = (MenuItemClickEvent) obj;
        // Both parts must match; areEqual also accepts two nulls, which the constructor already
        // rules out.
        return Intrinsics.areEqual(this.item, menuItemClickEvent.item) && Intrinsics.areEqual(this.extName, menuItemClickEvent.extName);
    }

    @Override
    public int hashCode() {
        // For example, item hash 2 and extName "a" (hash 97) give 2*31+97 = 159.
        return (this.item.hashCode() * 31) + this.extName.hashCode();
    }

    @Override
    public String toString() {
        return "MenuItemClickEvent(item=" + this.item + ", extName=" + this.extName + ")";
    }
}
