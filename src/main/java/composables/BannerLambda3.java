/*
 * Draws one circular Spacer of size 10 in color 0xFF888888, the same drawing as BannerLambda1 but
 * under its own key and trace data. invoke unboxes the int and the change flags, casts the
 * Composer and passes them to render. render skips the group or draws between optional trace
 * markers. BannerActivityLambdas wraps INSTANCE as bannerLambda3.
 */
package composables;

import androidx.compose.ui.graphics.ColorKt;
import com.zenverio.groundservice.composewidget.JavaCompose;
import androidx.compose.foundation.layout.SizeKt;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.SpacerKt;

final  class BannerLambda3 extends Lambda implements kotlin.jvm.functions.Function3 {

    public static final BannerLambda3 INSTANCE = new BannerLambda3();

    BannerLambda3() {
        // The arity of 3 matches the three arguments taken by invoke.
        super(3);
    }

    public final void render(

            int it,
            Composer composer,
            int changed) {
        // Example: changed = 0x12 gives 0x12 & 0x51 = 0x10, so with composer.getSkipping() true only
        // composer.skipToGroupEnd() runs. changed = 0x11 gives 0x11 and draws.
        if ((changed & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The key given to traceEventStart is the same number BannerActivityLambdas gives to
            // composableLambdaInstance for this lambda.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress())
                androidx.compose.runtime.ComposerKt.traceEventStart(1762548772,
                        changed, -1,
                        "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$BannerActivityKt.lambda-3.<anonymous> (BannerActivity.kt:112)");

            // Size is applied before background, so the circle is painted within that size. The
            // trailing 0 is Spacer's change flags.
            SpacerKt.Spacer(JavaCompose.background(JavaCompose.size(Modifier.Companion, 10), ColorKt.Color(0xFF888888), RoundedCornerShapeKt.getCircleShape()), composer, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress())
                androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casting fails with ClassCastException on argument types other than Number, Composer and
        // Number, and render is then never reached.
        render(((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
