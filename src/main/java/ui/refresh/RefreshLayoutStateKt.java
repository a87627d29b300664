package ui.refresh;

import ad.l_2;

import bd.p_2;

import s0.Composer;
import s0.ComposerKt;

public abstract class RefreshLayoutStateKt {
    /**
     * Returns the same RefreshLayoutState on every recomposition of this call site.
     */
    public static final RefreshLayoutState rememberRefreshLayoutState(l_2 onRefreshListener, Composer composer, int changed) {
        p_2.f(onRefreshListener, "onRefreshListener");
        composer.R(2039878563);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2039878563, changed, -1, "com.zenverio.groundservice.composewidget.view.refreshlayout.rememberRefreshLayoutState (RefreshLayoutState.kt:171)");
        }
        composer.R(1691986918);
        Object rememberedValue = composer.rememberedValue();
        // There is no key, so the state is built only once. A different onRefreshListener passed
        // later is ignored and the first one stays.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            RefreshLayoutState refreshLayoutState = new RefreshLayoutState(onRefreshListener);
            composer.updateRememberedValue(refreshLayoutState);
            rememberedValue = refreshLayoutState;
        }
        RefreshLayoutState refreshLayoutState2 = (RefreshLayoutState) rememberedValue;
        composer.H();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.H();
        return refreshLayoutState2;
    }
}
