package composables;

import ad.p_2;

import bd.q_2;

import e1.j_2;

import l1.z1_2;

import nc.c0_2;

import o0.s_2;

import s0.n_2;

import w2.i_2;

final  class MenuLambda2 extends q_2 implements p_2 {

    public static final MenuLambda2 INSTANCE = new MenuLambda2();

    MenuLambda2() {
        super(2);
    }

    /**
     * Draws a 16dp icon.
     */
    public final void render(n_2 composer, int changed) {
        // This draws unless (changed & 0xb) is 2 and composer.t() is true, in which case only
        // composer.A() runs. Example: changed = 2 masks to 2, while changed = 0xa masks to 0xa and
        // draws.
        if ((changed & 0xb) != 2 || !composer.t()) {
            if (s0.q_2.H())
                s0.q_2.Q(1027710443,
                        changed,
                        -1,
                        "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$MenuFabActivityKt.lambda-2.<anonymous> (MenuFabActivity.kt:47)");
            j_2 modifier = androidx.compose.foundation.layout.p_2.m(j_2.a_6, i_2.f(16));
            s_2.b(m0.d_2.a(l0.a_2.a.a()), "", modifier, z1_2.b.i(), composer, 3504, 0);
            if (s0.q_2.H())
                s0.q_2.P();

        } else
            composer.A();
    }

    @Override
    public Object o(Object p1, Object p2) {
        render((n_2) p1, ((Number) p2).intValue());
        return c0_2.a;
    }
}
