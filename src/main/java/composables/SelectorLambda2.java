package composables;

import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

final  class SelectorLambda2 extends Lambda implements kotlin.jvm.functions.Function3 {

    public static final SelectorLambda2 INSTANCE = new SelectorLambda2();

    SelectorLambda2() {
        super(3);
    }

    public final void render(

            RowScope $this$Button,
            Composer composer,
            int changed) {
        // This runs before the change check, so it applies even when drawing is replaced by
        // composer.skipToGroupEnd().
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");


        // Example: changed = 0x10 masks to 0x10, so with composer.getSkipping() true only composer.skipToGroupEnd() runs.
        // changed = 0x51 masks to 0x51 and draws.
        if ((changed & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress())
                androidx.compose.runtime.ComposerKt.traceEventStart(-690677158,
                        changed, -1,
                        "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$DateSelectorActivityKt.lambda-2.<anonymous> (DateSelectorActivity.kt:71)");

            // The same call appears unchanged in SelectorLambda1.
            JavaCompose.Text("获取当前值", null, composer, 0x6);

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress())
                androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
