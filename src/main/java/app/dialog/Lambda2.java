/*
 * Implements an empty ColumnScope composable that draws nothing. Apart from its trace key it
 * behaves like Lambda1: it checks the receiver for null, skips when allowed and otherwise only
 * pairs trace events.
 */
package app.dialog;

import foundation.ColumnScope;

import functions.Function3;

import lambdas.Checks;
import lambdas.Lambda;

import runtime.Composer;
import runtime.ComposerKt;

import units.Unit;

final class Lambda2 extends Lambda implements Function3 {
    public static final Lambda2 instance = new Lambda2();

    Lambda2() {
        super(3);
    }

    public final void invoke(ColumnScope $this$null, Composer composer, int changed) {
        Checks.checkNotNullParameter($this$null, "$this$null");
        // Flags of 16 under mask 81 allow a skip. Any other flag value, or a composer that cannot
        // skip, runs the empty body.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1173291763, changed, -1, "com.elmefen.view.dlg.ComposableSingletons$BaseDlgKt.lambda-2.<anonymous> (BaseDlg.kt:34)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((ColumnScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
