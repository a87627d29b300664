package app.valueselector;

import s0.n_2;
import s0.q_2;

public abstract class ValueSelectStateKt {

    public static final ValueSelectState rememberValueSelectState(n_2 composer, int i) {
        composer.R(-1816091330);
        if (q_2.H()) {
            q_2.Q(-1816091330, i, -1, "com.zenverio.groundservice.composewidget.view.value_selector.rememberValueSelectState (ValueSelectState.kt:52)");
        }

        composer.R(1226945183);
        // A new instance is created only when the slot holds n_2.a.a(). Later passes return the
        // stored object.
        Object cached = composer.f();
        if (cached == n_2.a.a()) {
            cached = new ValueSelectState();
            composer.I(cached);
        }
        ValueSelectState valueSelectState = (ValueSelectState) cached;
        // Each R call is closed by one H call in reverse order, and the pairs must stay matched.
        composer.H();

        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return valueSelectState;
    }
}
