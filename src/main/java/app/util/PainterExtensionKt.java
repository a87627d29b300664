/*
 * Turns drawable resources into Compose painters, with one function per fixed resource plus
 * typeIcon for an id the caller supplies. Each function opens a replace group with its own key,
 * records a trace section when tracing is on, loads the painter through painterResource, and
 * closes the group before returning. Because of this, each must be called from composable code
 * with the current composer. None of them keep any state of their own.
 */
package app.util;

import com.elmefen.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public abstract class PainterExtensionKt {

    /**
     * Loads drawable w. The changed argument only feeds the trace event, and painterResource gets
     * 0 because no parameter of this function reaches it.
     */
    public static final Painter placeholderErrorIcon(Composer composer, int $changed) {
        // The start and end of this group must stay paired on every path, or the composer's group
        // structure no longer matches between compositions.
        composer.startReplaceGroup(250293894);
        if (ComposerKt.isTraceInProgress()) {
            // Trace events are recorded only while a tracing session is active, so otherwise this
            // costs a single check.
            ComposerKt.traceEventStart(250293894, $changed, -1, "com.elmefen.util.placeholderErrorIcon (PainterExtension.kt:13)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.w, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable y. Each function uses its own group key, which lets the composer tell their
     * groups apart when calls change order.
     */
    public static final Painter searchIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(919326227);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(919326227, $changed, -1, "com.elmefen.util.searchIcon (PainterExtension.kt:16)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.y, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable e with the same wrapper, so changing which resource it shows only means
     * changing the id below.
     */
    public static final Painter cnEnSwitchIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(-1289417741);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1289417741, $changed, -1, "com.elmefen.util.cnEnSwitchIcon (PainterExtension.kt:22)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.e, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable d. It takes no inputs, so every composition gets the painter for the same
     * resource.
     */
    public static final Painter barrierFreeIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(-343535564);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-343535564, $changed, -1, "com.elmefen.util.barrierFreeIcon (PainterExtension.kt:25)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.d, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable b. The trace end is guarded by the same check as the start, so start and end
     * events stay balanced.
     */
    public static final Painter addFlightIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(1290473414);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1290473414, $changed, -1, "com.elmefen.util.addFlightIcon (PainterExtension.kt:31)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.b, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable t. The painter is returned only after endReplaceGroup, so the group is closed
     * before the caller uses it.
     */
    public static final Painter lastNewsIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(169139410);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(169139410, $changed, -1, "com.elmefen.util.lastNewsIcon (PainterExtension.kt:34)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.t, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable u inside its own replace group, keyed separately from every other function
     * here.
     */
    public static final Painter msgBgIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(-1023070671);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1023070671, $changed, -1, "com.elmefen.util.msgBgIcon (PainterExtension.kt:37)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.u, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable i. The group key and trace name are the only lines that differ from its
     * neighbours apart from the resource id.
     */
    public static final Painter discountIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(-1343597286);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1343597286, $changed, -1, "com.elmefen.util.discountIcon (PainterExtension.kt:40)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.i, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable F, a field distinct from the lowercase f.
     */
    public static final Painter xxsIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(141655428);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(141655428, $changed, -1, "com.elmefen.util.xxsIcon (PainterExtension.kt:43)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.F, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable s. Passing 0 as painterResource's changed flags leaves any comparison of the
     * id to painterResource itself.
     */
    public static final Painter kefuIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(-2000612174);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2000612174, $changed, -1, "com.elmefen.util.kefuIcon (PainterExtension.kt:46)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.s, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable x under group key -1310394515.
     */
    public static final Painter replyIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(-1310394515);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1310394515, $changed, -1, "com.elmefen.util.replyIcon (PainterExtension.kt:49)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.x, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable h. It reads only a packaged resource, so its result does not depend on any
     * caller state.
     */
    public static final Painter defaultAvatarIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(381226845);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(381226845, $changed, -1, "com.elmefen.util.defaultAvatarIcon (PainterExtension.kt:55)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.h, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads the drawable whose id the caller passes, so the same call site can show different
     * resources across compositions.
     */
    public static final Painter typeIcon(int resId, Composer composer, int $changed) {
        composer.startReplaceGroup(644248674);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(644248674, $changed, -1, "com.elmefen.util.typeIcon (PainterExtension.kt:52)");
        }
        // The bits of $changed under mask 14 describe resId and are forwarded unaltered, so
        // painterResource receives the caller's knowledge of whether the id changed.
        final Painter painter = PainterResources_androidKt.painterResource(resId, composer, $changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable z with the standard wrapper.
     */
    public static final Painter shareIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(1864007960);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1864007960, $changed, -1, "com.elmefen.util.shareIcon (PainterExtension.kt:58)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.z, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable v with the standard wrapper.
     */
    public static final Painter myFlightPlaneIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(412908695);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(412908695, $changed, -1, "com.elmefen.util.myFlightPlaneIcon (PainterExtension.kt:61)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.v, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable o. Its counterpart below loads p with the same wrapper and a different group
     * key.
     */
    public static final Painter flightStatusDotLeftIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(-342401975);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-342401975, $changed, -1, "com.elmefen.util.flightStatusDotLeftIcon (PainterExtension.kt:64)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.o, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable p, pairing with the function above.
     */
    public static final Painter flightStatusDotRightIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(271418598);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(271418598, $changed, -1, "com.elmefen.util.flightStatusDotRightIcon (PainterExtension.kt:67)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.p, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable n under group key -2108606650.
     */
    public static final Painter flightMsgIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(-2108606650);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2108606650, $changed, -1, "com.elmefen.util.flightMsgIcon (PainterExtension.kt:70)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.n, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable E, a field distinct from the lowercase e used above.
     */
    public static final Painter willIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(-1255613015);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1255613015, $changed, -1, "com.elmefen.util.willIcon (PainterExtension.kt:73)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.E, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable l with the standard wrapper.
     */
    public static final Painter willNotIcon(Composer composer, int $changed) {
        composer.startReplaceGroup(1316729878);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1316729878, $changed, -1, "com.elmefen.util.willNotIcon (PainterExtension.kt:76)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.l, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }

    /**
     * Loads drawable g. Unlike the other fixed-resource functions, its name has no Icon suffix,
     * but it follows the same group and trace pattern.
     */
    public static final Painter customerService(Composer composer, int $changed) {
        composer.startReplaceGroup(278486777);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(278486777, $changed, -1, "com.elmefen.util.customerService (PainterExtension.kt:82)");
        }
        final Painter painter = PainterResources_androidKt.painterResource(R.drawable.g, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
