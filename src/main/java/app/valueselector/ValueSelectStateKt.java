/*
 * Returns one ValueSelectState per call site that survives recomposition. It is created on the
 * first composition and kept in the composer's remembered slot. The caller still has to set the
 * count and the list state before computeIndex can work.
 */
package app.valueselector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class ValueSelectStateKt {

    public static final ValueSelectState rememberValueSelectState(Composer composer, int i) {
        // The outer replace group opened here is closed by the final endReplaceGroup, after the
        // inner group and the trace end, so the groups nest properly.
        composer.startReplaceGroup(-1816091330);
        if (ComposerKt.isTraceInProgress()) {
            // i is used only as the trace argument.
            ComposerKt.traceEventStart(-1816091330, i, -1, "com.zenverio.groundservice.composewidget.view.value_selector.rememberValueSelectState (ValueSelectState.kt:52)");
        }

        // The inner group holds just the remembered slot, so the same slot is read back on every
        // pass.
        composer.startReplaceGroup(1226945183);
        // A new instance is created only when the slot holds Composer.Companion.getEmpty(). Later passes return the
        // stored object.
        Object cached = composer.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            cached = new ValueSelectState();
            composer.updateRememberedValue(cached);
        }
        ValueSelectState valueSelectState = (ValueSelectState) cached;
        composer.endReplaceGroup();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closing this group last keeps the start and end calls in matching order.
        composer.endReplaceGroup();
        return valueSelectState;
    }
}
