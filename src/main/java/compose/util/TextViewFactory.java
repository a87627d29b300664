package compose.util;

import ad.l_2;

import android.content.Context;
import android.widget.TextView;

import bd.p_2;
import bd.q_2;

/**
 * Shared instance. Each call returns a new plain TextView; htmlText applies all text settings
 * afterwards.
 */
final class TextViewFactory extends q_2 implements l_2 {
    public static final TextViewFactory INSTANCE = new TextViewFactory();

    TextViewFactory() {
        super(1);
    }

    public final TextView invoke(Context it) {
        p_2.f(it, "it");
        return new TextView(it);
    }

    @Override
    public Object j(Object context) {
        return invoke((Context) context);
    }
}
