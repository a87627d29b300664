/*
 * A shared three-argument function: g casts its arguments, calls content and returns c0_2.a, and
 * content places a vertical space of ValueSelectorKt.getItemHeight().
 */
package app.valueselector;

import app.widget.SpacerKt;

import bd.p_2;
import bd.q_2;

import nc.c0_2;

import s0.n_2;

final class Lambda1 extends q_2 implements ad.q_2 {

    public static final Lambda1 INSTANCE = new Lambda1();

    Lambda1() {
        super(3);
    }

    public final void content(y.c_2 item, n_2 composer, int i) {
        p_2.f(item, "$this$item");
        // 0x51 keeps bits 0, 4 and 6, and the result is 16 only when bit 4 alone is set, so i 16
        // can skip through composer.A() while i 17 always draws.
        if ((i & 0x51) == 16 && composer.t()) {
            composer.A();
        } else {
            if (s0.q_2.H()) {
                s0.q_2.Q(704091074, i, -1, "com.zenverio.groundservice.composewidget.view.value_selector.ComposableSingletons$ValueSelectorKt.lambda-1.<anonymous> (ValueSelector.kt:186)");
            }

            SpacerKt.verticalSpaceDp(ValueSelectorKt.getItemHeight(), composer, 6);

            if (s0.q_2.H()) {
                s0.q_2.P();
            }
        }
    }

    @Override
    public Object g(Object obj, Object obj2, Object obj3) {
        content((y.c_2) obj, (n_2) obj2, ((Number) obj3).intValue());
        return c0_2.a;
    }
}
