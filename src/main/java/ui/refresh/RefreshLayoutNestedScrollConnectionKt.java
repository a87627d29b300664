/*
 * Builds a refresh layout nested scroll connection and keeps it in the composer across
 * recompositions. It wraps the work in two matching replace groups and optional trace events. A
 * new connection is created on first composition, or when the caller's changed bits or the
 * composer show that composePosition differs. Otherwise the stored connection is returned.
 */
package ui.refresh;

import widget.ComposePosition;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class RefreshLayoutNestedScrollConnectionKt {
    public static final RefreshLayoutNestedScrollConnection rememberRefreshLayoutNestedScrollConnection(ComposePosition composePosition, RefreshLayoutState refreshLayoutState, float ratio, boolean option, boolean extraOption, Composer composer, int changed, int defaults) {
        boolean invalid;
        Intrinsics.checkNotNullParameter(composePosition, "composePosition");
        Intrinsics.checkNotNullParameter(refreshLayoutState, "refreshLayoutState");
        composer.startReplaceGroup(1345608534);
        // bit 16 of defaults means the caller left extraOption out
        boolean resolvedExtraOption = (defaults & 16) != 0 ? false : extraOption;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1345608534, changed, -1, "com.zenverio.groundservice.composewidget.view.refreshlayout.rememberRefreshLayoutNestedScrollConnection (RefreshLayoutNestedScrollConnection.kt:167)");
        }
        composer.startReplaceGroup(1576226389);
        // The low bits of changed describe composePosition. With changed 0, (0^6)=6 is over 4, so
        // composer.changed decides. With changed 4, (4^6)=2 fails that test, but (4&6)==4 marks it
        // changed.
        if ((((changed & 14) ^ 6) > 4 && composer.changed(composePosition)) || (changed & 6) == 4) {
            invalid = true;
        } else {
            invalid = false;
        }
        Object rememberedValue = composer.rememberedValue();
        // Only composePosition is a key, so new values of refreshLayoutState, ratio, option or
        // extraOption alone keep the old connection.
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            RefreshLayoutNestedScrollConnection refreshLayoutNestedScrollConnection = new RefreshLayoutNestedScrollConnection(composePosition, refreshLayoutState, ratio, option, resolvedExtraOption);
            composer.updateRememberedValue(refreshLayoutNestedScrollConnection);
            rememberedValue = refreshLayoutNestedScrollConnection;
        }
        RefreshLayoutNestedScrollConnection refreshLayoutNestedScrollConnection2 = (RefreshLayoutNestedScrollConnection) rememberedValue;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return refreshLayoutNestedScrollConnection2;
    }
}
