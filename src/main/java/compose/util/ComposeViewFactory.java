/*
 * Stateless singleton factory for AndroidView: given a non-null Context it builds a fresh
 * ComposeView, and the Object overload casts its argument so Kotlin's untyped Function1 call
 * reaches the typed version.
 */
package compose.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

final class ComposeViewFactory extends Lambda implements Function1 {
    public static final ComposeViewFactory INSTANCE = new ComposeViewFactory();

    ComposeViewFactory() {
        super(1);
    }

    public final ComposeView invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ComposeView(it);
    }

    @Override
    public Object invoke(Object context) {
        return invoke((Context) context);
    }
}
