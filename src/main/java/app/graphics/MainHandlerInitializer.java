/*
 * Supplies the zero-argument lazy initializer used by DrawableUtils; each invoke builds a new
 * Handler on the main looper, and the Lazy keeps the first result.
 */
package app.graphics;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainHandlerInitializer extends Lambda implements Function0 {
    public static final MainHandlerInitializer INSTANCE = new MainHandlerInitializer();

    MainHandlerInitializer() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
