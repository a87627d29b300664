/*
 * Implements an empty ColumnScope composable that draws nothing and only opens and closes a trace
 * event while tracing is active. Through DlgComposables, show uses it as the default for all three
 * slots.
 */
package app.dialog;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class Lambda1 extends Lambda implements Function3 {
    public static final Lambda1 instance = new Lambda1();

    Lambda1() {
        super(3);
    }

    public final void invoke(ColumnScope $this$null, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        // The lambda skips only when the flags read 16 under mask 81 and the composer allows
        // skipping. Any other case runs the empty body.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1583124028, changed, -1, "com.elmefen.view.dlg.ComposableSingletons$BaseDlgKt.lambda-1.<anonymous> (BaseDlg.kt:33)");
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
