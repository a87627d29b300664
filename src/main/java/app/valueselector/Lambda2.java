/*
 * Same shape as Lambda1 but with its own key: g unboxes the int, delegates to content and returns
 * c0_2.a, and content lays down one item-height spacer.
 */
package app.valueselector;

import app.widget.SpacerKt;

import bd.p_2;
import bd.q_2;

import nc.c0_2;

import s0.n_2;

final class Lambda2 extends q_2 implements ad.q_2 {

    public static final Lambda2 INSTANCE = new Lambda2();

    Lambda2() {
        super(3);
    }

    public final void content(y.c_2 item, n_2 composer, int i) {
        p_2.f(item, "$this$item");
        // With i 16 and composer.t() true, composer.A() is called and no spacer is emitted; any i
        // with bit 0 or bit 6 set, such as 80, draws it.
        if ((i & 0x51) == 16 && composer.t()) {
            composer.A();
        } else {
            // The Q and P trace calls are paired and run only while s0.q_2.H() is true.
            if (s0.q_2.H()) {
                s0.q_2.Q(-1676495893, i, -1, "com.zenverio.groundservice.composewidget.view.value_selector.ComposableSingletons$ValueSelectorKt.lambda-2.<anonymous> (ValueSelector.kt:194)");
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
