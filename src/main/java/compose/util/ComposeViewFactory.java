package compose.util;

import ad.l_2;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import bd.p_2;
import bd.q_2;

/**
 * Shared instance. Each call returns a new ComposeView for the given Context, so views are never
 * shared between hosts.
 */
final class ComposeViewFactory extends q_2 implements l_2 {
    public static final ComposeViewFactory INSTANCE = new ComposeViewFactory();

    ComposeViewFactory() {
        super(1);
    }

    public final ComposeView invoke(Context it) {
        p_2.f(it, "it");
        return new ComposeView(it, null, 0, 6, null);
    }

    @Override
    public Object j(Object context) {
        return invoke((Context) context);
    }
}
