/*
 * Returns one MenuFabState per call site, kept in the composer's remembered slot so it survives
 * recomposition. Each startReplaceGroup is closed by an endReplaceGroup in reverse order, and the
 * trace calls run only while tracing is active.
 */
package menufab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class MenuFabStateKt {
    public static final MenuFabState rememberMenuFabState(Composer composer, int changed) {
        composer.startReplaceGroup(929035797);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(929035797, changed, -1, "com.zenverio.groundservice.composewidget.view.menu_fab.rememberMenuFabState (MenuFabState.kt:43)");
        }
        composer.startReplaceGroup(297656038);
        Object objRememberedValue = composer.rememberedValue();
        // An empty slot means this is the first composition here, so a new state is created and
        // stored.
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new MenuFabState();
            composer.updateRememberedValue(objRememberedValue);
        }
        MenuFabState menuFabState = (MenuFabState) objRememberedValue;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return menuFabState;
    }
}
