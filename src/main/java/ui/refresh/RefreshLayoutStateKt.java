/*
 * Creates a refresh layout state around the given refresh listener and stores it in the composer,
 * so later recompositions get back the same instance. The work sits inside two nested replace
 * groups, each closed before returning, with trace events only while tracing is active.
 */
package ui.refresh;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class RefreshLayoutStateKt {
    public static final RefreshLayoutState rememberRefreshLayoutState(Function1 onRefreshListener, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onRefreshListener, "onRefreshListener");
        composer.startReplaceGroup(2039878563);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2039878563, changed, -1, "com.zenverio.groundservice.composewidget.view.refreshlayout.rememberRefreshLayoutState (RefreshLayoutState.kt:171)");
        }
        composer.startReplaceGroup(1691986918);
        Object rememberedValue = composer.rememberedValue();
        // No key is checked, so a different onRefreshListener on a later call is ignored and the
        // first state, with its first listener, is returned.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            RefreshLayoutState refreshLayoutState = new RefreshLayoutState(onRefreshListener);
            composer.updateRememberedValue(refreshLayoutState);
            rememberedValue = refreshLayoutState;
        }
        RefreshLayoutState refreshLayoutState2 = (RefreshLayoutState) rememberedValue;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return refreshLayoutState2;
    }
}
