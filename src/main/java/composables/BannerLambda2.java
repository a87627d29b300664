/*
 * Draws one black circular Spacer of size 10 for a pager indicator. invoke casts the first
 * argument to pager.PagerIndicatorScope and passes it, with the Composer and change flags, to
 * render. render checks the scope for null, then either skips the group or draws between trace
 * markers. BannerActivityLambdas wraps INSTANCE as bannerLambda2.
 */
package composables;

import androidx.compose.ui.graphics.ColorKt;
import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.SpacerKt;

final  class BannerLambda2 extends Lambda implements kotlin.jvm.functions.Function3 {

    public static final BannerLambda2 INSTANCE = new BannerLambda2();

    BannerLambda2() {
        super(3);
    }

    public final void render(
            pager.PagerIndicatorScope $this$PagerIndicator,
            Composer composer,
            int changed) {
        // This runs before the change check, so it applies even when drawing is replaced by
        // composer.skipToGroupEnd().
        Intrinsics.checkNotNullParameter($this$PagerIndicator, "$this$PagerIndicator");

        // Example: changed = 0x30 masks to 0x10, so a skipping composer only skips. changed = 0x50
        // masks to 0x50, so the Spacer is drawn even while the composer is skipping.
        if ((changed & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and traceEventEnd below are both guarded by isTraceInProgress, so no
            // trace calls are made when tracing is off.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress())
                androidx.compose.runtime.ComposerKt.traceEventStart(1014834370,
                        changed, -1,
                        "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$BannerActivityKt.lambda-2.<anonymous> (BannerActivity.kt:79)");

            // BannerLambda4 differs here: it passes 15 and 10 to layout Intrinsics.n instead of a single
            // 10 to Intrinsics.m.
            SpacerKt.Spacer(JavaCompose.background(JavaCompose.size(Modifier.Companion, 10),
                    ColorKt.Color(0xFF000000), RoundedCornerShapeKt.getCircleShape()), composer, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress())
                androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // A null first argument passes this cast and is then rejected by checkNotNullParameter in
        // render, which throws before anything is drawn.
        render((pager.PagerIndicatorScope) p1, (Composer) p2, ((Number) p3).intValue());
        // Unit is returned because Function3 must produce an object.
        return kotlin.Unit.INSTANCE;
    }
}
