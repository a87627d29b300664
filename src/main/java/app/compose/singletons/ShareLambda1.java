/*
 * Draws one indicator mark as an empty box. The modifier chain adds padding from the
 * indicator_padding_horizontal and indicator_padding_vertical dimensions, then fills a rectangle
 * with indicator_color, all resolved from resources during composition.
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
import kotlin.jvm.internal.Lambda;

import shapes.ShapeDefaults;

import compose.util.ColorExtensionKt;
import compose.util.SizeExtensionKt;

final class ShareLambda1 extends Lambda implements Function3 {
    public static final ShareLambda1 INSTANCE = new ShareLambda1();

    ShareLambda1() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is unboxed to int but the body never reads it; the third carries the
        // change flags, and the result is always Unit.
        invoke(((Number) obj).intValue(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i, Composer composer, int i2) {
        if ((i2 & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2043356234, i2, -1, "com.elmefen.ComposableSingletons$ShareActivityKt.lambda-1.<anonymous> (ShareActivity.kt:123)");
        }
        // Padding comes before background in the chain, so the color covers only the area inside
        // the padding, never the padding itself.
        BoxKt.Box(BackgroundKt.background(PaddingKt.padding(Modifier.Companion, SizeExtensionKt.dimenToDp(R.dimen.indicator_padding_horizontal, composer, 0), SizeExtensionKt.dimenToDp(R.dimen.indicator_padding_vertical, composer, 0)), ColorExtensionKt.toComposeColor(R.color.indicator_color, composer, 0), ShapeDefaults.getRectangle()), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
