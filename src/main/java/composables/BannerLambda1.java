package composables;

import androidx.compose.foundation.layout.p_2;

import bd.q_2;

import d0.g_2;

import e1.j_2;

import l1.z1_2;

import s0.n_2;

import w2.i_2;

import x.c0_2;

final  class BannerLambda1 extends q_2 implements ad.q_2 {

    public static final BannerLambda1 INSTANCE = new BannerLambda1();

    BannerLambda1() {
        super(3);
    }

    public final void render(

            int it,
            n_2 composer,
            int changed) {
        // Example: changed = 0x12 gives 0x12 & 0x51 = 0x10, so with composer.t() true only
        // composer.A() runs. changed = 0x11 gives 0x11 and draws.
        if ((changed & 0x51) == 0x10 && composer.t()) {
            composer.A();
        } else {
            if (s0.q_2.H())
                s0.q_2.Q(-1809076042,
                        changed, -1,
                        "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$BannerActivityKt.lambda-1.<anonymous> (BannerActivity.kt:76)");

            // Same body as BannerLambda3; only the number and the trace text differ.
            c0_2.a(androidx.compose.foundation.b_2.c(p_2.m(j_2.a_6, i_2.f(10)), z1_2.b.c(), g_2.f()), composer, 0);
            if (s0.q_2.H())
                s0.q_2.P();
        }
    }

    @Override
    public Object g(Object p1, Object p2, Object p3) {
        render(((Number) p1).intValue(), (n_2) p2, ((Number) p3).intValue());
        return nc.c0_2.a;
    }
}
