/*
 * Reads the indicator_dot_width and indicator_dot_height dimensions and passes them with
 * Modifier.Companion to p_2.n. That result goes with the indicator_inactive color and
 * Shapes.getCircleShape to androidx.compose.foundation.b_2.c, and the outcome goes to b_2.a. The
 * int argument is never read, and invoke unboxes the arguments before it calls content.
 */
package app.home.view;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.p_2;

import com.elmefen.R;

import compose.util.ColorExtensionKt;
import compose.util.SizeExtensionKt;

import core.Unit;

import functions.Function3;

import internal.Lambda;

import runtime.ComposeTrace;
import runtime.Composer;

import shape.Shapes;

import ui.Modifier;

/* compiled from: HomeFragmentView.kt */
final class Lambda5 extends Lambda implements Function3 {
    public static final Lambda5 INSTANCE = new Lambda5();

    Lambda5() {
        super(3);
    }

    public final void content(int it, Composer $composer, int $changed) {
        // When the masked change bits equal 16 and the composer allows skipping, the body is left
        // out.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The trace start runs only while ComposeTrace reports tracing, and it is paired with the
        // end call below.
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(121077921, $changed, -1, "com.elmefen.view.ComposableSingletons$HomeFragmentViewKt.lambda-5.<anonymous> (HomeFragmentView.kt:1311)");
        }
        b_2.a(androidx.compose.foundation.b_2.c(p_2.n(Modifier.Companion, SizeExtensionKt.dimenToDp(R.dimen.indicator_dot_width, $composer, 0), SizeExtensionKt.dimenToDp(R.dimen.indicator_dot_height, $composer, 0)), ColorExtensionKt.toComposeColor(R.color.indicator_inactive, $composer, 0), Shapes.getCircleShape()), $composer, 0);
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object value, Object composer, Object changed) {
        content(((Number) value).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
