package app.util;

import com.elmefen.R;

import g2.e_2;
import q1.c_2;
import s0.n_2;
import s0.q_2;

public abstract class PainterExtensionKt {

    public static final c_2 placeholderErrorIcon(n_2 composer, int $changed) {
        composer.R(250293894);
        if (q_2.H()) {
            q_2.Q(250293894, $changed, -1, "com.elmefen.util.placeholderErrorIcon (PainterExtension.kt:13)");
        }
        final c_2 painter = e_2.c(R.drawable.w, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 searchIcon(n_2 composer, int $changed) {
        composer.R(919326227);
        if (q_2.H()) {
            q_2.Q(919326227, $changed, -1, "com.elmefen.util.searchIcon (PainterExtension.kt:16)");
        }
        final c_2 painter = e_2.c(R.drawable.y, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 cnEnSwitchIcon(n_2 composer, int $changed) {
        composer.R(-1289417741);
        if (q_2.H()) {
            q_2.Q(-1289417741, $changed, -1, "com.elmefen.util.cnEnSwitchIcon (PainterExtension.kt:22)");
        }
        final c_2 painter = e_2.c(R.drawable.e, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 barrierFreeIcon(n_2 composer, int $changed) {
        composer.R(-343535564);
        if (q_2.H()) {
            q_2.Q(-343535564, $changed, -1, "com.elmefen.util.barrierFreeIcon (PainterExtension.kt:25)");
        }
        final c_2 painter = e_2.c(R.drawable.d, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 addFlightIcon(n_2 composer, int $changed) {
        composer.R(1290473414);
        if (q_2.H()) {
            q_2.Q(1290473414, $changed, -1, "com.elmefen.util.addFlightIcon (PainterExtension.kt:31)");
        }
        final c_2 painter = e_2.c(R.drawable.b, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 lastNewsIcon(n_2 composer, int $changed) {
        composer.R(169139410);
        if (q_2.H()) {
            q_2.Q(169139410, $changed, -1, "com.elmefen.util.lastNewsIcon (PainterExtension.kt:34)");
        }
        final c_2 painter = e_2.c(R.drawable.t, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 msgBgIcon(n_2 composer, int $changed) {
        composer.R(-1023070671);
        if (q_2.H()) {
            q_2.Q(-1023070671, $changed, -1, "com.elmefen.util.msgBgIcon (PainterExtension.kt:37)");
        }
        final c_2 painter = e_2.c(R.drawable.u, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 discountIcon(n_2 composer, int $changed) {
        composer.R(-1343597286);
        if (q_2.H()) {
            q_2.Q(-1343597286, $changed, -1, "com.elmefen.util.discountIcon (PainterExtension.kt:40)");
        }
        final c_2 painter = e_2.c(R.drawable.i, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 xxsIcon(n_2 composer, int $changed) {
        composer.R(141655428);
        if (q_2.H()) {
            q_2.Q(141655428, $changed, -1, "com.elmefen.util.xxsIcon (PainterExtension.kt:43)");
        }
        final c_2 painter = e_2.c(R.drawable.F, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 kefuIcon(n_2 composer, int $changed) {
        composer.R(-2000612174);
        if (q_2.H()) {
            q_2.Q(-2000612174, $changed, -1, "com.elmefen.util.kefuIcon (PainterExtension.kt:46)");
        }
        final c_2 painter = e_2.c(R.drawable.s, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 replyIcon(n_2 composer, int $changed) {
        composer.R(-1310394515);
        if (q_2.H()) {
            q_2.Q(-1310394515, $changed, -1, "com.elmefen.util.replyIcon (PainterExtension.kt:49)");
        }
        final c_2 painter = e_2.c(R.drawable.x, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 defaultAvatarIcon(n_2 composer, int $changed) {
        composer.R(381226845);
        if (q_2.H()) {
            q_2.Q(381226845, $changed, -1, "com.elmefen.util.defaultAvatarIcon (PainterExtension.kt:55)");
        }
        final c_2 painter = e_2.c(R.drawable.h, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 typeIcon(int resId, n_2 composer, int $changed) {
        composer.R(644248674);
        if (q_2.H()) {
            q_2.Q(644248674, $changed, -1, "com.elmefen.util.typeIcon (PainterExtension.kt:52)");
        }
        final c_2 painter = e_2.c(resId, composer, $changed & 14);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 shareIcon(n_2 composer, int $changed) {
        composer.R(1864007960);
        if (q_2.H()) {
            q_2.Q(1864007960, $changed, -1, "com.elmefen.util.shareIcon (PainterExtension.kt:58)");
        }
        final c_2 painter = e_2.c(R.drawable.z, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 myFlightPlaneIcon(n_2 composer, int $changed) {
        composer.R(412908695);
        if (q_2.H()) {
            q_2.Q(412908695, $changed, -1, "com.elmefen.util.myFlightPlaneIcon (PainterExtension.kt:61)");
        }
        final c_2 painter = e_2.c(R.drawable.v, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 flightStatusDotLeftIcon(n_2 composer, int $changed) {
        composer.R(-342401975);
        if (q_2.H()) {
            q_2.Q(-342401975, $changed, -1, "com.elmefen.util.flightStatusDotLeftIcon (PainterExtension.kt:64)");
        }
        final c_2 painter = e_2.c(R.drawable.o, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 flightStatusDotRightIcon(n_2 composer, int $changed) {
        composer.R(271418598);
        if (q_2.H()) {
            q_2.Q(271418598, $changed, -1, "com.elmefen.util.flightStatusDotRightIcon (PainterExtension.kt:67)");
        }
        final c_2 painter = e_2.c(R.drawable.p, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 flightMsgIcon(n_2 composer, int $changed) {
        composer.R(-2108606650);
        if (q_2.H()) {
            q_2.Q(-2108606650, $changed, -1, "com.elmefen.util.flightMsgIcon (PainterExtension.kt:70)");
        }
        final c_2 painter = e_2.c(R.drawable.n, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 willIcon(n_2 composer, int $changed) {
        composer.R(-1255613015);
        if (q_2.H()) {
            q_2.Q(-1255613015, $changed, -1, "com.elmefen.util.willIcon (PainterExtension.kt:73)");
        }
        final c_2 painter = e_2.c(R.drawable.E, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 willNotIcon(n_2 composer, int $changed) {
        composer.R(1316729878);
        if (q_2.H()) {
            q_2.Q(1316729878, $changed, -1, "com.elmefen.util.willNotIcon (PainterExtension.kt:76)");
        }
        final c_2 painter = e_2.c(R.drawable.l, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }

    public static final c_2 customerService(n_2 composer, int $changed) {
        composer.R(278486777);
        if (q_2.H()) {
            q_2.Q(278486777, $changed, -1, "com.elmefen.util.customerService (PainterExtension.kt:82)");
        }
        final c_2 painter = e_2.c(R.drawable.g, composer, 0);
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return painter;
    }
}
