package menufab;

import ad.p_2;

import bd.h_2;

import l1.z1_2;

/**
 * Immutable menu entry; equality and hashing cover every field, so items differing in one colour
 * are distinct.
 */
public final class MenuFabItem {

    private final p_2 icon;
    private final String label;
    private final long srcIconColor;
    private final long labelTextColor;
    private final long labelBackgroundColor;
    private final long fabBackgroundColor;

    /**
     * The trailing marker is never read; it only gives this overload a signature distinct from the
     * private constructor.
     */
    public MenuFabItem(p_2 icon, String label, long srcIconColor,
            long labelTextColor, long labelBackgroundColor, long fabBackgroundColor,
            h_2 defaultConstructorMarker) {
        this(icon, label, srcIconColor, labelTextColor, labelBackgroundColor, fabBackgroundColor);
    }

    public final long getFabBackgroundColor() {
        return this.fabBackgroundColor;
    }

    public final p_2 getIcon() {
        return this.icon;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getLabelBackgroundColor() {
        return this.labelBackgroundColor;
    }

    public final long getLabelTextColor() {
        return this.labelTextColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuFabItem)) {
            return false;
        }
        MenuFabItem menuFabItem = (MenuFabItem) obj;
        // Fields are compared in the order hashCode folds them; add any new field to both.
        if (!bd.p_2.a(this.icon, menuFabItem.icon)) {
            return false;
        }
        if (!bd.p_2.a(this.label, menuFabItem.label)) {
            return false;
        }
        if (!z1_2.q(this.srcIconColor, menuFabItem.srcIconColor)) {
            return false;
        }
        if (!z1_2.q(this.labelTextColor, menuFabItem.labelTextColor)) {
            return false;
        }
        if (!z1_2.q(this.labelBackgroundColor, menuFabItem.labelBackgroundColor)) {
            return false;
        }
        return z1_2.q(this.fabBackgroundColor, menuFabItem.fabBackgroundColor);
    }

    @Override
    public int hashCode() {
        return ((((((((((this.icon.hashCode() * 31) + this.label.hashCode()) * 31) + z1_2.w(this.srcIconColor)) * 31) + z1_2.w(this.labelTextColor)) * 31) + z1_2.w(this.labelBackgroundColor)) * 31) + z1_2.w(this.fabBackgroundColor));
    }

    @Override
    public String toString() {
        String color = z1_2.x(this.srcIconColor);
        String color2 = z1_2.x(this.labelTextColor);
        String color3 = z1_2.x(this.labelBackgroundColor);
        return "MenuFabItem(icon=" + this.icon + ", label=" + this.label + ", srcIconColor=" + color + ", labelTextColor=" + color2 + ", labelBackgroundColor=" + color3 + ", fabBackgroundColor=" + z1_2.x(this.fabBackgroundColor) + ")";
    }

    private MenuFabItem(p_2 icon, String label, long srcIconColor, long labelTextColor, long labelBackgroundColor, long fabBackgroundColor) {
        bd.p_2.f(icon, "icon");
        bd.p_2.f(label, "label");
        this.icon = icon;
        this.label = label;
        this.srcIconColor = srcIconColor;
        this.labelTextColor = labelTextColor;
        this.labelBackgroundColor = labelBackgroundColor;
        this.fabBackgroundColor = fabBackgroundColor;
    }

    // Bits of the mask select which colours fall back to their defaults.
    public /* synthetic */ MenuFabItem(p_2 icon, String label, long srcIconColor, long labelTextColor, long labelBackgroundColor, long fabBackgroundColor, int mask, h_2 defaultConstructorMarker) {
        // Bit 4 resets srcIconColor, 8 labelTextColor, 16 labelBackgroundColor, 32
        // fabBackgroundColor. Bits 1 and 2 are never read, so icon and label always come from the
        // arguments. A mask of 12 gives both text colours the same default.
        this(icon, label, (mask & 4) != 0 ? z1_2.b.i() : srcIconColor, (mask & 8) != 0 ? z1_2.b.i() : labelTextColor, (mask & 16) != 0 ? z1_2.o(z1_2.b.a(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null) : labelBackgroundColor, (mask & 32) != 0 ? z1_2.b.h() : fabBackgroundColor, (h_2) null);
    }
}
