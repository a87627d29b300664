package app.graphics;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import k1.m_2;
import k1.n_2;

import nc.h_2;
import nc.i_2;
import nc.l_2;

public abstract class DrawableUtils {

    private static final h_2 mainHandler = i_2.b(l_2.NONE, MainHandlerInitializer.INSTANCE);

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
        // Android returns -1 when a drawable has no intrinsic size. If either side is negative,
        // neither is packed: width 24 with height -1 takes the fallback.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            return n_2.a(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // The drawable reports no intrinsic dimensions
        return m_2.b.a();
    }
}
