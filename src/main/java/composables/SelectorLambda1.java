package composables;

import bd.p_2;
import bd.q_2;

import nc.c0_2;

import o0.r0_2;

import s0.n_2;

import x.a0_2;

final  class SelectorLambda1 extends q_2 implements ad.q_2 {

    public static final SelectorLambda1 INSTANCE = new SelectorLambda1();

    SelectorLambda1() {
        super(3);
    }

    public final void render(

            a0_2 $this$Button,
            n_2 composer,
            int changed) {
        // This runs before the change check, so it applies even when drawing is replaced by
        // composer.A().
        p_2.f($this$Button, "$this$Button");


        // Example: changed = 0x10 masks to 0x10, so with composer.t() true only composer.A() runs.
        // changed = 0x51 masks to 0x51 and draws.
        if ((changed & 0x51) == 0x10 && composer.t()) {
            composer.A();
        } else {
            if (s0.q_2.H())
                s0.q_2.Q(-1624759583,
                        changed, -1,
                        "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$DateSelectorActivityKt.lambda-1.<anonymous> (DateSelectorActivity.kt:54)");

            // The same call appears unchanged in SelectorLambda2.
            r0_2.a("获取当前值", null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0x6, 0,
                    0x1fffe);

            if (s0.q_2.H())
                s0.q_2.P();
        }
    }

    @Override
    public Object g(Object p1, Object p2, Object p3) {
        render((a0_2) p1, (n_2) p2, ((Number) p3).intValue());
        return c0_2.a;
    }
}
