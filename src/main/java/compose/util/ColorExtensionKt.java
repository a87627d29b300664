/*
 * Resolves an Android color resource id to a Compose color packed in a long, inside its own
 * replace group so the lookup keeps a stable place in composition; changed & 14 forwards only the
 * caller's flags for the resource-id argument.
 */
package compose.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;

public abstract class ColorExtensionKt {
    public static final long toComposeColor(int colorRes, Composer composer, int changed) {
        composer.startReplaceGroup(35669913);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(35669913, changed, -1, "com.example.groundservice.composewidget.util.toComposeColor (ColorExtension.kt:19)");
        }
        long color = ColorResources_androidKt.colorResource(colorRes, composer, changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return color;
    }
}
