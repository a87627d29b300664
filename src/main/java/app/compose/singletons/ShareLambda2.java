/*
 * Draws the mark for the current indicator position: an empty box padded by
 * indicator_current_padding_horizontal and indicator_padding_vertical, then filled as a rectangle
 * with indicator_current_color. It differs from ShareLambda1 only in those two resources and in
 * running on a PagerIndicatorScope receiver.
 */
package app.compose.singletons;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.elmefen.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pager.PagerIndicatorScope;

import shapes.ShapeDefaults;

import compose.util.ColorExtensionKt;
import compose.util.SizeExtensionKt;

final class ShareLambda2 extends Lambda implements Function3 {
    public static final ShareLambda2 INSTANCE = new ShareLambda2();

    ShareLambda2() {
        super(3);
    }

    public final void invoke(PagerIndicatorScope pagerIndicatorScope, Composer composer, int i) {
        // The receiver is checked for null but is otherwise unused by the body.
        Intrinsics.checkNotNullParameter(pagerIndicatorScope, "$this$PagerIndicator");
        // When inputs are unchanged and the composer can skip, the group ends at once and the
        // earlier box stays in place.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2008040874, i, -1, "com.elmefen.ComposableSingletons$ShareActivityKt.lambda-2.<anonymous> (ShareActivity.kt:134)");
        }
        // Only the horizontal padding and the color come from current-specific resources; the
        // vertical padding dimension is shared with the other mark.
        BoxKt.Box(BackgroundKt.background(PaddingKt.padding(Modifier.Companion, SizeExtensionKt.dimenToDp(R.dimen.indicator_current_padding_horizontal, composer, 0), SizeExtensionKt.dimenToDp(R.dimen.indicator_padding_vertical, composer, 0)), ColorExtensionKt.toComposeColor(R.color.indicator_current_color, composer, 0), ShapeDefaults.getRectangle()), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((PagerIndicatorScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
