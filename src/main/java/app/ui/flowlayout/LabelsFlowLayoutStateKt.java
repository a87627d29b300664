/*
 * Creates a LabelsFlowLayoutState once per call site and returns that same instance on later
 * recompositions. It replaces the state with a fresh, all-unselected one when count or selectMode
 * changed.
 */
package app.ui.flowlayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import selection.SelectMode;

public abstract class LabelsFlowLayoutStateKt {
    public static final LabelsFlowLayoutState rememberLabelsFlowLayoutState(int count, SelectMode selectMode, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(selectMode, "selectMode");
        composer.startReplaceGroup(-264525246);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-264525246, changed, -1, "com.example.groundservice.composewidget.view.flow_layout.rememberLabelsFlowLayoutState (LabelsFlowLayoutState.kt:112)");
        }
        composer.startReplaceGroup(723497038);
        // Recreate the state when the count or the select mode changed.
        boolean invalid = ((((changed & 14) ^ 6) > 4 && composer.changed(count)) || (changed & 6) == 4)
                | ((((changed & 112) ^ 48) > 32 && composer.changed(selectMode)) || (changed & 48) == 32);
        // For the count slot (bits 1-3 of changed), 4 means changed, 2 and 6 mean unchanged, and 0
        // makes the code ask composer.changed(count). The selectMode slot in bits 4-6 uses the
        // same values multiplied by eight.
        Object value = composer.rememberedValue();
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = new LabelsFlowLayoutState(count, selectMode);
            composer.updateRememberedValue(value);
        }
        LabelsFlowLayoutState labelsFlowLayoutState = (LabelsFlowLayoutState) value;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return labelsFlowLayoutState;
    }
}
