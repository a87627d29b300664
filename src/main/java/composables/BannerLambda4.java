package composables;

import bd.p_2;
import bd.q_2;

import d0.g_2;

import e1.j_2;

import l1.z1_2;

import s0.n_2;

import w2.i_2;

import x.c0_2;

final  class BannerLambda4 extends q_2 implements ad.q_2 {

    public static final BannerLambda4 INSTANCE = new BannerLambda4();

    BannerLambda4() {
        super(3);
    }

    public final void render(
            s8.c_2 $this$PagerIndicator,
            n_2 composer,
            int changed) {
        // This runs before the change check, so it applies even when drawing is replaced by
        // composer.A().
        p_2.f($this$PagerIndicator, "$this$PagerIndicator");

        if ((changed & 0x51) == 0x10 && composer.t()) {
            composer.A();
        } else {
            if (s0.q_2.H())
                s0.q_2.Q(1121123632,
                        changed, -1,
                        "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$BannerActivityKt.lambda-4.<anonymous> (BannerActivity.kt:115)");

            // Unlike BannerLambda2, this passes 15 and 10 to layout p_2.n rather than a single 10
            // to p_2.m.
            c0_2.a(androidx.compose.foundation.b_2.c(androidx.compose.foundation.layout.p_2.n(j_2.a_6, i_2.f(15),
                    i_2.f(10)), z1_2.b.a(), g_2.f()), composer, 0);
            if (s0.q_2.H())
                s0.q_2.P();
        }
    }

    @Override
    public Object g(Object p1, Object p2, Object p3) {
        render((s8.c_2) p1, (n_2) p2, ((Number) p3).intValue());
        return nc.c0_2.a;
    }
}
