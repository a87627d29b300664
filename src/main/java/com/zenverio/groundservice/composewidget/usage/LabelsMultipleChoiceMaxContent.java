/*
 * Draws one label of the Multi() sample as a Material Button. Its colors are built by
 * JavaCompose.buttonColors from yellow when the item is selected, or from the primary color
 * otherwise. The Button content, MultipleChoiceMaxCountText, shows the item's index, and a click
 * runs a MultipleChoiceMaxToggleAction that shares selectionRef.
 */
package com.zenverio.groundservice.composewidget.usage;

import com.zenverio.groundservice.composewidget.JavaCompose;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.flowlayout.LabelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;

final class LabelsMultipleChoiceMaxContent extends Lambda implements Function3 {
    /**
     * Holds the sample's remembered MutableState and is passed on to each click action.
     */
    final Ref.ObjectRef selectionRef;

    LabelsMultipleChoiceMaxContent(Ref.ObjectRef selectionRef) {
        super(3);
        this.selectionRef = selectionRef;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderLabel((LabelItem) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderLabel(LabelItem labelItem, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(labelItem, "$this$LabelsFlowLayout");
        // With no caller flags for labelItem, composer.changed sets 4 for a different item or 2
        // for the same one.
        if ((changed & 14) == 0) {
            changed |= composer.changed(labelItem) ? 4 : 2;
        }
        // Skips when (changed & 91) == 18, for example 16 from the caller plus 2 for an unchanged
        // item.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1692387801, changed, -1, "com.zenverio.groundservice.composewidget.usage.FlowLayoutActivity.LabelsFlowLayoutSampleOfMultipleChoiceMax.<anonymous> (FlowLayoutActivity.kt:130)");
        }
        MultipleChoiceMaxToggleAction onClick = new MultipleChoiceMaxToggleAction(selectionRef, labelItem);
        ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
        // The group isolates the branch that calls primaryColor, which only the unselected case
        // needs.
        composer.startReplaceableGroup(1507223101);
        long color = labelItem.isSelected() ? ColorKt.Color(0xFFFFFF00) : JavaCompose.primaryColor(composer, 0);
        composer.endReplaceableGroup();
        // rememberComposableLambda keeps one content lambda for this position and updates it each
        // pass to capture the current labelItem.
        ButtonKt.Button(onClick, null, false, null, JavaCompose.buttonColors(color, composer, 0), null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1969676343, true, new MultipleChoiceMaxCountText(labelItem), composer, 54), composer, 805306368, 494);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
