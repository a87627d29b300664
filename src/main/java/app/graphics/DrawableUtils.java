/*
 * Keeps one lazily created Handler on the main looper and converts a Drawable's intrinsic width
 * and height into a packed Compose Size, giving a NaN-by-NaN size when either dimension is
 * negative.
 */
package app.graphics;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.ui.geometry.SizeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class DrawableUtils {

    /**
     * NONE mode takes no lock, so the first getValue runs MainHandlerInitializer once per race;
     * later reads return the stored Handler.
     */
    private static final Lazy mainHandler = LazyKt.lazy(LazyThreadSafetyMode.NONE, MainHandlerInitializer.INSTANCE);

    public static final Handler getMainHandler() {
        return resolveMainHandler();
    }

    private static final Handler resolveMainHandler() {
        return (Handler) mainHandler.getValue();
    }

    public static final long packedIntrinsicSize(Drawable drawable) {
        return computeIntrinsicSize(drawable);
    }

    private static final long computeIntrinsicSize(Drawable drawable) {
        // Both must be non-negative: 24 by 24 gives Size(24f, 24f), while width -1 with height 24
        // falls through.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            return SizeKt.Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // The drawable reports no intrinsic dimensions
        return SizeKt.Size(Float.NaN, Float.NaN); // Size.Unspecified (its getter is not callable from Java)
    }
}
