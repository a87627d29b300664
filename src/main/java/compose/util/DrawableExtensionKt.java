package compose.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.s0_2;
import androidx.core.content.ContextCompat;

import s0.n_2;
import s0.q_2;

public abstract class DrawableExtensionKt {
    public static final q1.c_2 drawableToPainter(int drawableRes, n_2 composer, int changed) {
        composer.R(699812348);
        if (q_2.H()) {
            q_2.Q(699812348, changed, -1, "com.example.groundservice.composewidget.util.drawableToPainter (DrawableExtension.kt:24)");
        }
        // changed & 14 forwards only drawableRes's slot.
        q1.c_2 painter = g2.e_2.c(drawableRes, composer, changed & 14);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    /**
     * May return null, because ContextCompat.getDrawable is nullable.
     */
    public static final Drawable toDrawable(int drawableRes, n_2 composer, int changed) {
        composer.R(1180588156);
        if (q_2.H()) {
            q_2.Q(1180588156, changed, -1, "com.example.groundservice.composewidget.util.toDrawable (DrawableExtension.kt:31)");
        }
        // The Context comes from composer.T(s0_2.g()), so this must run during composition.
        Drawable drawable = ContextCompat.getDrawable((Context) composer.T(s0_2.g()), drawableRes);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return drawable;
    }
}
