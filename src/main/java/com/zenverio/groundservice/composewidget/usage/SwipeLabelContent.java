/*
 * Row content that ComposeViewsSwipeToDismiss wraps in a remembered composable lambda and hands to
 * SlideMenu. The generic four-argument invoke casts and unboxes its arguments and delegates to the
 * typed invoke. The typed invoke rejects null receivers and skips when unchanged. Otherwise it
 * draws one Text joining the direction label and the mode text on an opaque magenta rectangle
 * sized to the activity's row.
 */
package com.zenverio.groundservice.composewidget.usage;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.BackgroundKt;

import app.swipe.SwipeState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

/* compiled from: SlideMenuActivity.kt */
final class SwipeLabelContent extends Lambda implements Function4 {
    /**
     * Direction label chosen by the switch in ComposeViewsSwipeToDismiss.
     */
    final String label;
    /**
     * Mode text chosen from recoverState.
     */
    final String mode;
    /**
     * Source of itemWidth and itemHeight, read through the access$ getters.
     */
    final SlideMenuActivity activity;

    SwipeLabelContent(String str, String str2, SlideMenuActivity slideMenuActivity) {
        super(4);
        this.label = str;
        this.mode = str2;
        this.activity = slideMenuActivity;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((RowScope) p1, (SwipeState) p2, (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$SlideMenu, SwipeState it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$SlideMenu, "$this$SlideMenu");
        Intrinsics.checkNotNullParameter(it, "it");
        // 641 keeps the force bit and bits 7 and 9; the body is skipped only when bit 7 alone of
        // these is set and the composer is skipping.
        if (($changed & 641) == 128 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1839978682, $changed, -1, "com.zenverio.groundservice.composewidget.usage.SlideMenuActivity.ComposeViewsSwipeToDismiss.<anonymous> (SlideMenuActivity.kt:122)");
        }
        // The sizes come from the same fields ComposeViewsSwipeToDismiss uses, so the label
        // background matches the 160 by 60 row.
        JavaCompose.Text(this.label + ' ' + this.mode, JavaCompose.background(JavaCompose.size(Modifier.Companion, SlideMenuActivity.access$getItemWidth(this.activity), SlideMenuActivity.access$getItemHeight(this.activity)), ColorKt.Color(0xFFFF00FF), RectangleShapeKt.getRectangleShape()), $composer, 0);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
