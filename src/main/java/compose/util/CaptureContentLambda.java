/*
 * Wraps a composable content function so captureComposeView can install it as a ComposeView's
 * content: invoke unboxes the composer and changed flags and hands them to render, which calls the
 * wrapped content with flags of zero unless composition may skip it.
 */
package compose.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CaptureContentLambda extends Lambda implements Function2 {
    final Function2 content;

    CaptureContentLambda(Function2 content) {
        super(2);
        this.content = content;
    }

    public final void render(Composer composer, int changed) {
        // 0xb keeps bits 0, 1 and 3; changed of 2 gives 2 and skips while the composer is
        // skipping, whereas 3 or 10 gives 3 or 10 and runs content.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-557445796, changed, -1,
                        "com.example.groundservice.composewidget.util.CaptureComposeView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ComposeView.kt:160)");
            }
            content.invoke(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        render((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
