/*
 * Builds a screen that stacks swipe rows and two star bars in a centered, full-size Column.
 * onCreate's content lambda emits the Column node by hand, then calls SystemSwipeToDismiss once,
 * ComposeViewsSwipeToDismiss eight times (default End, then Start, Top and Bottom, each with
 * recoverState true then false), and finally StarBarView and StarBarView1. Each composable method
 * opens a restart group, derives $dirty from $changed and $default, skips when nothing changed or
 * otherwise emits, then registers a Restart lambda that reruns it with the same arguments. The
 * static access$ methods let helper lambda classes reach private members.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.jvm.functions.Function2;

import androidx.activity.compose.ComponentActivityKt;
import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import android.os.Bundle;

import androidx.compose.foundation.layout.SizeKt;

import app.swipe.SlideMenuKt;

import androidx.compose.ui.layout.MeasurePolicy;

import base.BaseComposeActivity;

import compose.util.StateKt;

import composables.SlideMenuActivitySingletons;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import slider.StarBar;

import spacer.SpacerKt;

import androidx.compose.ui.unit.Dp;

import widget.ComposePosition;

public final class SlideMenuActivity extends BaseComposeActivity {
    /**
     * Row height; together with itemWidth it sizes every swipe row and SwipeLabelContent's
     * background, and half of it is the threshold for Top and Bottom rows.
     */
    private final float itemHeight = 60;
    /**
     * Row width; half of it (80) is the threshold for Start and End rows.
     */
    private final float itemWidth = 160;

    /**
     * Unboxes the Int held by the state; a value that is not a Number throws ClassCastException.
     */
    private static final int readStarCount(MutableState starState) {
        return ((Number) starState.getValue()).intValue();
    }

    /**
     * Boxes the int and stores it; composables that read this MutableState are recomposed when the
     * value changes.
     */
    private static final void writeStarCount(MutableState starState, int value) {
        starState.setValue(value);
    }

    /**
     * Same read as readStarCount, reached by the StarBarView1 callbacks through
     * access$readAltStarCount.
     */
    private static final int readAltStarCount(MutableState starState) {
        return ((Number) starState.getValue()).intValue();
    }

    private static final void writeAltStarCount(MutableState starState, int value) {
        starState.setValue(value);
    }

    /**
     * Draws a Material3 SwipeToDismissBox sized itemWidth by itemHeight, with remembered dismiss
     * state and both content lambdas taken from SlideMenuActivitySingletons.
     */
    private final void SystemSwipeToDismiss(Composer $composer, final int $changed) {
        int $dirty;
        // Opens restart group -980693274; every path, the skip path included, must reach
        // endRestartGroup below so the group stays balanced.
        Composer $composer2 = $composer.startRestartGroup(-980693274);
        // The receiver slot (mask 14) is filled in only when the caller left it empty: 4 if
        // changed(this) reports a different activity, 2 if it is the same.
        if (($changed & 14) == 0) {
            $dirty = $changed | ($composer2.changed(this) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Mask 11 checks the force bit and the receiver slot. With $changed 0 and an unchanged
        // activity, $dirty is 2 and 2 & 11 == 2, so while the composer is skipping the previous
        // output is kept.
        if (($dirty & 11) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-980693274, $dirty, -1, "com.zenverio.groundservice.composewidget.usage.SlideMenuActivity.SystemSwipeToDismiss (SlideMenuActivity.kt:84)");
            }

            // The trailing 7 marks the three null arguments as left out, so their defaults apply.
            SwipeToDismissBoxState drawerState = SwipeToDismissBoxKt.rememberSwipeToDismissBoxState(null, null, null, $composer2, 0, 7);
            SlideMenuActivitySingletons singletons = SlideMenuActivitySingletons.INSTANCE;
            // The trailing 56 = 8 + 16 + 32 marks the three false arguments, in positions three to
            // five, as defaulted; the state, both lambdas and the modifier are given.
            SwipeToDismissBoxKt.SwipeToDismissBox(drawerState, singletons.getLambda1(), JavaCompose.size(androidx.compose.ui.Modifier.Companion, this.itemWidth, this.itemHeight), false, false, false, singletons.getLambda2(), $composer2, SwipeToDismissBoxState.$stable | 0x180030, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }

        // A null scope means no restart callback is needed, so registration is skipped.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer composer, int force) {
                    // Reruns with the original $changed, bit 0 set, passed through RecomposeScopeImplKt.a.
                    SlideMenuActivity.access$SystemSwipeToDismiss(SlideMenuActivity.this, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new Restart());
        }

    }

    /**
     * These static access$ bridges are how the separate lambda classes and the Restart lambdas
     * reach the private methods, the private state helpers and the size fields.
     */
    public static final void access$ComposeViewsSwipeToDismiss(SlideMenuActivity activity, boolean recoverState, ComposePosition position, Composer $composer, int $changed, int $default) {
        activity.ComposeViewsSwipeToDismiss(recoverState, position, $composer, $changed, $default);
    }

    public static final int access$readStarCount(MutableState starState) {
        return readStarCount(starState);
    }

    public static final void access$writeStarCount(MutableState starState, int value) {
        writeStarCount(starState, value);
    }

    public static final int access$readAltStarCount(MutableState starState) {
        return readAltStarCount(starState);
    }

    public static final void access$writeAltStarCount(MutableState starState, int value) {
        writeAltStarCount(starState, value);
    }

    public static final void access$SystemSwipeToDismiss(SlideMenuActivity activity, Composer $composer, int $changed) {
        activity.SystemSwipeToDismiss($composer, $changed);
    }

    /**
     * Read by SwipeLabelContent so the label background matches the row height.
     */
    public static final float access$getItemHeight(SlideMenuActivity activity) {
        return activity.itemHeight;
    }

    public static final float access$getItemWidth(SlideMenuActivity activity) {
        return activity.itemWidth;
    }

    /**
     * Draws one SlideMenu row for a swipe direction and recoverState; the bits 1, 2 and 4 of
     * $default mark recoverState, position and the receiver as left out by the caller.
     */
    private final void ComposeViewsSwipeToDismiss(final boolean recoverState, ComposePosition position, Composer $composer, final int $changed, final int $default) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(-1220739474);
        $dirty = $changed;
        // Each argument has a three-bit slot in $dirty (masks 14, 112 and 896). A defaulted
        // argument fills its slot with 6, 48 or 384. Otherwise an empty slot gets 4/32/256 when
        // changed reports a difference and 2/16/128 when not, and bits the caller supplied are
        // kept.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = $changed | ($composer2.changed(recoverState) ? 4 : 2);
        }

        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(position) ? 32 : 16;
        }

        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer2.changed(this) ? 256 : 128;
        }

        // Mask 731 keeps the force bit and the outer two bits of each slot, and 146 is the
        // all-unchanged pattern. Example from onCreate: $changed 54, $default 0 and an unchanged
        // activity give 54 | 128 = 182, and 182 & 731 = 146, so the row is skipped while the
        // composer is skipping. A slot holding 4 breaks the match, and the body runs.
        if (($dirty & 731) != 146 || !$composer2.getSkipping()) {
            // position left out by the caller falls back to End
            if (($default & 2) != 0) {
                position = ComposePosition.End;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1220739474, $dirty, -1, "com.zenverio.groundservice.composewidget.usage.SlideMenuActivity.ComposeViewsSwipeToDismiss (SlideMenuActivity.kt:102)");
            }

            String str;
            // A null position reaching this switch throws NullPointerException; null is only
            // replaced when bit 2 of $default is set. Any value outside the four cases throws
            // kotlin.NoWhenBranchMatchedException.
            switch (position) {
                case Start:
                    str = "\u53f3\u6ed1";
                    break;
                case End:
                    str = "\u5de6\u6ed1";
                    break;
                case Top:
                    str = "\u4e0b\u6ed1";
                    break;
                case Bottom:
                    str = "\u4e0a\u6ed1";
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            String label = str;
            // The mode text depends only on recoverState, so each of the eight calls in onCreate
            // gets a distinct pair of direction and mode.
            String text = recoverState ? "\u5185\u5bb9\u79fb\u52a8" : "\u5185\u5bb9\u56fa\u5b9a";
            // Zero goes to SlideMenu as its first argument.
            float timeSlotTime = (float) 0;
            // Half the row's extent along the swipe axis: Start and End give 160 / 2 = 80, Top and
            // Bottom give 60 / 2 = 30.
            float threshold = (position == ComposePosition.Start || position == ComposePosition.End ? this.itemWidth : this.itemHeight) / 2;
            androidx.compose.ui.Modifier modifier = JavaCompose.size(androidx.compose.ui.Modifier.Companion, this.itemWidth, this.itemHeight);
            Function4 menuContent = SlideMenuActivitySingletons.INSTANCE.getLambda3();
            // The wrapped SwipeLabelContent captures label, text and the activity; its key
            // 1839978682 is also the one SwipeLabelContent passes to traceEventStart.
            androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1839978682, true, new SwipeLabelContent(label, text, this), $composer2, 54);
            // Shifting by 12 moves recoverState's slot from mask 14 to 0xe000 and position's slot
            // from 112 to 0x70000, which are the slots of SlideMenu's fifth and sixth parameters,
            // where those values are passed.
            int shiftedDirty = $dirty << 12;

            // 0xc00186 gives fixed flags to the first, third and eighth arguments (zero,
            // menuContent, content) and leaves threshold and modifier unset; the trailing 64 marks
            // the null seventh argument as defaulted.
            SlideMenuKt.SlideMenu(timeSlotTime, threshold, menuContent, modifier, recoverState, position, null, (Function4) content, $composer2, 0xe000 & shiftedDirty | 0xc00186 | shiftedDirty & 0x70000, 64);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer2.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved position is captured so a restart passes the same value; the original
            // $default goes along too, so mask 2 reapplies End only where the caller left position
            // out.
            final ComposePosition restartPosition = position;
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer composer, int force) {
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(SlideMenuActivity.this, recoverState, restartPosition, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new Restart());
        }

    }

    /**
     * Star bar whose count lives in a state from rememberState, starting at 0; the bar gets the
     * count, a setter that writes into that state and a logger that prints it.
     */
    public final void StarBarView(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1120695572);
        // With no parameters, only the force bit matters: when it is clear and the composer is
        // skipping, the previous output is kept.
        if (($changed & 1) == 0 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1120695572, $changed, -1, "com.zenverio.groundservice.composewidget.usage.SlideMenuActivity.StarBarView (SlideMenuActivity.kt:130)");
            }

            MutableState starState = StateKt.rememberState(0, $composer2, 6);
            int star = readStarCount(starState);
            float size = 30;
            $composer2.startReplaceGroup(-1307353268);
            // The logger is rebuilt only when Q(starState) is true or the slot still holds
            // Composer.Companion.getEmpty().
            boolean loggerChanged = $composer2.changed(starState);
            Object logger = $composer2.rememberedValue();
            if (loggerChanged || logger == Composer.Companion.getEmpty()) {
                logger = new StarCountLogger(starState);
                $composer2.updateRememberedValue(logger);
            }
            Object printStar = (kotlin.jvm.functions.Function0) logger;
            $composer2.endReplaceGroup();
            // These nested groups keep the first logger ever stored: once the slot is filled, the
            // cached one replaces any newer logger built above, so onPrintStar stays the same
            // object for the life of this composition.
            $composer2.startReplaceGroup(-933153460);
            $composer2.startReplaceGroup(-1857423017);
            Object cached = $composer2.rememberedValue();
            Composer.Companion empty = Composer.Companion;
            if (cached == empty.getEmpty()) {
                $composer2.updateRememberedValue(printStar);
            } else {
                printStar = cached;
            }
            kotlin.Function function = (kotlin.Function) printStar;
            $composer2.endReplaceGroup();
            $composer2.endReplaceGroup();
            kotlin.jvm.functions.Function0 onPrintStar = (kotlin.jvm.functions.Function0) function;
            $composer2.startReplaceGroup(-1307354816);
            // The setter is rebuilt only when changed(starState) is true or the slot is empty, so
            // the bar sees a stable callback while the state object stays the same.
            boolean setterChanged = $composer2.changed(starState);
            Object setter = $composer2.rememberedValue();
            if (setterChanged || setter == empty.getEmpty()) {
                setter = new StarValueSetter(starState);
                $composer2.updateRememberedValue(setter);
            }
            Function1 onStarChange = (Function1) setter;
            $composer2.endReplaceGroup();
            // The default mask 1916 = 4 + 8 + 16 + 32 + 64 + 256 + 512 + 1024 covers positions 2-6
            // and 8-10, the null, 0 and false arguments. star, onStarChange, size and onPrintStar
            // are given, and 12582912 marks the slot for size as fixed.
            StarBar.vectorStarBar(star, onStarChange, null, 0, null, 0, 0, size, 0.0F, null, false, onPrintStar, $composer2, 12582912, 0, 1916);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer composer, int force) {
                    // Compose calls this to rerun only StarBarView, for example after the star
                    // state it read has changed.
                    SlideMenuActivity.this.StarBarView(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new Restart());
        }
    }

    /**
     * Same flow as StarBarView with its own state and group keys, using AltStarCountLogger and
     * AltStarValueSetter; the inner cache groups reuse StarBarView's keys -933153460 and
     * -1857423017.
     */
    public final void StarBarView1(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-272326995);
        if (($changed & 1) == 0 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-272326995, $changed, -1, "com.zenverio.groundservice.composewidget.usage.SlideMenuActivity.StarBarView1 (SlideMenuActivity.kt:141)");
            }

            MutableState starState = StateKt.rememberState(0, $composer2, 6);
            int star = readAltStarCount(starState);
            float size = 30;
            $composer2.startReplaceGroup(-1878046505);
            boolean loggerChanged = $composer2.changed(starState);
            Object logger = $composer2.rememberedValue();
            if (loggerChanged || logger == Composer.Companion.getEmpty()) {
                logger = new AltStarCountLogger(starState);
                $composer2.updateRememberedValue(logger);
            }
            Object printStar = (kotlin.jvm.functions.Function0) logger;
            $composer2.endReplaceGroup();
            $composer2.startReplaceGroup(-933153460);
            $composer2.startReplaceGroup(-1857423017);
            Object cached = $composer2.rememberedValue();
            Composer.Companion empty = Composer.Companion;
            if (cached == empty.getEmpty()) {
                $composer2.updateRememberedValue(printStar);
            } else {
                printStar = cached;
            }
            kotlin.Function function = (kotlin.Function) printStar;
            $composer2.endReplaceGroup();
            $composer2.endReplaceGroup();
            kotlin.jvm.functions.Function0 onPrintStar = (kotlin.jvm.functions.Function0) function;
            $composer2.startReplaceGroup(-1878048053);
            boolean setterChanged = $composer2.changed(starState);
            Object setter = $composer2.rememberedValue();
            if (setterChanged || setter == empty.getEmpty()) {
                setter = new AltStarValueSetter(starState);
                $composer2.updateRememberedValue(setter);
            }
            Function1 onStarChange = (Function1) setter;
            $composer2.endReplaceGroup();
            // starBar takes one argument fewer than vectorStarBar: 956 = 4 + 8 + 16 + 32 + 128 +
            // 256 + 512 marks positions 2-5 and 7-9 as defaulted, and 1572864 marks size, in
            // position 6, as fixed.
            StarBar.starBar(star, onStarChange, null, 0, null, null, size, 0.0F, null, false, onPrintStar, $composer2, 1572864, 0, 956);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer composer, int force) {
                    SlideMenuActivity.this.StarBarView1(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new Restart());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class ScreenContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            ScreenContent() {
                super(2);
            }

            /**
             * Builds the whole screen on each composition; it is skipped under the same ($changed
             * & 0xb) == 2 rule as MenuFabActivity's content.
             */
            public final void invoke(Composer $composer, int $changed) {
                if (($changed & 0xb) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1510392810, $changed, -1, "com.zenverio.groundservice.composewidget.usage.SlideMenuActivity.onCreate.<anonymous> (SlideMenuActivity.kt:44)");
                    }

                    androidx.compose.ui.Modifier fillModifier = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
                    androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    SlideMenuActivity activity = SlideMenuActivity.this;
                    // Column policy that centers the children vertically and horizontally within
                    // the full-size modifier.
                    MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer, 54);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                    CompositionLocalMap materialized = $composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, fillModifier);
                    ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 factory = nodeFactory.getConstructor();
                    if (!($composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        ComposablesKt.invalidApplier();
                    }

                    $composer.startReusableNode();
                    // The node setup matches MenuFabActivity's Box: create the node when
                    // inserting, reuse it otherwise, then apply measure policy, locals, key hash
                    // and modifier.
                    if ($composer.getInserting()) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }

                    Composer $this$this_run = $composer;
                    JavaCompose.set($this$this_run, columnMeasurePolicy, nodeFactory.getSetMeasurePolicy());
                    JavaCompose.set($this$this_run, materialized, nodeFactory.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 function2 = nodeFactory.getSetCompositeKeyHash();
                    if ($this$this_run.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($this$this_run.rememberedValue(), currentCompositeKeyHash)) {
                        $this$this_run.updateRememberedValue(currentCompositeKeyHash);
                        $this$this_run.apply(currentCompositeKeyHash, function2);
                    }

                    JavaCompose.set($this$this_run, modifier, nodeFactory.getSetModifier());
                    androidx.compose.foundation.layout.ColumnScopeInstance $this$Column = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    // The children get $changed 0 or fixed-flag values and work out the rest of
                    // their flags themselves; the calls go through the access$ bridges.
                    SlideMenuActivity.access$SystemSwipeToDismiss(activity, $composer, 0);
                    float spacing = 10;
                    SpacerKt.VerticalSpacer(spacing, $composer, 6);
                    // null position with bit 2 of $default set: the default End is used
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, true, null, $composer, 6, 2);
                    SpacerKt.VerticalSpacer(spacing, $composer, 6);
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, false, null, $composer, 6, 2);
                    SpacerKt.VerticalSpacer(spacing, $composer, 6);
                    ComposePosition start = ComposePosition.Start;
                    // 54 = 6 | 48 marks recoverState and position as fixed, and $default 0 means
                    // both are given, so only the receiver slot is computed inside the method.
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, true, start, $composer, 54, 0);
                    SpacerKt.VerticalSpacer(spacing, $composer, 6);
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, false, start, $composer, 54, 0);
                    SpacerKt.VerticalSpacer(spacing, $composer, 6);
                    ComposePosition top = ComposePosition.Top;
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, true, top, $composer, 54, 0);
                    SpacerKt.VerticalSpacer(spacing, $composer, 6);
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, false, top, $composer, 54, 0);
                    SpacerKt.VerticalSpacer(spacing, $composer, 6);
                    ComposePosition bottom = ComposePosition.Bottom;
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, true, bottom, $composer, 54, 0);
                    SpacerKt.VerticalSpacer(spacing, $composer, 6);
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, false, bottom, $composer, 54, 0);
                    SpacerKt.VerticalSpacer(spacing, $composer, 6);
                    // Both star bars get $changed 0, so with no force bit they are skipped
                    // whenever the composer is skipping and their own state has not invalidated
                    // them.
                    activity.StarBarView($composer, 0);
                    activity.StarBarView1($composer, 0);
                    // Closes the Column node; every child call above must stay between
                    // startReusableNode and this endNode.
                    $composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                invoke((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
        }
        // -1510392810 matches the key given to ComposerKt.Q in invoke.
        ComponentActivityKt.setContent(this, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1510392810, true, new ScreenContent()));
    }
}
