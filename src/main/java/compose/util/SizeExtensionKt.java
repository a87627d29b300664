/*
 * Unit conversions for composables between dimension resources, dp, px and sp. Each method opens
 * its own replace group, reads what it needs from the composition (a resource or LocalDensity) and
 * closes the group before returning, so calls must come from composition. Dp and px values come
 * back as float and sp values as a packed long; dimenToSp builds on dimenToDp, and dpToPx serves
 * dashLine's stroke width.
 */
package compose.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Density;

public abstract class SizeExtensionKt {
    public static final float dimenToDp(int dimenRes, Composer composer, int changed) {
        composer.startReplaceGroup(-1362156212);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1362156212, changed, -1, "com.example.groundservice.composewidget.util.dimenToDp (SizeExtension.kt:21)");
        }
        // dimensionResource reads the dimension for dimenRes from the current resources; changed &
        // 14 keeps only the resource-id slot's flags.
        float dp = PrimitiveResources_androidKt.dimensionResource(dimenRes, composer, changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return dp;
    }

    public static final long dimenToSp(int dimenRes, Composer composer, int changed) {
        composer.startReplaceGroup(465134518);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(465134518, changed, -1, "com.example.groundservice.composewidget.util.dimenToSp (SizeExtension.kt:79)");
        }
        // Density is read before the nested dimenToDp call, which opens its own group inside this
        // one; the dp result is then converted to sp against that density, and changed & 14 passes
        // only the resource-id slot down.
        long sp = ComposeBridges.dpToSp((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), dimenToDp(dimenRes, composer, changed & 14));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return sp;
    }

    public static final float dpToPx(float dp, Composer composer, int changed) {
        composer.startReplaceGroup(-2122336756);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2122336756, changed, -1, "com.example.groundservice.composewidget.util.dpToPx (SizeExtension.kt:49)");
        }
        // The result follows the current LocalDensity, so the same dp can map to different px
        // values in compositions with different densities.
        float px = ComposeBridges.dpToPx((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), dp);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return px;
    }

    public static final float pxToDp(int px, Composer composer, int changed) {
        composer.startReplaceGroup(154910171);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(154910171, changed, -1, "com.example.groundservice.composewidget.util.pxToDp (SizeExtension.kt:29)");
        }
        // px arrives as an int and is converted using the current LocalDensity.
        float dp = ComposeBridges.pxToDp((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), px);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return dp;
    }

    public static final long pxToSp(float px, Composer composer, int changed) {
        composer.startReplaceGroup(74349362);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(74349362, changed, -1, "com.example.groundservice.composewidget.util.pxToSp (SizeExtension.kt:69)");
        }
        // Takes a float px, unlike pxToDp's int, and converts it with the current LocalDensity
        // into a packed sp value.
        long sp = ComposeBridges.pxToSp((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), px);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return sp;
    }
}
