/*
 * Singleton AndroidView factory used by htmlText: each call rejects a null Context and returns a
 * new, unconfigured TextView, which htmlText's update lambda then fills with text, colour and
 * size.
 */
package compose.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.widget.TextView;

final class TextViewFactory extends Lambda implements Function1 {
    public static final TextViewFactory INSTANCE = new TextViewFactory();

    TextViewFactory() {
        super(1);
    }

    public final TextView invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new TextView(it);
    }

    @Override
    public Object invoke(Object context) {
        return invoke((Context) context);
    }
}
