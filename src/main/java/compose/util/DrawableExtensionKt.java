package compose.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.core.content.ContextCompat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class DrawableExtensionKt {
    public static final Painter drawableToPainter(int drawableRes, Composer composer, int changed) {
        composer.startReplaceGroup(699812348);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(699812348, changed, -1, "com.example.groundservice.composewidget.util.drawableToPainter (DrawableExtension.kt:24)");
        }
        // changed & 14 forwards only drawableRes's slot.
        Painter painter = PainterResources_androidKt.painterResource(drawableRes, composer, changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * May return null, because ContextCompat.getDrawable is nullable.
     */
    public static final Drawable toDrawable(int drawableRes, Composer composer, int changed) {
        composer.startReplaceGroup(1180588156);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1180588156, changed, -1, "com.example.groundservice.composewidget.util.toDrawable (DrawableExtension.kt:31)");
        }
        // The Context comes from composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), so this must run during composition.
        Drawable drawable = ContextCompat.getDrawable((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), drawableRes);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return drawable;
    }
}
