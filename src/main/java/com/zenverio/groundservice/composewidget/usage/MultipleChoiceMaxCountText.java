/*
 * Button content for the Multi() sample that shows the label's index as text. It skips when the
 * composer allows it and (changed & 81) == 16; for example, changed 16 gives 16 and may skip,
 * while 17 gives 17 and 0 gives 0, so both of those run.
 */
package com.zenverio.groundservice.composewidget.usage;

import com.zenverio.groundservice.composewidget.JavaCompose;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.flowlayout.LabelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.material3.TextKt;

final class MultipleChoiceMaxCountText extends Lambda implements Function3 {
    /**
     * The label whose index is shown, captured when MultipleChoiceMaxContent renders it.
     */
    final LabelItem item;

    MultipleChoiceMaxCountText(LabelItem labelItem) {
        super(3);
        this.item = labelItem;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderCount((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderCount(RowScope $this$Button, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1969676343, changed, -1, "com.zenverio.groundservice.composewidget.usage.FlowLayoutActivity.LabelsFlowLayoutSampleOfMultipleChoiceMax.<anonymous>.<anonymous> (FlowLayoutActivity.kt:145)");
        }
        // The index goes through String.valueOf, so an index of 3 is shown as "3".
        JavaCompose.Text(String.valueOf(item.getIndex()), null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
