package com.zenverio.groundservice.composewidget.usage;

import ad.l_2;
import ad.r_2;

import android.os.Bundle;

import androidx.compose.foundation.layout.p_2;

import app.swipe.SlideMenuKt;

import b2.i0_2;

import base.BaseComposeActivity;

import compose.util.StateKt;

import composables.SlideMenuActivitySingletons;

import d2.g_2;

import nc.c0_2;

import o0.k0_2;
import o0.l0_2;

import s0.d3_2;
import s0.k_2;
import s0.l4_2;
import s0.n_2;
import s0.q_2;
import s0.r2_2;
import s0.v1_2;
import s0.z_2;

import slider.StarBar;

import spacer.SpacerKt;

import w2.i_2;

import widget.ComposePosition;

/**
 * Demo column: one swipe-to-dismiss row, eight SlideMenu rows covering every ComposePosition with
 * content moving or fixed, then two star bars.
 */
public final class SlideMenuActivity extends BaseComposeActivity {
    /**
     * Both rows use 160 by 60; half of one of these sizes becomes the SlideMenu threshold below.
     */
    private final float itemHeight = i_2.f(60);
    private final float itemWidth = i_2.f(160);

    /**
     * The state starts at 0 (rememberState in StarBarView), so this reads 0 until StarValueSetter
     * writes.
     */
    private static final int readStarCount(v1_2 starState) {
        return ((Number) starState.getValue_2()).intValue();
    }

    private static final void writeStarCount(v1_2 starState, int value) {
        starState.setValue(value);
    }

    /**
     * Same read as readStarCount, but for the separate state of StarBarView1.
     */
    private static final int readAltStarCount(v1_2 starState) {
        return ((Number) starState.getValue_2()).intValue();
    }

    private static final void writeAltStarCount(v1_2 starState, int value) {
        starState.setValue(value);
    }

    /**
     * Bits 1–3 of $changed belong to this; when the caller left them 0, Q(this) fills them with 4
     * or 2.
     */
    private final void SystemSwipeToDismiss(n_2 $composer, final int $changed) {
        int $dirty;
        n_2 $composer2 = $composer.q(-980693274);
        if (($changed & 14) == 0) {
            $dirty = $changed | ($composer2.Q(this) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // 11 keeps bit 0 and bits 1 and 3; only pattern 2 with t() goes to A().
        if (($dirty & 11) == 2 && $composer2.t()) {
            $composer2.A();
        } else {
            if (q_2.H()) {
                q_2.Q(-980693274, $dirty, -1, "com.zenverio.groundservice.composewidget.usage.SlideMenuActivity.SystemSwipeToDismiss (SlideMenuActivity.kt:84)");
            }

            l0_2 drawerState = k0_2.c(null, null, null, $composer2, 0, 7);
            SlideMenuActivitySingletons singletons = SlideMenuActivitySingletons.INSTANCE;
            // 0x180030 puts 6 in the second argument's slot (bits 4–6) and the seventh's (bits
            // 19–21); $default 56 (bits 3–5) marks the three false arguments as left out.
            k0_2.a(drawerState, singletons.getDismissBackground(), p_2.n(e1.j_2.a_6, this.itemWidth, this.itemHeight), false, false, false, singletons.getDismissContent(), $composer2, l0_2.d | 0x180030, 56);
            if (q_2.H()) {
                q_2.P();
            }

        }

        // When x() gives null, no Restart is registered.
        d3_2 endRestartGroup = $composer2.x();
        if (endRestartGroup != null) {
            final class Restart extends bd.q_2 implements ad.p_2 {
                Restart() {
                    super(2);
                }

                public final void invoke(n_2 composer, int force) {
                    // Reruns with the original $changed, bit 0 set, passed through r2_2.a.
                    SlideMenuActivity.access$SystemSwipeToDismiss(SlideMenuActivity.this, composer, r2_2.a($changed | 1));
                }

                @Override
                public Object o(Object p1, Object p2) {
                    invoke((n_2) p1, ((Number) p2).intValue());
                    return c0_2.a;
                }
            }
            endRestartGroup.a(new Restart());
        }

    }

    /**
     * Static bridges that let the helper classes and onCreate's ScreenContent reach private
     * members of this activity.
     */
    public static final void access$ComposeViewsSwipeToDismiss(SlideMenuActivity activity, boolean recoverState, ComposePosition position, n_2 $composer, int $changed, int $default) {
        activity.ComposeViewsSwipeToDismiss(recoverState, position, $composer, $changed, $default);
    }

    public static final int access$readStarCount(v1_2 starState) {
        return readStarCount(starState);
    }

    public static final void access$writeStarCount(v1_2 starState, int value) {
        writeStarCount(starState, value);
    }

    public static final int access$readAltStarCount(v1_2 starState) {
        return readAltStarCount(starState);
    }

    public static final void access$writeAltStarCount(v1_2 starState, int value) {
        writeAltStarCount(starState, value);
    }

    public static final void access$SystemSwipeToDismiss(SlideMenuActivity activity, n_2 $composer, int $changed) {
        activity.SystemSwipeToDismiss($composer, $changed);
    }

    public static final float access$getItemHeight(SlideMenuActivity activity) {
        return activity.itemHeight;
    }

    public static final float access$getItemWidth(SlideMenuActivity activity) {
        return activity.itemWidth;
    }

    /**
     * $dirty packs three bits per argument: recoverState in bits 1–3, position in 4–6, this in
     * 7–9. A set $default bit writes 6, 48 or 384, so that argument skips the c()/Q() check.
     */
    private final void ComposeViewsSwipeToDismiss(final boolean recoverState, ComposePosition position, n_2 $composer, final int $changed, final int $default) {
        int $dirty;
        n_2 $composer2 = $composer.q(-1220739474);
        $dirty = $changed;
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = $changed | ($composer2.c(recoverState) ? 4 : 2);
        }

        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.Q(position) ? 32 : 16;
        }

        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer2.Q(this) ? 256 : 128;
        }

        // 731 keeps bit 0 plus bits 1 and 3 of each slot; 146 is 2 in all three slots with bit 0
        // clear, the only pattern that, with t(), goes to A().
        if (($dirty & 731) != 146 || !$composer2.t()) {
            // position left out by the caller falls back to End
            if (($default & 2) != 0) {
                position = ComposePosition.End;
            }

            if (q_2.H()) {
                q_2.Q(-1220739474, $dirty, -1, "com.zenverio.groundservice.composewidget.usage.SlideMenuActivity.ComposeViewsSwipeToDismiss (SlideMenuActivity.kt:102)");
            }

            String str;
            // A null position reaching this switch throws NullPointerException; null is only
            // replaced when bit 2 of $default is set. Any value outside the four cases throws
            // nc.n_2.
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
                    throw new nc.n_2();
            }

            String label = str;
            String text = recoverState ? "\u5185\u5bb9\u79fb\u52a8" : "\u5185\u5bb9\u56fa\u5b9a";
            float timeSlotTime = i_2.f((float) 0);
            // Example: Start or End gives 160 / 2 = 80, Top or Bottom gives 60 / 2 = 30.
            float threshold = i_2.f((position == ComposePosition.Start || position == ComposePosition.End ? this.itemWidth : this.itemHeight) / 2);
            e1.j_2 modifier = p_2.n(e1.j_2.a_6, this.itemWidth, this.itemHeight);
            r_2 menuContent = SlideMenuActivitySingletons.INSTANCE.getMenuContent();
            a1.a_2 content = a1.c_2.d(1839978682, true, new SwipeLabelContent(label, text, this), $composer2, 54);
            // Shifting by 12 moves recoverState's slot (bits 1–3) to bits 13–15 and position's
            // (4–6) to 16–18, the fifth and sixth SlideMenu arguments.
            int shiftedDirty = $dirty << 12;

            // 0xc00186 gives 6 to the first, third and eighth argument slots (0x6, 0x180,
            // 0xc00000); $default 64 (bit 6) marks the null seventh argument as left out.
            SlideMenuKt.SlideMenu(timeSlotTime, threshold, menuContent, modifier, recoverState, position, null, content, $composer2, 0xe000 & shiftedDirty | 0xc00186 | shiftedDirty & 0x70000, 64);
            if (q_2.H()) {
                q_2.P();
            }

        } else {
            $composer2.A();
        }

        d3_2 endRestartGroup = $composer2.x();
        if (endRestartGroup != null) {
            // position is reassigned above, so the local class needs an effectively final copy;
            // the rerun also gets the same $default.
            final ComposePosition restartPosition = position;
            final class Restart extends bd.q_2 implements ad.p_2 {
                Restart() {
                    super(2);
                }

                public final void invoke(n_2 composer, int force) {
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(SlideMenuActivity.this, recoverState, restartPosition, composer, r2_2.a($changed | 1), $default);
                }

                @Override
                public Object o(Object p1, Object p2) {
                    invoke((n_2) p1, ((Number) p2).intValue());
                    return c0_2.a;
                }
            }
            endRestartGroup.a(new Restart());
        }

    }

    /**
     * Its state is separate from StarBarView1's; the bar starts at 0 and logs through
     * StarCountLogger.
     */
    public final void StarBarView(n_2 $composer, final int $changed) {
        n_2 $composer2 = $composer.q(-1120695572);
        // Only bit 0 of $changed decides here; Restart passes $changed | 1.
        if (($changed & 1) == 0 && $composer2.t()) {
            $composer2.A();
        } else {
            if (q_2.H()) {
                q_2.Q(-1120695572, $changed, -1, "com.zenverio.groundservice.composewidget.usage.SlideMenuActivity.StarBarView (SlideMenuActivity.kt:130)");
            }

            v1_2 starState = StateKt.rememberState(0, $composer2, 6);
            int star = readStarCount(starState);
            float size = i_2.f(30);
            $composer2.R(-1307353268);
            // The logger is rebuilt only when Q(starState) is true or the slot still holds
            // n_2.a.a().
            boolean loggerChanged = $composer2.Q(starState);
            Object logger = $composer2.f();
            if (loggerChanged || logger == n_2.a.a()) {
                logger = new StarCountLogger(starState);
                $composer2.I(logger);
            }
            Object printStar = (ad.a_2) logger;
            $composer2.H();
            $composer2.R(-933153460);
            $composer2.R(-1857423017);
            Object cached = $composer2.f();
            n_2.a_2 empty = n_2.a;
            // This slot keeps whatever it first stored: once filled, loggers built above are not
            // used here and onPrintStar stays the first one.
            if (cached == empty.a()) {
                $composer2.I(printStar);
            } else {
                printStar = cached;
            }
            nc.e_2 function = (nc.e_2) printStar;
            $composer2.H();
            $composer2.H();
            ad.a_2 onPrintStar = (ad.a_2) function;
            $composer2.R(-1307354816);
            boolean setterChanged = $composer2.Q(starState);
            Object setter = $composer2.f();
            if (setterChanged || setter == empty.a()) {
                setter = new StarValueSetter(starState);
                $composer2.I(setter);
            }
            l_2 onStarChange = (l_2) setter;
            $composer2.H();
            // 12582912 (0xC00000) gives 6 to the eighth slot, size; $default 1916 sets bits 2–6
            // and 8–10, so only star, onStarChange, size and onPrintStar are taken as given.
            StarBar.vectorStarBar(star, onStarChange, null, 0, null, 0, 0, size, 0.0F, null, false, onPrintStar, $composer2, 12582912, 0, 1916);
            if (q_2.H()) {
                q_2.P();
            }
        }

        d3_2 endRestartGroup = $composer2.x();
        if (endRestartGroup != null) {
            final class Restart extends bd.q_2 implements ad.p_2 {
                Restart() {
                    super(2);
                }

                public final void invoke(n_2 composer, int force) {
                    SlideMenuActivity.this.StarBarView(composer, r2_2.a($changed | 1));
                }

                @Override
                public Object o(Object p1, Object p2) {
                    invoke((n_2) p1, ((Number) p2).intValue());
                    return c0_2.a;
                }
            }
            endRestartGroup.a(new Restart());
        }
    }

    /**
     * Same steps as StarBarView, with its own state, the Alt callbacks and StarBar.starBar.
     */
    public final void StarBarView1(n_2 $composer, final int $changed) {
        n_2 $composer2 = $composer.q(-272326995);
        if (($changed & 1) == 0 && $composer2.t()) {
            $composer2.A();
        } else {
            if (q_2.H()) {
                q_2.Q(-272326995, $changed, -1, "com.zenverio.groundservice.composewidget.usage.SlideMenuActivity.StarBarView1 (SlideMenuActivity.kt:141)");
            }

            v1_2 starState = StateKt.rememberState(0, $composer2, 6);
            int star = readAltStarCount(starState);
            float size = i_2.f(30);
            $composer2.R(-1878046505);
            boolean loggerChanged = $composer2.Q(starState);
            Object logger = $composer2.f();
            if (loggerChanged || logger == n_2.a.a()) {
                logger = new AltStarCountLogger(starState);
                $composer2.I(logger);
            }
            Object printStar = (ad.a_2) logger;
            $composer2.H();
            $composer2.R(-933153460);
            $composer2.R(-1857423017);
            Object cached = $composer2.f();
            n_2.a_2 empty = n_2.a;
            if (cached == empty.a()) {
                $composer2.I(printStar);
            } else {
                printStar = cached;
            }
            nc.e_2 function = (nc.e_2) printStar;
            $composer2.H();
            $composer2.H();
            ad.a_2 onPrintStar = (ad.a_2) function;
            $composer2.R(-1878048053);
            boolean setterChanged = $composer2.Q(starState);
            Object setter = $composer2.f();
            if (setterChanged || setter == empty.a()) {
                setter = new AltStarValueSetter(starState);
                $composer2.I(setter);
            }
            l_2 onStarChange = (l_2) setter;
            $composer2.H();
            // 1572864 (0x180000) gives 6 to the seventh slot, size; $default 956 sets bits 2–5 and
            // 7–9, leaving star, onStarChange, size and onPrintStar as given.
            StarBar.starBar(star, onStarChange, null, 0, null, null, size, 0.0F, null, false, onPrintStar, $composer2, 1572864, 0, 956);
            if (q_2.H()) {
                q_2.P();
            }
        }

        d3_2 endRestartGroup = $composer2.x();
        if (endRestartGroup != null) {
            final class Restart extends bd.q_2 implements ad.p_2 {
                Restart() {
                    super(2);
                }

                public final void invoke(n_2 composer, int force) {
                    SlideMenuActivity.this.StarBarView1(composer, r2_2.a($changed | 1));
                }

                @Override
                public Object o(Object p1, Object p2) {
                    invoke((n_2) p1, ((Number) p2).intValue());
                    return c0_2.a;
                }
            }
            endRestartGroup.a(new Restart());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class ScreenContent extends bd.q_2 implements ad.p_2 {
            ScreenContent() {
                super(2);
            }

            public final void invoke(n_2 $composer, int $changed) {
                if (($changed & 0xb) == 2 && $composer.t()) {
                    $composer.A();
                } else {
                    if (q_2.H()) {
                        q_2.Q(-1510392810, $changed, -1, "com.zenverio.groundservice.composewidget.usage.SlideMenuActivity.onCreate.<anonymous> (SlideMenuActivity.kt:44)");
                    }

                    e1.j_2 fillModifier = p_2.e(e1.j_2.a_6, 0.0F, 1, null);
                    x.a_2.f_2 verticalArrangement = x.a_2.a.b();
                    e1.c_2.b_2 horizontalAlignment = e1.c_2.a.g();
                    SlideMenuActivity activity = SlideMenuActivity.this;
                    i0_2 columnMeasurePolicy = x.e_2.a(verticalArrangement, horizontalAlignment, $composer, 54);
                    int currentCompositeKeyHash = k_2.a($composer, 0);
                    z_2 materialized = $composer.E();
                    e1.j_2 modifier = e1.h_2.e($composer, fillModifier);
                    g_2.a_2 nodeFactory = g_2.c0;
                    ad.a_2 factory = nodeFactory.a();
                    if (!($composer.v() instanceof s0.g_2)) {
                        k_2.c();
                    }

                    $composer.s();
                    if ($composer.l()) {
                        $composer.B(factory);
                    } else {
                        $composer.G();
                    }

                    n_2 $this$this_run = l4_2.a($composer);
                    l4_2.b($this$this_run, columnMeasurePolicy, nodeFactory.c());
                    l4_2.b($this$this_run, materialized, nodeFactory.e());
                    ad.p_2 function2 = nodeFactory.b();
                    if ($this$this_run.l() || !bd.p_2.a($this$this_run.f(), currentCompositeKeyHash)) {
                        $this$this_run.I(currentCompositeKeyHash);
                        $this$this_run.S(currentCompositeKeyHash, function2);
                    }

                    l4_2.b($this$this_run, modifier, nodeFactory.d());
                    x.i_2 $this$Column = x.i_2.a;
                    // Rows appear in this order, each followed by a spacer of 10.
                    SlideMenuActivity.access$SystemSwipeToDismiss(activity, $composer, 0);
                    float spacing = 10;
                    SpacerKt.VerticalSpacer(i_2.f(spacing), $composer, 6);
                    // null position with bit 2 of $default set: the default End is used
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, true, null, $composer, 6, 2);
                    SpacerKt.VerticalSpacer(i_2.f(spacing), $composer, 6);
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, false, null, $composer, 6, 2);
                    SpacerKt.VerticalSpacer(i_2.f(spacing), $composer, 6);
                    ComposePosition start = ComposePosition.Start;
                    // 54 is 6 | 48: both the recoverState and position slots carry 6, while the
                    // default-position calls above pass 6 for recoverState only.
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, true, start, $composer, 54, 0);
                    SpacerKt.VerticalSpacer(i_2.f(spacing), $composer, 6);
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, false, start, $composer, 54, 0);
                    SpacerKt.VerticalSpacer(i_2.f(spacing), $composer, 6);
                    ComposePosition top = ComposePosition.Top;
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, true, top, $composer, 54, 0);
                    SpacerKt.VerticalSpacer(i_2.f(spacing), $composer, 6);
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, false, top, $composer, 54, 0);
                    SpacerKt.VerticalSpacer(i_2.f(spacing), $composer, 6);
                    ComposePosition bottom = ComposePosition.Bottom;
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, true, bottom, $composer, 54, 0);
                    SpacerKt.VerticalSpacer(i_2.f(spacing), $composer, 6);
                    SlideMenuActivity.access$ComposeViewsSwipeToDismiss(activity, false, bottom, $composer, 54, 0);
                    SpacerKt.VerticalSpacer(i_2.f(spacing), $composer, 6);
                    activity.StarBarView($composer, 0);
                    activity.StarBarView1($composer, 0);
                    $composer.O();
                    if (q_2.H()) {
                        q_2.P();
                    }
                }
            }

            @Override
            public Object o(Object p1, Object p2) {
                invoke((n_2) p1, ((Number) p2).intValue());
                return c0_2.a;
            }
        }
        // -1510392810 matches the key given to q_2.Q in invoke.
        d.a_2.b(this, null, a1.c_2.b(-1510392810, true, new ScreenContent()), 1, null);
    }
}
