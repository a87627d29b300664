package com.zenverio.groundservice.composewidget.usage;

import ad.p_2;

import android.os.Bundle;

import androidx.compose.foundation.layout.m_2;

import b2.i0_2;

import base.BaseComposeActivity;

import bd.q_2;

import composables.MenuFabLambdas;

import d2.g_2;

import e1.h_2;
import e1.j_2;

import java.util.ArrayList;

import menufab.MenuFabItem;
import menufab.MenuFabKt;

import nc.c0_2;

import s0.k_2;
import s0.l4_2;
import s0.n_2;
import s0.z_2;

import w2.i_2;

/**
 * Demo screen: one MenuFab, filling the window, holding the two items built in the constructor.
 */
public final class MenuFabActivity extends BaseComposeActivity {

    private final ArrayList<MenuFabItem> menuItems;

    /**
     * Items are added once, at construction, so every run of the screen content sees the same two
     * entries in this order.
     */
    public MenuFabActivity() {
        this.menuItems = new ArrayList();
        ArrayList $this$apply = this.menuItems;
        // Mask 60 (binary 111100) marks arguments 2 to 5, the four 0L values, as left out, so
        // MenuFabItem's own defaults apply.
        $this$apply.add(new MenuFabItem(MenuFabLambdas.INSTANCE.getDeleteContent(), "\u5220\u9664", 0L, 0L, 0L, 0L, 60, null));
        $this$apply.add(new MenuFabItem(MenuFabLambdas.INSTANCE.getUpdateContent(), "\u66f4\u65b0", 0L, 0L, 0L, 0L, 60, null));
    }

    /**
     * Hands out the field itself, not a copy.
     */
    public static final ArrayList<MenuFabItem> getMenuItems(MenuFabActivity activity) {
        return activity.menuItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class ScreenContent extends q_2 implements p_2 {
            ScreenContent() {
                super(2);
            }

            public final void invoke(n_2 $composer, int $changed) {
                // 0xb keeps bit 0 and bits 1 and 3 of $changed; only the pattern 2 together with
                // t() leads to A() instead of building the box.
                if (($changed & 0xb) == 2 && $composer.t()) {
                    $composer.A();
                } else {
                    if (s0.q_2.H()) {
                        s0.q_2.Q(-972513962, $changed, -1, "com.zenverio.groundservice.composewidget.usage.MenuFabActivity.onCreate.<anonymous> (MenuFabActivity.kt:63)");
                    }

                    j_2.a_2 companion = j_2.a_6;
                    j_2 fillModifier = androidx.compose.foundation.layout.p_2.e(companion, 0.0f, 1, null);
                    MenuFabActivity $this$setContent = MenuFabActivity.this;
                    i0_2 boxMeasurePolicy = androidx.compose.foundation.layout.b_2.h(e1.c_2.a.o(), false);
                    int currentCompositeKeyHash = k_2.a($composer, 0);
                    z_2 materialized = $composer.E();
                    j_2 modifier = h_2.e($composer, fillModifier);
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
                    l4_2.b($this$this_run, boxMeasurePolicy, nodeFactory.c());
                    l4_2.b($this$this_run, materialized, nodeFactory.e());
                    p_2 function2 = nodeFactory.b();
                    // The key hash is written when l() is true or when the stored f() differs from
                    // currentCompositeKeyHash.
                    if ($this$this_run.l() || !bd.p_2.a($this$this_run.f(), currentCompositeKeyHash)) {
                        $this$this_run.I(currentCompositeKeyHash);
                        $this$this_run.S(currentCompositeKeyHash, function2);
                    }

                    l4_2.b($this$this_run, modifier, nodeFactory.d());
                    x.d_2 $this$MenuFabActivity_u24lambda_u240_u24lambda_u239_u24lambda_u237 = androidx.compose.foundation.layout.d_2.a;
                    // 12582976 is 0xC00040: bit 6, the top of the item list's slot (bits 4–6), and
                    // 6 in bits 22–24, the slot of MenuItemClick.instance. $default 120 (bits 3–6)
                    // marks the null, two 0L and false arguments as left out.
                    MenuFabKt.MenuFab(m0.a_2.a(l0.a_2.a.a()), MenuFabActivity.getMenuItems($this$setContent), m_2.l($this$MenuFabActivity_u24lambda_u240_u24lambda_u239_u24lambda_u237.b(companion, e1.c_2.a.c()), 0.0f, 0.0f, 0.0f, i_2.f(30), 7, null), null, 0L, 0L, false, MenuItemClick.instance, $composer, 12582976, 120);
                    $composer.O();
                    if (s0.q_2.H()) {
                        s0.q_2.P();
                    }

                }
            }

            @Override
            public Object o(Object p1, Object p2) {
                invoke((n_2) p1, ((Number) p2).intValue());
                return c0_2.a;
            }
        }
        // -972513962 matches the key given to s0.q_2.Q in invoke.
        d.a_2.b(this, null, a1.c_2.b(-972513962, true, new ScreenContent()), 1, null);
    }
}
