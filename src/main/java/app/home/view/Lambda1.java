/*
 * Emits a circle-shaped Box. Its size comes from the indicator_dot_width and indicator_dot_height
 * dimensions, and it is filled with the indicator_inactive color. The int argument is never read,
 * and invoke unboxes the generic arguments before it calls content.
 */
package app.home.view;

import androidx.compose.foundation.layout.BoxKt;
import app.dialog.DlgBridges;

import com.elmefen.R;

import compose.util.ColorExtensionKt;
import compose.util.SizeExtensionKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.Modifier;

/* compiled from: HomeFragmentView.kt */
final class Lambda1 extends Lambda implements Function3 {
    public static final Lambda1 INSTANCE = new Lambda1();

    Lambda1() {
        super(3);
    }

    public final void content(int it, Composer $composer, int $changed) {
        // When the masked change bits equal 16 and the composer allows skipping, the earlier
        // output is kept and nothing below runs.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // traceEventStart runs only while tracing is on, and it is always paired with the
        // traceEventEnd at the end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-407630626, $changed, -1, "com.elmefen.view.ComposableSingletons$HomeFragmentViewKt.lambda-1.<anonymous> (HomeFragmentView.kt:217)");
        }
        // The modifiers nest from the inside out: size first, then background with the color and
        // circle shape, and the result is passed to Box.
        BoxKt.Box(DlgBridges.background(DlgBridges.size(Modifier.Companion, SizeExtensionKt.dimenToDp(R.dimen.indicator_dot_width, $composer, 0), SizeExtensionKt.dimenToDp(R.dimen.indicator_dot_height, $composer, 0)), ColorExtensionKt.toComposeColor(R.color.indicator_inactive, $composer, 0), RoundedCornerShapeKt.getCircleShape()), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object value, Object composer, Object changed) {
        content(((Number) value).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
