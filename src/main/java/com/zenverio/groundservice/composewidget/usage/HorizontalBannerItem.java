/*
 * Draws one page of the horizontal banner. The runtime calls invoke with the page scope, composer
 * and change flags, and invoke unboxes them and hands off to drawBannerItem. drawBannerItem logs
 * the page index beside the state's current page and then loads the image at that index. The state
 * and activity are captured when horizontalBanner remembers this lambda.
 */
package com.zenverio.groundservice.composewidget.usage;

import android.util.Log;

import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import banner.BannerScope;
import banner.BannerState;

import kotlin.Unit;

import app.compose.image.CustomAsyncImageKt;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

final class HorizontalBannerItem extends Lambda implements Function3 {
    final BannerActivity activity;
    /**
     * The same BannerState the banner uses, read here only for the current page in the log line.
     */
    final BannerState state;

    HorizontalBannerItem(BannerState bannerState, BannerActivity bannerActivity) {
        super(3);
        this.state = bannerState;
        this.activity = bannerActivity;
    }

    public final void drawBannerItem(BannerScope bannerScope, Composer composer, int changed) {
        int changed2;
        Intrinsics.checkNotNullParameter(bannerScope, "$this$Banner");
        if ((changed & 14) == 0) {
            changed2 = changed | (composer.changed(bannerScope) ? 4 : 2);
        } else {
            changed2 = changed;
        }
        // Skips when the scope is known unchanged and the composer is skipping, keeping the
        // previous image.
        if ((changed2 & 91) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-965494356, changed2, -1, "com.zenverio.groundservice.composewidget.usage.BannerActivity.horizontalBanner.<anonymous>.<anonymous> (BannerActivity.kt:98)");
            }
            Log.e("111", "index:" + bannerScope.getIndex() + "---" + this.state.getCurrentPage());
            // The index must lie within imageUrls, which holds because Banner gets the list size
            // as its page count.
            CustomAsyncImageKt.CustomAsyncImage(BannerActivity.getImageUrls(this.activity).get(bannerScope.getIndex()), null, null, null, null, null, ContentScale.Companion.getCrop(), composer, 1573248, 58);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        drawBannerItem((BannerScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
