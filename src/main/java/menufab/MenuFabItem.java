/*
 * Immutable value holding an icon function, a label and four colours kept as packed Compose colour
 * longs. Callers wanting default colours use the mask constructor, which fills the chosen colour
 * slots and reaches the private constructor through the marker constructor. The private
 * constructor rejects a null icon or label. equals, hashCode and toString each cover all six
 * fields.
 */
package menufab;

import com.zenverio.groundservice.composewidget.JavaCompose;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.graphics.Color;

public final class MenuFabItem {

    private final Function2 icon;
    private final String label;
    private final long srcIconColor;
    private final long labelTextColor;
    private final long labelBackgroundColor;
    private final long fabBackgroundColor;

    /**
     * Ignores the marker argument and forwards every value unchanged to the private constructor;
     * the mask constructor calls it with a null marker.
     */
    public MenuFabItem(Function2 icon, String label, long srcIconColor,
            long labelTextColor, long labelBackgroundColor, long fabBackgroundColor,
            DefaultConstructorMarker defaultConstructorMarker) {
        this(icon, label, srcIconColor, labelTextColor, labelBackgroundColor, fabBackgroundColor);
    }

    public final long getFabBackgroundColor() {
        return this.fabBackgroundColor;
    }

    public final Function2 getIcon() {
        return this.icon;
    }

    public final long getSrcIconColor() {
        return this.srcIconColor;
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
        // The constructor already rejects a null icon or label; the colours below are compared as
        // raw long values.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.icon, menuFabItem.icon)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, menuFabItem.label)) {
            return false;
        }
        if (this.srcIconColor != menuFabItem.srcIconColor) {
            return false;
        }
        if (this.labelTextColor != menuFabItem.labelTextColor) {
            return false;
        }
        if (this.labelBackgroundColor != menuFabItem.labelBackgroundColor) {
            return false;
        }
        return this.fabBackgroundColor == menuFabItem.fabBackgroundColor;
    }

    @Override
    public int hashCode() {
        // Folds the six fields with multiplier 31, matching the fields equals compares; icon and
        // label can be dereferenced because neither can be null.
        return ((((((((((this.icon.hashCode() * 31) + this.label.hashCode()) * 31) + Long.hashCode(this.srcIconColor)) * 31) + Long.hashCode(this.labelTextColor)) * 31) + Long.hashCode(this.labelBackgroundColor)) * 31) + Long.hashCode(this.fabBackgroundColor));
    }

    @Override
    public String toString() {
        // Colours go through JavaCompose.colorToString rather than printing as raw longs.
        String color = JavaCompose.colorToString(this.srcIconColor);
        String color2 = JavaCompose.colorToString(this.labelTextColor);
        String color3 = JavaCompose.colorToString(this.labelBackgroundColor);
        return "MenuFabItem(icon=" + this.icon + ", label=" + this.label + ", srcIconColor=" + color + ", labelTextColor=" + color2 + ", labelBackgroundColor=" + color3 + ", fabBackgroundColor=" + JavaCompose.colorToString(this.fabBackgroundColor) + ")";
    }

    private MenuFabItem(Function2 icon, String label, long srcIconColor, long labelTextColor, long labelBackgroundColor, long fabBackgroundColor) {
        // Throws before any field is set when icon or label is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(icon, "icon");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        this.icon = icon;
        this.label = label;
        this.srcIconColor = srcIconColor;
        this.labelTextColor = labelTextColor;
        this.labelBackgroundColor = labelBackgroundColor;
        this.fabBackgroundColor = fabBackgroundColor;
    }

    // Bits of the mask select which colours fall back to their defaults.
    public /* synthetic */ MenuFabItem(Function2 icon, String label, long srcIconColor, long labelTextColor, long labelBackgroundColor, long fabBackgroundColor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 20 (4 + 16) gives white for srcIconColor and JavaCompose.copy of black
        // with 0.6f for labelBackgroundColor, while labelTextColor and fabBackgroundColor keep the
        // passed values; bit 32 selects JavaCompose.unspecifiedColor, and no bit affects icon or
        // label.
        this(icon, label, (mask & 4) != 0 ? ColorKt.Color(0xFFFFFFFF) : srcIconColor, (mask & 8) != 0 ? ColorKt.Color(0xFFFFFFFF) : labelTextColor, (mask & 16) != 0 ? JavaCompose.copy(ColorKt.Color(0xFF000000), 0.6f) : labelBackgroundColor, (mask & 32) != 0 ? JavaCompose.unspecifiedColor : fabBackgroundColor, (DefaultConstructorMarker) null);
    }
}
