/*
 * Arranges child composables in wrapped lines, either rows filled left to right or columns filled
 * top to bottom, with optional spacing, alignment and a cap on the number of lines. FlowLayout
 * resolves defaults from a bit mask, converts the spacings to pixels, and remembers a measure
 * policy keyed on the inputs that policy reads. The policy measures each child, starts a new line
 * when the next child would overflow, sizes the layout, and hands the line data to
 * FlowLayoutPlacer for positioning. A restart scope replays the call when the group is
 * invalidated.
 */
package app.ui.flowlayout;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zenverio.groundservice.composewidget.JavaCompose;
import com.zenverio.groundservice.composewidget.JavaMeasurePolicy;

import kotlin.collections.MapsKt;

import util.CoerceKt;

import widget.PlaceableDefaults;

public abstract class FlowLayoutHost {
    /**
     * i3 holds one default bit per parameter in declaration order: 1 modifier, 2 orientation, 4
     * horizontal alignment, 8 vertical alignment, 16 and 32 the spacings f and f2, 64 the line cap
     * i, and 128 content. i2 gives each parameter a three-bit change slot starting at bit 1, so
     * modifier uses mask 14 and orientation 112; a slot value of 1 means unchanged, 2 changed and
     * 3 static.
     */
    public static final void FlowLayout(Modifier modifier, Orientation orientation, Alignment.Horizontal horizontal, Alignment.Vertical vertical, float f, float f2, int i, Function2 content, Composer composer, int i2, int i3) {
        int i6 = i2;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer startRestartGroup = composer.startRestartGroup(1269132307);
        int i5 = i3 & 1;
        // A defaulted parameter gets slot value 3 (written as 6 for modifier), so it never counts
        // as changed. When the caller left the slot at 0, the composer is asked and the slot
        // records 2 or 1.
        if (i5 != 0) {
            i6 = i2 | 6;
        } else if ((i2 & 14) == 0) {
            i6 = (startRestartGroup.changed(modifier) ? 4 : 2) | i2;
        }
        int i7 = i3 & 2;
        Orientation orientation2 = orientation;
        if (i7 != 0) {
            i6 |= 48;
        } else if ((i2 & 112) == 0) {
            i6 |= startRestartGroup.changed(orientation) ? 32 : 16;
        }
        int i8 = i3 & 4;
        Alignment.Horizontal horizontalAlignment = horizontal;
        if (i8 != 0) {
            i6 |= 384;
        } else if ((i2 & 896) == 0) {
            i6 |= startRestartGroup.changed(horizontal) ? 256 : 128;
        }
        int i9 = i3 & 8;
        Alignment.Vertical verticalAlignment = vertical;
        if (i9 != 0) {
            i6 |= 3072;
        } else if ((i2 & 7168) == 0) {
            i6 |= startRestartGroup.changed(vertical) ? 2048 : 1024;
        }
        int i10 = i3 & 16;
        if (i10 != 0) {
            i6 |= 24576;
        } else if ((57344 & i2) == 0) {
            i6 |= startRestartGroup.changed(f) ? 16384 : 8192;
        }
        if ((i3 & 32) != 0) {
            i6 |= 196608;
        } else if ((458752 & i2) == 0) {
            i6 |= startRestartGroup.changed(f2) ? 131072 : 65536;
        }
        if ((i3 & 64) != 0) {
            i6 |= 1572864;
        } else if ((3670016 & i2) == 0) {
            i6 |= startRestartGroup.changed(i) ? 1048576 : 524288;
        }
        // content has no default value, yet bit 128 still marks its slot static.
        if ((i3 & 128) != 0) {
            i6 |= 12582912;
        } else if ((i2 & 29360128) == 0) {
            i6 |= startRestartGroup.changedInstance(content) ? 8388608 : 4194304;
        }
        Modifier modifier2;
        // Nothing changed since the last composition: skip this group.
        if ((i6 & 23967451) == 4793490 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            // Defaults are applied only on this branch, after the skip test. For example, i3 = 64
            // leaves i at Integer.MAX_VALUE, so the measure loop never reaches a line cap.
            if (i5 != 0) {
                modifier2 = Modifier.Companion;
            } else {
                modifier2 = modifier;
            }
            if (i7 != 0) {
                orientation2 = Orientation.Horizontal;
            }
            if (i8 != 0) {
                horizontalAlignment = Alignment.Companion.getStart();
            }
            if (i9 != 0) {
                verticalAlignment = Alignment.Companion.getTop();
            }
            if (i10 != 0) {
                f = 0;
            }
            if ((i3 & 32) != 0) {
                f2 = 0;
            }
            if ((i3 & 64) != 0) {
                i = Integer.MAX_VALUE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1269132307, i6, -1, "com.zenverio.groundservice.composewidget.view.flow_layout.FlowLayout (FlowLayout.kt:63)");
            }
            // Spacings become whole pixels at the current density. In rows, px separates
            // neighbouring items and px2 separates rows; in columns, px2 separates items and px
            // separates columns.
            int px = JavaCompose.roundToPx((Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity()), f);
            int px2 = JavaCompose.roundToPx((Density) startRestartGroup.consume(CompositionLocalsKt.getLocalDensity()), f2);
            startRestartGroup.startReplaceableGroup(-625741475);
            // The policy is rebuilt on first composition, or when orientation, the line cap,
            // either pixel spacing or an alignment reports slot value 2; a static or unchanged
            // slot keeps the cached policy. content and modifier are not part of the key because
            // the policy never reads them.
            boolean z = (i6 & 112) == 32 | (i6 & 3670016) == 1048576 | startRestartGroup.changed(px) | startRestartGroup.changed(px2) | (i6 & 896) == 256
                    | (i6 & 7168) == 2048;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (z || rememberedValue == Composer.Companion.getEmpty()) {
                // The resolved values are copied into final locals because the anonymous policy
                // can only capture effectively final variables.
                final Orientation orientation3 = orientation2;
                final int i11 = i;
                final Alignment.Horizontal horizontal2 = horizontalAlignment;
                final Alignment.Vertical vertical2 = verticalAlignment;
                rememberedValue = new JavaMeasurePolicy() {
                    @Override
                    public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i14) {
                        return super.maxIntrinsicHeight(intrinsicMeasureScope, list, i14);
                    }

                    @Override
                    public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i14) {
                        return super.maxIntrinsicWidth(intrinsicMeasureScope, list, i14);
                    }

                    @Override
                    public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i14) {
                        return super.minIntrinsicHeight(intrinsicMeasureScope, list, i14);
                    }

                    @Override
                    public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i14) {
                        return super.minIntrinsicWidth(intrinsicMeasureScope, list, i14);
                    }

                    @Override
                    public final MeasureResult measure(MeasureScope Layout, List measurableList, Object j) {
                        Intrinsics.checkNotNullParameter(Layout, "$this$Layout");
                        Intrinsics.checkNotNullParameter(measurableList, "measurableList");
                        // The incoming maximum width wraps rows and the maximum height wraps
                        // columns.
                        int maxWidth = JavaCompose.maxWidth(j);
                        int maxHeight = JavaCompose.maxHeight(j);
                        boolean z4 = orientation3 == Orientation.Horizontal;
                        // Every child is measured with this copy of the constraints rather than
                        // with j itself.
                        Object Constraints$default = JavaCompose.copy(j, 0, 0);
                        ArrayList arrayList = new ArrayList();
                        ArrayList arrayList2 = new ArrayList();
                        ArrayList arrayList3 = new ArrayList();
                        int i14 = i11;
                        int i15 = px;
                        int i16 = px2;
                        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(measurableList, 10));
                        Iterator iterator = measurableList.iterator();
                        // i17 and i18 hold the width and height of the line being built, and i19
                        // holds its item count; the three lists collect the same values for each
                        // finished line.
                        int i17 = 0;
                        int i18 = 0;
                        int i19 = 0;
                        // Breaks the children into lines, recording each line's width, height and item count.
                        while (iterator.hasNext()) {
                            Measurable measurable = (Measurable) iterator.next();
                            Placeable empty;
                            // Once the number of finished lines reaches the cap, later children
                            // are not measured. They get PlaceableDefaults.empty, so the placeable
                            // list still has one entry per child.
                            if (arrayList3.size() >= i14) {
                                empty = PlaceableDefaults.empty;
                            } else {
                                empty = JavaCompose.measure(measurable, Constraints$default);
                                if (z4) {
                                    // A row breaks when it already has an item and adding this one
                                    // plus spacing exceeds maxWidth. With maxWidth 100, spacing 10
                                    // and widths 40, 40, 40, the first item gives 50. The second
                                    // checks 40 + 50 + 10 = 100, fits, and gives 100. The third
                                    // checks 150 and starts a new row, leaving rows of 100 and 50.
                                    if (i19 > 0 && empty.getWidth() + i17 + i15 > maxWidth) {
                                        arrayList.add(Integer.valueOf(i17));
                                        arrayList2.add(Integer.valueOf(i18));
                                        arrayList3.add(Integer.valueOf(i19));
                                        i18 = 0;
                                        i17 = 0;
                                        i19 = 0;
                                    }
                                    i19++;
                                    // Each item adds its spacing after itself, so a stored row
                                    // width includes one trailing spacing.
                                    i17 += empty.getWidth() + i15;
                                    i18 = Math.max(i18, empty.getHeight());
                                } else {
                                    // Columns mirror rows: the running height grows by each item's
                                    // height plus px2, and the column width is its widest item.
                                    if (i19 > 0 && i18 + empty.getHeight() + i16 > maxHeight) {
                                        arrayList.add(Integer.valueOf(i17));
                                        arrayList2.add(Integer.valueOf(i18));
                                        arrayList3.add(Integer.valueOf(i19));
                                        i17 = 0;
                                        i18 = 0;
                                        i19 = 0;
                                    }
                                    i19++;
                                    i17 = Math.max(i17, empty.getWidth());
                                    i18 += empty.getHeight() + i16;
                                }
                            }
                            // The placeable is kept in child order, and FlowLayoutPlacer walks
                            // this list with a single running index.
                            arrayList4.add(empty);
                        }
                        // The last line is recorded only while below the cap. With no children
                        // this yields one line of zero size and zero items. When the cap was
                        // already reached, the line in progress is dropped, so its children are
                        // measured but never placed.
                        if (arrayList3.size() < i11) {
                            arrayList.add(Integer.valueOf(i17));
                            arrayList2.add(Integer.valueOf(i18));
                            arrayList3.add(Integer.valueOf(i19));
                        }
                        int minWidth = JavaCompose.minWidth(j);
                        int width;
                        if (z4) {
                            // For rows, layout width is the widest row, or 0 if none were
                            // recorded. For columns, the column widths are summed with px between
                            // neighbours, so widths 30 and 50 with px 8 give 88.
                            Integer num = ArraysKt.maxOrNull(CollectionsKt.toIntArray(arrayList));
                            width = num != null ? num.intValue() : 0;
                        } else {
                            width = ArraysKt.sum(CollectionsKt.toIntArray(arrayList)) + Math.max(0, (arrayList.size() - 1) * px);
                        }
                        // The content width is bounded by the constraints' min and max width
                        // through CoerceKt.coerceIn.
                        int coerceIn = CoerceKt.coerceIn(minWidth, width, JavaCompose.maxWidth(j));
                        int minHeight = JavaCompose.minHeight(j);
                        int height;
                        if (z4) {
                            // Rows stack vertically, so row heights are summed with px2 between
                            // them; columns take the tallest column instead.
                            height = ArraysKt.sum(CollectionsKt.toIntArray(arrayList2)) + Math.max(0, (arrayList2.size() - 1) * px2);
                        } else {
                            Integer num = ArraysKt.maxOrNull(CollectionsKt.toIntArray(arrayList2));
                            height = num != null ? num.intValue() : 0;
                        }
                        int coerceIn2 = CoerceKt.coerceIn(minHeight, height, JavaCompose.maxHeight(j));
                        // The layout reports no alignment lines. Placement receives the per-line
                        // counts, widths and heights, the final layout size and the pixel
                        // spacings.
                        return Layout.layout(coerceIn, coerceIn2, MapsKt.emptyMap(),
                                new FlowLayoutPlacer(arrayList3, arrayList, arrayList2, z4, horizontal2, coerceIn, vertical2, coerceIn2, px2, px, arrayList4));
                    }
                };
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            // These three values are pushed into the UI node below; materializeModifier resolves
            // any composed modifiers against this composer.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, modifier2);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Only content's change slot survives this arithmetic. (i6 >> 21) & 14 moves it to
            // bits 1 to 3, and the shift by 6, mask 896 and later >> 6 & 14 bring it back. A
            // changed content (8388608) therefore reaches content as 4, and an unchanged one
            // (4194304) as 2.
            int i14 = ((((i6 >> 21) & 14) | ((i6 << 3) & 112)) << 6) & 896 | 6;
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // A new node is created on first insertion; on later compositions the existing node at
            // this position is reused.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer composer2 = startRestartGroup;
            JavaCompose.set(composer2, measurePolicy, companion.getSetMeasurePolicy());
            JavaCompose.set(composer2, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The composite key hash is cached in the slot table and applied to the node only when
            // the node is new or the hash differs from the cached one.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                composer2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                composer2.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            JavaCompose.set(composer2, materializeModifier, companion.getSetModifier());
            // content runs inside the node group, so whatever it emits becomes the children that
            // the measure policy receives.
            content.invoke(startRestartGroup, Integer.valueOf((i14 >> 6) & 14));
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        final Modifier modifier3 = modifier2;
        final Orientation orientation5 = orientation2;
        final Alignment.Horizontal horizontal3 = horizontalAlignment;
        final Alignment.Vertical vertical3 = verticalAlignment;
        final float f3 = f;
        final float f4 = f2;
        final int i15 = i;
        // A non-null scope means this group can be recomposed on its own and needs a way to call
        // FlowLayout again.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartGroupLambda extends Lambda implements Function2 {
                RestartGroupLambda() {
                    super(2);
                }

                public final void invoke(Composer composer3, int i16) {
                    // The replay passes the resolved values, i2 with bit 0 set and run through
                    // updateChangedFlags, and the original i3, so defaulted parameters resolve to
                    // the same values again.
                    FlowLayoutHost.FlowLayout(modifier3, orientation5, horizontal3, vertical3, f3, f4, i15, content, composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartGroupLambda());
        }
    }
}
