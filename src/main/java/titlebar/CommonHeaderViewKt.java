/*
 * Draws a Jetpack Compose title bar: a Box placed below the status bar holds a debounced back icon
 * at the start, the title text in the centre, and a Row at the end where caller-supplied content
 * is emitted. The method follows the Compose compiler's calling convention: i5 carries
 * per-parameter change state and i6 marks which parameters take defaults. When nothing has changed
 * the body is skipped. On recomposition, the restart lambda calls the method again with the values
 * it has already defaulted.
 */
package titlebar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.BarUtils;
import com.zenverio.groundservice.composewidget.R;

import compose.util.ColorExtensionKt;
import compose.util.ComposeBridges;
import compose.util.SizeExtensionKt;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.foundation.ImageKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.Updater;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/* compiled from: CommonHeaderView.kt */
public abstract class CommonHeaderViewKt {

    /**
     * Each parameter owns a 3-bit slot in i5 starting at bit 1: title uses bits 1-3, i uses bits
     * 4-6, and so on up to headerContent at bits 22-24. In a slot, 0b001 means unchanged, 0b010
     * changed and 0b011 static. Bit 0 is set by the restart lambda below. Bit n of i6 is set when
     * parameter n was omitted.
     */
    public static final void commonTitleView(String title, int i, int i2, int i3,
                                             int i4, Painter painter, final Function0<Unit> onBack,
                                             Function3<? super RowScope, ? super Composer, ? super Integer, Unit> headerContent,
                                             Composer composer, final int i5, final int i6) {
        int i7 = i5;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composeJStartRestartGroup = composer.startRestartGroup(1212475618);
        if ((i6 & 1) != 0) {
            i7 |= 6;
        } else if ((i5 & 14) == 0) {
            // This runs only when the caller left the slot unknown; for example, a new title
            // writes 4 (0b010 in bits 1-3) and an equal one writes 2.
            i7 |= composeJStartRestartGroup.changed(title) ? 4 : 2;
        }
        if ((i5 & 112) == 0) {
            i7 |= (i6 & 2) == 0 && composeJStartRestartGroup.changed(i) ? 32 : 16;
        }
        if ((i5 & 896) == 0) {
            i7 |= (i6 & 4) == 0 && composeJStartRestartGroup.changed(i2) ? 256 : 128;
        }
        if ((i5 & 7168) == 0) {
            i7 |= (i6 & 8) == 0 && composeJStartRestartGroup.changed(i3) ? 2048 : 1024;
        }
        if ((57344 & i5) == 0) {
            i7 |= (i6 & 16) == 0 && composeJStartRestartGroup.changed(i4) ? 16384 : 8192;
        }
        // painter gets no change check: its slot is set to unchanged only when it is defaulted,
        // otherwise it stays unknown and the skip test below cannot pass.
        if ((i6 & 32) != 0) {
            i7 |= 65536;
        }
        if ((i6 & 64) != 0) {
            // A defaulted lambda is marked static (0b011 shifted to bit 19), while an explicit one
            // is compared by instance.
            i7 |= 1572864;
        } else if ((3670016 & i5) == 0) {
            i7 |= composeJStartRestartGroup.changedInstance(onBack) ? 1048576 : 524288;
        }
        if ((i6 & 128) != 0) {
            i7 |= 12582912;
        } else if ((i5 & 29360128) == 0) {
            i7 |= composeJStartRestartGroup.changedInstance(headerContent) ? 8388608 : 4194304;
        }
        // The mask 23967451 keeps bit 0 and the outer two bits of every slot, and 4793490 is every
        // slot set to 0b001. So the body is skipped only when painter was defaulted, the restart
        // bit is clear, every parameter is unchanged or static, and the composer allows skipping.
        if ((i6 & 32) != 32 || (23967451 & i7) != 4793490 || !composeJStartRestartGroup.getSkipping()) {
            composeJStartRestartGroup.startDefaults();
            // Defaults are computed on a normal call. A restart call (bit 0 set) already carries
            // the defaulted values, so unless the defaults were invalidated it skips this group
            // and keeps them.
            if ((i5 & 1) == 0 || composeJStartRestartGroup.getDefaultsInvalid()) {
                if ((i6 & 2) != 0) {
                    i = R.color.f;
                    // Clearing the slot (-113 is ~112) marks i as unknown, since the default was
                    // never compared with the previous value; the masks below do the same for i2,
                    // i3 and i4.
                    i7 &= -113;
                }
                if ((i6 & 4) != 0) {
                    i2 = R.color.b;
                    i7 &= -897;
                }
                if ((i6 & 8) != 0) {
                    i3 = R.dimen.g;
                    i7 &= -7169;
                }
                if ((i6 & 16) != 0) {
                    i4 = R.color.f;
                    i7 &= -57345;
                }
                if ((i6 & 32) != 0) {
                    painter = null;
                }
                if ((i6 & 128) != 0) {
                    headerContent = CommonHeaderSingletons.INSTANCE.getHeaderLambda();
                }
            } else {
                // The slots of defaulted values are cleared here as well, matching the first
                // branch.
                composeJStartRestartGroup.skipToGroupEnd();
                if ((i6 & 2) != 0) {
                    i7 &= -113;
                }
                if ((i6 & 4) != 0) {
                    i7 &= -897;
                }
                if ((i6 & 8) != 0) {
                    i7 &= -7169;
                }
                if ((i6 & 16) != 0) {
                    i7 &= -57345;
                }
            }
            composeJStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1212475618, i7, -1, "com.zenverio.groundservice.composewidget.view.title_bar.commonTitleView (CommonHeaderView.kt:47)");
            }
            // The status bar height feeds the bar's top padding; the bar's height comes from
            // dimension resource i3 and its background from colour resource i2. Each (i7 >> n) &
            // 14 moves that parameter's slot down to bits 1-3, the first slot of the called
            // helper; for example, i3 sits in bits 10-12, so >> 9 lands it in bits 1-3.
            int statusBarHeight = BarUtils.getStatusBarHeight();
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierBackground$default = ComposeBridges.background(SizeKt.fillMaxWidth(ComposeBridges.height(ComposeBridges.padding(companion, 0.0f, SizeExtensionKt.pxToDp(statusBarHeight, composeJStartRestartGroup, 0), 0.0f, 0.0f), SizeExtensionKt.dimenToDp(i3, composeJStartRestartGroup, (i7 >> 9) & 14)), 1.0f), ColorExtensionKt.toComposeColor(i2, composeJStartRestartGroup, (i7 >> 6) & 14));
            Alignment.Companion companion2 = Alignment.Companion;
            // A top-start Box that does not propagate minimum constraints; the lines up to the
            // last endNode emit its layout node directly.
            MeasurePolicy measurePolicyMaybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion2.getTopStart(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composeJStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composeJStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composeJStartRestartGroup, modifierBackground$default);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion3.getConstructor();
            if (!(composeJStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composeJStartRestartGroup.startReusableNode();
            // A node is created on first composition and reused on later passes. Its measure
            // policy, composition locals, key hash and modifier are then written to it.
            if (composeJStartRestartGroup.getInserting()) {
                composeJStartRestartGroup.createNode(constructor);
            } else {
                composeJStartRestartGroup.useNode();
            }
            Composer composerM1079constructorimpl = composeJStartRestartGroup;
            ComposeBridges.set(composerM1079constructorimpl, measurePolicyMaybeCachedBoxMeasurePolicy, companion3.getSetMeasurePolicy());
            ComposeBridges.set(composerM1079constructorimpl, currentCompositionLocalMap, companion3.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion3.getSetCompositeKeyHash();
            // The key hash is pushed to the node only on insert or when it differs from the
            // remembered value, which avoids redundant updates.
            if (composerM1079constructorimpl.getInserting() || !Intrinsics.areEqual(composerM1079constructorimpl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                composerM1079constructorimpl.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                composerM1079constructorimpl.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            ComposeBridges.set(composerM1079constructorimpl, modifierMaterialize, companion3.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // Kept in its own group because painterResource is a composable call that runs only
            // when no painter was passed.
            composeJStartRestartGroup.startReplaceableGroup(-950228178);
            Painter backPainter = painter == null ? PainterResources_androidKt.painterResource(R.drawable.b, composeJStartRestartGroup, 0) : painter;
            composeJStartRestartGroup.endReplaceableGroup();
            float fDimenToDp = SizeExtensionKt.dimenToDp(i3, composeJStartRestartGroup, (i7 >> 9) & 14);
            float f10 = (float) 4;
            // The icon is a square 4 dp smaller than the bar height (a 48 dp bar gives a 44 dp
            // icon), held at the vertical centre of the start edge.
            Modifier modifierAlign = boxScope.align(ComposeBridges.size(companion, fDimenToDp - f10), companion2.getCenterStart());
            composeJStartRestartGroup.startReplaceableGroup(271541866);
            composeJStartRestartGroup.startReplaceableGroup(-2073473551);
            Object objRememberedValue = composeJStartRestartGroup.rememberedValue();
            Composer.Companion companion4 = Composer.Companion;
            if (objRememberedValue == companion4.getEmpty()) {
                // Time of the last accepted click, remembered across recompositions; starting at 0
                // lets the first click through.
                objRememberedValue = SnapshotLongStateKt.mutableLongStateOf(0L);
                composeJStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            final MutableLongState mutableLongState = (MutableLongState) objRememberedValue;
            composeJStartRestartGroup.endReplaceableGroup();
            composeJStartRestartGroup.startReplaceableGroup(-2073470763);
            Object objRememberedValue2 = composeJStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == companion4.getEmpty()) {
                // Remembered so that the clickable keeps one interaction source across
                // recompositions.
                objRememberedValue2 = InteractionSourceKt.MutableInteractionSource();
                composeJStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) objRememberedValue2;
            composeJStartRestartGroup.endReplaceableGroup();
            final class BackClickLambda extends Lambda implements Function0 {
                BackClickLambda() {
                    super(0);
                }

                // Ignores clicks that come within 500 ms of the last handled one
                public final void onClickDebounced() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // With the last accepted click at 10000, a click at 10300 gives 9800 and is
                    // dropped, while one at 10500 gives 10000 and runs. The time is stored only
                    // after onBack returns.
                    if (currentTimeMillis - 500 >= mutableLongState.getLongValue()) {
                        onBack.invoke();
                        mutableLongState.setLongValue(currentTimeMillis);
                    }
                }

                @Override
                public Object invoke() {
                    onClickDebounced();
                    return Unit.INSTANCE;
                }
            }
            Modifier modifierClickable = ComposeBridges.clickable(modifierAlign, mutableInteractionSource, null, true, null, null, new BackClickLambda());
            composeJStartRestartGroup.endReplaceableGroup();
            // The default mask 40 (bits 3 and 5) makes Image use its own alignment and alpha, so
            // the null and 0.0f passed for them are not used. FillWidth scales the painter to the
            // icon width, and colour resource i4 supplies the tint.
            ImageKt.Image(backPainter, null, modifierClickable, null, ContentScale.Companion.getFillWidth(), 0.0f, ComposeBridges.tint(ColorExtensionKt.toComposeColor(i4, composeJStartRestartGroup, (i7 >> 12) & 14)), composeJStartRestartGroup, 24632, 40);
            long composeColor = ColorExtensionKt.toComposeColor(i, composeJStartRestartGroup, (i7 >> 3) & 14);
            long spVar = TextUnitKt.getSp(16);
            Modifier modifierAlign2 = boxScope.align(companion, companion2.getCenter());
            int i11 = i7 & 14;
            // 3072 marks the fourth argument, the constant 16 sp size, as static, next to title's
            // own slot carried in i11.
            ComposeBridges.text(title, modifierAlign2, composeColor, spVar, composeJStartRestartGroup, i11 | 3072);
            // The end Row fills the bar height, sits at the centre-end and is kept off the edge by
            // end padding from R.dimen.a. Its children are laid out from the start and centred
            // vertically.
            Modifier modifierM361paddingqDBjuR0$default = ComposeBridges.padding(SizeKt.fillMaxHeight(boxScope.align(companion, companion2.getCenterEnd()), 1.0f), 0.0f, 0.0f, SizeExtensionKt.dimenToDp(R.dimen.a, composeJStartRestartGroup, 0), 0.0f);
            MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), companion2.getCenterVertically(), composeJStartRestartGroup, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composeJStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composeJStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composeJStartRestartGroup, modifierM361paddingqDBjuR0$default);
            Function0<ComposeUiNode> constructor2 = companion3.getConstructor();
            if (!(composeJStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composeJStartRestartGroup.startReusableNode();
            if (composeJStartRestartGroup.getInserting()) {
                composeJStartRestartGroup.createNode(constructor2);
            } else {
                composeJStartRestartGroup.useNode();
            }
            Composer composerM1079constructorimpl2 = composeJStartRestartGroup;
            ComposeBridges.set(composerM1079constructorimpl2, measurePolicyRowMeasurePolicy, companion3.getSetMeasurePolicy());
            ComposeBridges.set(composerM1079constructorimpl2, currentCompositionLocalMap2, companion3.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash2 = companion3.getSetCompositeKeyHash();
            if (composerM1079constructorimpl2.getInserting() || !Intrinsics.areEqual(composerM1079constructorimpl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                composerM1079constructorimpl2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                composerM1079constructorimpl2.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            ComposeBridges.set(composerM1079constructorimpl2, modifierMaterialize2, companion3.getSetModifier());
            // headerContent's slot moves from bits 22-24 to bits 4-6 as the lambda's second slot,
            // and 6 marks the RowScope receiver as static.
            headerContent.invoke(RowScopeInstance.INSTANCE, composeJStartRestartGroup, Integer.valueOf(((i7 >> 18) & 112) | 6));
            // The first endNode closes the Row and the second closes the Box, in reverse order of
            // their startReusableNode calls.
            composeJStartRestartGroup.endNode();
            composeJStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composeJStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when something read during this pass can trigger
        // recomposition; the lambda stored there runs this method again.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composeJStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // These locals are captured after defaulting, so a restart reuses the resolved
            // resources, painter and header content.
            final Painter painter2 = painter;
            final int i12 = i;
            final int i13 = i2;
            final int i14 = i3;
            final int i15 = i4;
            final Function3<? super RowScope, ? super Composer, ? super Integer, Unit> function3 = headerContent;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer composer2, int i16) {
                    // i5 | 1 sets the restart bit so the defaults group is skipped, and
                    // updateChangedFlags adjusts the slots for the new call. The incoming i16 is
                    // not used.
                    CommonHeaderViewKt.commonTitleView(title, i12, i13, i14, i15, painter2, onBack, function3, composer2, RecomposeScopeImplKt.updateChangedFlags(i5 | 1), i6);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartLambda());
        }
    }
}
