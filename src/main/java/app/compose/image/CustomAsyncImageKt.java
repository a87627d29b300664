package app.compose.image;

import ad.p_2;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.s0_2;

import b2.h_2;

import com.zenverio.groundservice.composewidget.R;

import d4.b_2;
import d4.g_2;

import e1.j_2;

import e4.l_2;
import e4.m_2;

import f4.g0_2;
import f4.r_2;

import nc.c0_2;

import q1.c_2;

import s0.d3_2;
import s0.n_2;
import s0.q_2;
import s0.r2_2;

public abstract class CustomAsyncImageKt {

    /**
     * The defaultMask bits follow parameter order: 2 is modifier, 8 imageLoader, 16 placeholder,
     * 32 error and 64 contentScale.
     */
    public static final void CustomAsyncImage(Object model, j_2 modifier, String contentDescription, g_2 imageLoader, c_2 placeholder, c_2 error, h_2 contentScale, n_2 composer, int changed, int defaultMask) {
        n_2 restartComposer = composer.q(1357424760);
        // A set bit in defaultMask selects the default value of the matching parameter
        j_2 modifier2 = (defaultMask & 2) != 0 ? j_2.a_6 : modifier;
        g_2 imageLoader2 = (defaultMask & 8) != 0 ? null : imageLoader;
        c_2 placeholder2 = (defaultMask & 16) != 0 ? null : placeholder;
        c_2 error2 = (defaultMask & 32) != 0 ? null : error;
        h_2 contentScale2 = (defaultMask & 64) != 0 ? h_2.a.c() : contentScale;
        if (q_2.H()) {
            q_2.Q(1357424760, changed, -1, "com.zenverio.groundservice.composewidget.view.image.CustomAsyncImage (CustomAsyncImage.kt:130)");
        }
        restartComposer.R(1187466032);
        g_2 loader;
        // Without a caller-supplied loader, a new one is built on every composition. API 28 and
        // above registers one registry entry, and older releases the other.
        if (imageLoader2 == null) {
            g_2.a_2 loaderBuilder = new g_2.a_2((Context) restartComposer.T(s0_2.g()));
            b_2.a_2 registryBuilder = new b_2.a_2();
            if (Build.VERSION.SDK_INT >= 28) {
                registryBuilder.a(new g0_2.a_2(false, 1, null));
            } else {
                registryBuilder.a(new r_2.b_2(false, 1, null));
            }
            loader = loaderBuilder.c(registryBuilder.e()).b();
        } else {
            loader = imageLoader2;
        }
        restartComposer.H();
        restartComposer.R(1187479771);
        // A missing placeholder falls back to drawable e, loaded through the chosen loader. A
        // missing error painter falls back to drawable d.
        c_2 placeholderPainter = placeholder2 == null ? e4.c_2.c(Integer.valueOf(R.drawable.e), loader, null, null, contentScale2, 0, null, restartComposer, ((changed >> 6) & 57344) | 64, 108) : placeholder2;
        restartComposer.H();
        restartComposer.R(1187486626);
        c_2 errorPainter = error2 == null ? m_2.a(Integer.valueOf(R.drawable.d), null, null, contentScale2, 0, null, restartComposer, (changed >> 9) & 7168, 54) : error2;
        restartComposer.H();
        l_2.a(model, contentDescription, modifier2, placeholderPainter, errorPainter, null, null, null, null, null, contentScale2, 0.0f, null, 0, false, null, restartComposer, ((changed >> 3) & 112) | 36872 | ((changed << 3) & 896), (changed >> 18) & 14, 64480);
        if (q_2.H()) {
            q_2.P();
        }
        d3_2 scope = restartComposer.x();
        if (scope != null) {
            final j_2 modifier3 = modifier2;
            // Holds the caller's loader, not the one built above, so a restart with null builds it
            // again.
            final g_2 imageLoader3 = imageLoader2;
            final c_2 placeholder3 = placeholder2;
            final c_2 error3 = error2;
            // defaultMask is passed unchanged, so the restart resolves the same defaults again.
            final int defaultMask3 = defaultMask;
            final h_2 contentScale3 = contentScale2;
            // Calls this function again with the same arguments when the scope restarts
            final class RestartLambda extends bd.q_2 implements p_2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(n_2 composer2, int changed2) {
                    CustomAsyncImageKt.CustomAsyncImage(model, modifier3, contentDescription, imageLoader3, placeholder3, error3, contentScale3, composer2, r2_2.a(changed | 1), defaultMask3);
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    invoke((n_2) obj, ((Number) obj2).intValue());
                    return c0_2.a;
                }
            }
            scope.a(new RestartLambda());
        }
    }
}
