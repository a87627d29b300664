/*
 * Fills each page of a horizontal pager with a single-color rectangle. render picks the color from
 * the page index, then draws a Box that takes the full available size. Unlike the other lambdas
 * here it has no skip branch, so it draws on every call. ComposePagerLambdas wraps INSTANCE as
 * pagerLambda1.
 */
package composables;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.pager.PagerScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zenverio.groundservice.composewidget.R;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import compose.util.ColorExtensionKt;

final  class PagerLambda1 extends Lambda implements Function4 {

    public static final PagerLambda1 INSTANCE = new PagerLambda1();

    PagerLambda1() {
        // The 4 is the arity, one for each of the scope, index, Composer and flags arguments.
        super(4);
    }

    /**
     * Fills the page; the first page gets its own color.
     */
    public final void render(PagerScope $this$HorizontalPager, int i, Composer composer, int changed) {
        long color;
        // This runs before tracing starts, so a null scope throws before any trace event is
        // opened.
        Intrinsics.checkNotNullParameter($this$HorizontalPager, "$this$HorizontalPager");
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1958521199, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$ComposePagerActivityKt.lambda-1.<anonymous> (ComposePagerActivity.kt:100)");
        }
        // Only the i == 0 branch reads through the composer, so the lookup sits in a replace
        // group. The start and endReplaceGroup calls must stay paired around both branches.
        composer.startReplaceGroup(-39146403);
        if (i == 0) {
            // Example: page 0 reads R.color.pager_first_page through the composer, and pages 1, 2
            // and on use 0xFFCCCCCC.
            color = ColorExtensionKt.toComposeColor(R.color.pager_first_page, composer, 0);
        } else {
            color = ColorKt.Color(0xFFCCCCCC);
        }
        composer.endReplaceGroup();
        // fillMaxSize with 1.0f takes the full available space, and the rectangle shape paints the
        // whole Box with the chosen color.
        androidx.compose.foundation.layout.BoxKt.Box(JavaCompose.background(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f), color, RectangleShapeKt.getRectangleShape()), composer, 0);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The second argument is the page index and must be a Number, or this cast throws
        // ClassCastException.
        render((PagerScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
