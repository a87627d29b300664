/*
 * Renders an image loaded asynchronously from `model`, filling in a default loader, placeholder,
 * error painter and scale before handing everything to `JavaCompose.AsyncImage`. The method
 * follows the Compose restart-group protocol: it opens a restart group, resolves defaults from
 * `defaultMask`, and wraps each optional branch in its own replace group. Afterwards it registers
 * a lambda that re-enters the same function with the same arguments when the scope must recompose.
 */
package app.compose.image;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.layout.ContentScale;

import com.zenverio.groundservice.composewidget.R;

import coil.ComponentRegistry;
import coil.ImageLoader;

import androidx.compose.ui.Modifier;

import com.zenverio.groundservice.composewidget.JavaCompose;

import coil.decode.ImageDecoderDecoder;
import coil.decode.GifDecoder;

import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class CustomAsyncImageKt {

    /**
     * Must run inside a composition with an active Composer. `defaultMask` bits 2, 8, 16, 32 and
     * 64 select defaults for modifier, loader, placeholder, error and scale. Bits 1 and 4 are
     * never tested, so `model` and `contentDescription` always come from the caller.
     */
    public static final void CustomAsyncImage(Object model, Modifier modifier, String contentDescription, ImageLoader imageLoader, Painter placeholder, Painter error, ContentScale contentScale, Composer composer, int changed, int defaultMask) {
        Composer restartComposer = composer.startRestartGroup(1357424760);
        // A set bit in defaultMask selects the default value of the matching parameter
        Modifier modifier2 = (defaultMask & 2) != 0 ? Modifier.Companion : modifier;
        ImageLoader imageLoader2 = (defaultMask & 8) != 0 ? null : imageLoader;
        Painter placeholder2 = (defaultMask & 16) != 0 ? null : placeholder;
        Painter error2 = (defaultMask & 32) != 0 ? null : error;
        // Example: a `defaultMask` of 66 (2 | 64) gives `Modifier.Companion` and `FillHeight`,
        // while the passed loader and painters are kept.
        ContentScale contentScale2 = (defaultMask & 64) != 0 ? ContentScale.Companion.getFillHeight() : contentScale;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1357424760, changed, -1, "com.zenverio.groundservice.composewidget.view.image.CustomAsyncImage (CustomAsyncImage.kt:130)");
        }
        // Each optional branch gets its own fixed-key replace group, so the composer keeps the
        // slots apart when a branch is taken on one pass and skipped on the next.
        restartComposer.startReplaceGroup(1187466032);
        ImageLoader loader;
        if (imageLoader2 == null) {
            // With no loader passed, a fresh ImageLoader is built on each call from the Context
            // read through `LocalContext`.
            ImageLoader.Builder loaderBuilder = new ImageLoader.Builder((Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            ComponentRegistry.Builder registryBuilder = new ComponentRegistry.Builder();
            // The platform `ImageDecoder` exists from API 28, so newer devices decode animated
            // images through it and older ones fall back to Coil's GIF decoder.
            if (Build.VERSION.SDK_INT >= 28) {
                registryBuilder.add(new ImageDecoderDecoder.Factory());
            } else {
                registryBuilder.add(new GifDecoder.Factory());
            }
            loader = loaderBuilder.components(registryBuilder.build()).build();
        } else {
            loader = imageLoader2;
        }
        restartComposer.endReplaceGroup();
        restartComposer.startReplaceGroup(1187479771);
        // The placeholder drawable is loaded through the same loader that will fetch the real
        // image.
        Painter placeholderPainter = placeholder2 == null ? JavaCompose.rememberAsyncImagePainter(Integer.valueOf(R.drawable.e), loader, contentScale2, restartComposer, 0) : placeholder2;
        restartComposer.endReplaceGroup();
        restartComposer.startReplaceGroup(1187486626);
        // The error drawable goes through the four-argument overload, which takes no loader.
        Painter errorPainter = error2 == null ? JavaCompose.rememberAsyncImagePainter(Integer.valueOf(R.drawable.d), contentScale2, restartComposer, 0) : error2;
        restartComposer.endReplaceGroup();
        JavaCompose.AsyncImage(model, contentDescription, loader, modifier2, placeholderPainter, errorPainter, contentScale2, restartComposer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null scope means nothing needs restarting, so no lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Final copies let the local class capture the resolved values; the original
            // `defaultMask` is kept so defaults resolve the same way on restart.
            final Modifier modifier3 = modifier2;
            final ImageLoader imageLoader3 = imageLoader2;
            final Painter placeholder3 = placeholder2;
            final Painter error3 = error2;
            final int defaultMask3 = defaultMask;
            final ContentScale contentScale3 = contentScale2;
            // Calls this function again with the same arguments when the scope restarts
            final class RestartLambda extends kotlin.jvm.internal.Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    // ORs bit 1 into `changed` and passes it through `updateChangedFlags` before
                    // re-entering with the composer supplied by the restart.
                    CustomAsyncImageKt.CustomAsyncImage(model, modifier3, contentDescription, imageLoader3, placeholder3, error3, contentScale3, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask3);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }
}
