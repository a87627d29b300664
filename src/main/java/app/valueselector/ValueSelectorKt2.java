package app.valueselector;

import app.widget.SpacerKt;

import b2.i0_2;

import bd.p_2;

import d2.g_2;

import e1.h_2;
import e1.j_2;

import l1.b2_2;

import nc.c0_2;

import s0.d3_2;
import s0.k_2;
import s0.l4_2;
import s0.n_2;
import s0.q_2;
import s0.r2_2;
import s0.z_2;

import x.d_2;
import x.i_2;

public abstract class ValueSelectorKt2 {

    /**
     * Shared by both divider lines, so changing it recolours both.
     */
    private static final long lineColor = b2_2.d(4293322470L);

    public static final void CenterLines(final d_2 scope, n_2 composer, final int changed) {
        int dirty = changed;
        p_2.f(scope, "<this>");

        n_2 restartComposer = composer.q(-11786451);

        // The 0xe bits come from Q(scope) only when the caller left them zero. They are 4 if it
        // returns true and 2 otherwise.
        if ((changed & 0xe) == 0)
            dirty = dirty | (restartComposer.Q(scope) ? 4 : 2);

        // Bits equal to 2 with t() true skip the body via A().
        if ((dirty & 0xb) == 2 && restartComposer.t()) {
            restartComposer.A();
        } else {
            if (q_2.H()) {
                q_2.Q(-11786451, dirty, -1, "com.zenverio.groundservice.composewidget.view.value_selector.CenterLines (ValuesSelector.kt:80)");
            }

            j_2.a_2 modifierCompanion = j_2.a_6;
            j_2 fillWidth = androidx.compose.foundation.layout.p_2.g(modifierCompanion, 0.0f, 1, null);

            e1.c_2.a_2 alignment = e1.c_2.a;
            j_2 aligned = scope.b(fillWidth, alignment.e());

            i0_2 measurePolicy = x.e_2.a(x.a_2.a.f(), alignment.k(), restartComposer, 0);

            int compositeKeyHash = k_2.a(restartComposer, 0);
            z_2 localMapCompositionLocals = restartComposer.E();

            j_2 modifierMaterializeModifier = h_2.e(restartComposer, aligned);

            g_2.a_2 constructor = g_2.c0;

            ad.a_2 constructorFunction = constructor.a();

            if (!(restartComposer.v() instanceof s0.g_2)) {
                k_2.c();
            }

            restartComposer.s();

            // Either B(constructorFunction) or G() runs, depending on l(). The updates below run
            // in both cases.
            if (restartComposer.l()) {
                restartComposer.B(constructorFunction);
            } else {
                restartComposer.G();
            }

            n_2 updater = l4_2.a(restartComposer);

            l4_2.b(updater, measurePolicy, constructor.c());

            l4_2.b(updater, localMapCompositionLocals, constructor.e());

            ad.p_2 setCompositeKeyHash = constructor.b();
            // The key hash is written only when l() is true or the stored value differs.
            if (updater.l() || !p_2.a(updater.f(), compositeKeyHash)) {
                updater.I(compositeKeyHash);
                updater.S(compositeKeyHash, setCompositeKeyHash);
            }
            l4_2.b(updater, modifierMaterializeModifier, constructor.d());

            i_2 columnScopeInstance = i_2.a;

            float f = 1;

            o0.n_2.a(androidx.compose.foundation.layout.p_2.g(modifierCompanion, 0.0f, 1, null), w2.i_2.f(f), lineColor, restartComposer, 438, 0);

            // The gap of 48 between the two lines of thickness 1 makes the band span 50.
            SpacerKt.verticalSpace(48, restartComposer, 6);

            o0.n_2.a(androidx.compose.foundation.layout.p_2.g(modifierCompanion, 0.0f, 1, null), w2.i_2.f(f), lineColor, restartComposer, 438, 0);

            // Pairs with s() above, so keep both.
            restartComposer.O();

            if (q_2.H()) {
                q_2.P();
            }
        }

        // When x() returns a scope, the lambda below is registered so the function can run again
        // with the same scope.
        d3_2 scopeUpdate = restartComposer.x();

        if (scopeUpdate != null) {
            final class CenterLinesContent extends bd.q_2 implements ad.p_2 {
                CenterLinesContent() {
                    super(2);
                }

                public final void content(n_2 composer, int i) {
                    // Passes the original changed value, not dirty, with bit 1 set through r2_2.a.
                    CenterLines(scope, composer, r2_2.a(changed | 1));
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    content((n_2) obj, ((Number) obj2).intValue());
                    return c0_2.a;
                }
            }

            scopeUpdate.a(new CenterLinesContent());
        }
    }
}
