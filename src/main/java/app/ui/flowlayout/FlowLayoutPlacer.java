/*
 * Places the children measured by FlowLayoutHost's policy, line by line. It walks the per-line
 * item counts and picks where each line starts from the alignment and the final layout size. It
 * then places that line's items in a row or column, advancing by each item's size plus spacing,
 * and steps to the next line. One running index links the counts to the flat placeable list, so
 * the counts must cover a prefix of that list in child order.
 */
package app.ui.flowlayout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FlowLayoutPlacer extends Lambda implements Function1 {
    /**
     * Items per line; their sum must not exceed the placeable count, since items are fetched by a
     * running index.
     */
    final ArrayList $lineItemCounts;
    /**
     * Holds each line's width in both orientations, while $lineCrossSizes holds each line's
     * height.
     */
    final ArrayList $lineMainSizes;
    final ArrayList $lineCrossSizes;
    final boolean $isHorizontal;
    final Alignment.Horizontal $horizontalAlignment;
    /**
     * $maxWidth and $maxHeight are the final layout size chosen by the measure pass, not the
     * constraint maxima.
     */
    final int $maxWidth;
    final Alignment.Vertical $verticalAlignment;
    final int $maxHeight;
    final int $verticalSpacing;
    final int $horizontalSpacing;
    final List $placeables;

    /**
     * Argument order differs from field order: the spacings arrive vertical first, then
     * horizontal.
     */
    FlowLayoutPlacer(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, boolean z, Alignment.Horizontal horizontal, int i, Alignment.Vertical vertical, int i2, int i3, int i4, List list) {
        super(1);
        this.$lineItemCounts = arrayList;
        this.$lineMainSizes = arrayList2;
        this.$lineCrossSizes = arrayList3;
        this.$isHorizontal = z;
        this.$horizontalAlignment = horizontal;
        this.$maxWidth = i;
        this.$verticalAlignment = vertical;
        this.$maxHeight = i2;
        this.$verticalSpacing = i3;
        this.$horizontalSpacing = i4;
        this.$placeables = list;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }

    // Positions each line by the alignment, then places its items one after another along the main axis.
    public final void invoke(Placeable.PlacementScope placementScope) {
        Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
        Iterable iterable = this.$lineItemCounts;
        ArrayList arrayList = this.$lineMainSizes;
        ArrayList arrayList2 = this.$lineCrossSizes;
        boolean z = this.$isHorizontal;
        Alignment.Horizontal horizontal = this.$horizontalAlignment;
        int i = this.$maxWidth;
        Alignment.Vertical vertical = this.$verticalAlignment;
        int i2 = this.$maxHeight;
        int i3 = this.$verticalSpacing;
        int i4 = this.$horizontalSpacing;
        List placeables = this.$placeables;
        int i9 = 0;
        int i13 = 0;
        int i6 = 0;
        int i14 = 0;
        for (Object obj : iterable) {
            int i10 = i6 + 1;
            // Guards the line index the same way an indexed Kotlin loop does; it only fires after
            // int overflow.
            if (i6 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int intValue = ((Number) obj).intValue();
            Object obj2 = arrayList.get(i6);
            Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
            int intValue2 = ((Number) obj2).intValue();
            Object obj3 = arrayList2.get(i6);
            Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
            int intValue3 = ((Number) obj3).intValue();
            // In a row layout, the x start comes from the horizontal alignment against the line
            // width: with layout width 200 and line width 150, it is 25 when centered and 50 at
            // the end. In a column layout, the y start follows the vertical alignment against the
            // line height.
            if (z) {
                Alignment.Companion companion = Alignment.Companion;
                if (Intrinsics.areEqual(horizontal, companion.getStart())) {
                    i13 = 0;
                } else if (Intrinsics.areEqual(horizontal, companion.getCenterHorizontally())) {
                    i13 = (i - intValue2) / 2;
                } else if (Intrinsics.areEqual(horizontal, companion.getEnd())) {
                    i13 = i - intValue2;
                }
            } else {
                Alignment.Companion companion2 = Alignment.Companion;
                if (Intrinsics.areEqual(vertical, companion2.getTop())) {
                    i14 = 0;
                } else if (Intrinsics.areEqual(vertical, companion2.getCenterVertically())) {
                    i14 = (i2 - intValue3) / 2;
                } else if (Intrinsics.areEqual(vertical, companion2.getBottom())) {
                    i14 = i2 - intValue3;
                }
            }
            // i9 runs across all lines, so item k of line n is the placeable that follows every
            // item of the earlier lines.
            for (int i15 = 0; i15 < intValue; i15++) {
                Placeable placeable = (Placeable) placeables.get(i9);
                int i17;
                // In a column layout, each item is shifted sideways inside its column by the
                // vertical alignment: center uses half the spare column width and bottom uses all
                // of it.
                if (!z) {
                    Alignment.Companion companion3 = Alignment.Companion;
                    if (!Intrinsics.areEqual(vertical, companion3.getTop())) {
                        if (Intrinsics.areEqual(vertical, companion3.getCenterVertically())) {
                            i17 = (intValue2 - placeable.getWidth()) / 2;
                        } else if (Intrinsics.areEqual(vertical, companion3.getBottom())) {
                            i17 = intValue2 - placeable.getWidth();
                        } else {
                            i17 = 0;
                        }
                    } else {
                        i17 = 0;
                    }
                } else {
                    i17 = 0;
                }
                int i16;
                // In a row layout, each item is shifted down inside its row by the horizontal
                // alignment: row height 40 and item height 20 give 10 when centered and 20 at the
                // end.
                if (z) {
                    Alignment.Companion companion4 = Alignment.Companion;
                    if (!Intrinsics.areEqual(horizontal, companion4.getStart())) {
                        if (Intrinsics.areEqual(horizontal, companion4.getCenterHorizontally())) {
                            i16 = (intValue3 - placeable.getHeight()) / 2;
                        } else if (Intrinsics.areEqual(horizontal, companion4.getEnd())) {
                            i16 = intValue3 - placeable.getHeight();
                        } else {
                            i16 = 0;
                        }
                    } else {
                        i16 = 0;
                    }
                } else {
                    i16 = 0;
                }
                // placeRelative mirrors the x position in right-to-left layouts.
                placementScope.placeRelative(placeable, i13 + i17, i14 + i16, 0.0f);
                // The next item starts after this one plus the main-axis spacing.
                if (z) {
                    i13 += placeable.getWidth() + i4;
                } else {
                    i14 += placeable.getHeight() + i3;
                }
                i9++;
            }
            if (z) {
                // After a line, the cross-axis position moves past that line and the spacing
                // between lines.
                i14 += ((Number) arrayList2.get(i6)).intValue() + i3;
            } else {
                i13 += ((Number) arrayList.get(i6)).intValue() + i4;
            }
            i6 = i10;
        }
    }
}
