/*
 * Supplies the default header content: a composable lambda with a RowScope receiver that emits
 * nothing and only skips or traces.
 */
package titlebar;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.layout.RowScope;

/* compiled from: CommonHeaderView.kt */
final class HeaderLambda extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * The single shared instance that CommonHeaderSingletons wraps.
     */
    public static final HeaderLambda INSTANCE = new HeaderLambda();

    HeaderLambda() {
        super(3);
    }

    /**
     * Bridges Function3 callers by unboxing the Integer flags.
     */
    @Override
    public Unit invoke(RowScope headerScope, Composer composer, Integer num) {
        invoke(headerScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope RowScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(RowScope, "$this$null");
        // 81 keeps bit 0 and the outer bits of the second slot, and 16 means that slot is
        // unchanged. So with no restart bit and a skipping composer, nothing runs.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-200887163, i, -1, "com.zenverio.groundservice.composewidget.view.title_bar.ComposableSingletons$CommonHeaderViewKt.lambda-1.<anonymous> (CommonHeaderView.kt:46)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
