package compose.util;

import androidx.compose.ui.platform.m1_2;

import s0.n_2;
import s0.q_2;

public abstract class SizeExtensionKt {
    public static final float dimenToDp(int dimenRes, n_2 composer, int changed) {
        composer.R(-1362156212);
        if (q_2.H()) {
            q_2.Q(-1362156212, changed, -1, "com.example.groundservice.composewidget.util.dimenToDp (SizeExtension.kt:21)");
        }
        float dp = g2.f_2.a(dimenRes, composer, changed & 14);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return dp;
    }

    public static final long dimenToSp(int dimenRes, n_2 composer, int changed) {
        composer.R(465134518);
        if (q_2.H()) {
            q_2.Q(465134518, changed, -1, "com.example.groundservice.composewidget.util.dimenToSp (SizeExtension.kt:79)");
        }
        // Goes through dimenToDp first and passes it the same low slot (changed & 14), then
        // converts the dp value with M.
        long sp = ((w2.e_2) composer.T(m1_2.d())).M(dimenToDp(dimenRes, composer, changed & 14));
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return sp;
    }

    /**
     * The w2.e_2 value is read from composer.T(m1_2.d()) on each call, so the result follows the
     * value current at this point of composition.
     */
    public static final float dpToPx(float dp, n_2 composer, int changed) {
        composer.R(-2122336756);
        if (q_2.H()) {
            q_2.Q(-2122336756, changed, -1, "com.example.groundservice.composewidget.util.dpToPx (SizeExtension.kt:49)");
        }
        float px = ((w2.e_2) composer.T(m1_2.d())).E0(dp);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return px;
    }

    /**
     * Takes int pixels, while pxToSp takes float pixels; callers with fractional pixels must use
     * the float path.
     */
    public static final float pxToDp(int px, n_2 composer, int changed) {
        composer.R(154910171);
        if (q_2.H()) {
            q_2.Q(154910171, changed, -1, "com.example.groundservice.composewidget.util.pxToDp (SizeExtension.kt:29)");
        }
        float dp = ((w2.e_2) composer.T(m1_2.d())).t(px);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return dp;
    }

    /**
     * Converts pixels straight to sp with j0, without going through dp as dimenToSp does.
     */
    public static final long pxToSp(float px, n_2 composer, int changed) {
        composer.R(74349362);
        if (q_2.H()) {
            q_2.Q(74349362, changed, -1, "com.example.groundservice.composewidget.util.pxToSp (SizeExtension.kt:69)");
        }
        long sp = ((w2.e_2) composer.T(m1_2.d())).j0(px);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return sp;
    }
}
