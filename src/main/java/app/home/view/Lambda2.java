/*
 * Emits a circle-shaped Box in a PagerIndicatorScope. Its width comes from indicator_active_width,
 * its height from indicator_dot_height, and it is filled with the indicator_active color. invoke
 * casts the generic arguments to the scope, the Composer and an int before it calls content.
 */
package app.home.view;

import androidx.compose.foundation.layout.BoxKt;
import app.dialog.DlgBridges;

import com.elmefen.R;

import compose.util.ColorExtensionKt;
import compose.util.SizeExtensionKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pager.PagerIndicatorScope;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.Modifier;

/* compiled from: HomeFragmentView.kt */
final class Lambda2 extends Lambda implements Function3 {
    public static final Lambda2 INSTANCE = new Lambda2();

    Lambda2() {
        super(3);
    }

    public final void content(PagerIndicatorScope $this$PagerIndicator, Composer $composer, int $changed) {
        // A null receiver throws here before anything is composed or skipped, even though the
        // receiver is not read afterwards.
        Intrinsics.checkNotNullParameter($this$PagerIndicator, "$this$PagerIndicator");
        // When the masked change bits equal 16 and the composer allows skipping, the body is left
        // out and the earlier output stays.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1178773586, $changed, -1, "com.elmefen.view.ComposableSingletons$HomeFragmentViewKt.lambda-2.<anonymous> (HomeFragmentView.kt:228)");
        }
        // Only the width resource and the color differ from Lambda1, so both boxes share the same
        // height.
        BoxKt.Box(DlgBridges.background(DlgBridges.size(Modifier.Companion, SizeExtensionKt.dimenToDp(R.dimen.indicator_active_width, $composer, 0), SizeExtensionKt.dimenToDp(R.dimen.indicator_dot_height, $composer, 0)), ColorExtensionKt.toComposeColor(R.color.indicator_active, $composer, 0), RoundedCornerShapeKt.getCircleShape()), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object value, Object composer, Object changed) {
        content((PagerIndicatorScope) value, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
