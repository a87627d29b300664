/*
 * Draws one label of the Multi(3) sample: its index as Text on a rectangle that is yellow when the
 * item is selected and JavaCompose.primaryColor otherwise, then padded and made clickable. Each
 * pass builds a new MultipleChoice3ToggleAction bound to this item and sharing selectionRef, so a
 * tap reads the sample's current remembered SelectMode.
 */
package com.zenverio.groundservice.composewidget.usage;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import com.zenverio.groundservice.composewidget.JavaCompose;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.ui.flowlayout.LabelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.unit.Dp;

final class LabelsMultipleChoice3Content extends Lambda implements Function3 {
    /**
     * Shared with the sample; it holds that sample's remembered MutableState of SelectMode.
     */
    final Ref.ObjectRef selectionRef;

    LabelsMultipleChoice3Content(Ref.ObjectRef selectionRef) {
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
        // If the caller gave no flags for labelItem (mask 14), composer.changed decides: 4 for a
        // different item, 2 for the same one.
        if ((changed & 14) == 0) {
            changed |= composer.changed(labelItem) ? 4 : 2;
        }
        // Skips only when (changed & 91) == 18. For example, 16 from the caller plus 2 for an
        // unchanged item gives 18, while 0 plus 2 gives 2 and the body runs.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1488324714, changed, -1, "com.zenverio.groundservice.composewidget.usage.FlowLayoutActivity.LabelsFlowLayoutSampleOfMultipleChoice3.<anonymous> (FlowLayoutActivity.kt:161)");
        }
        String text = String.valueOf(labelItem.getIndex());
        Modifier.Companion companion = Modifier.Companion;
        // The color choice sits in a replaceable group because primaryColor, which needs the
        // composer, is called only on the unselected branch.
        composer.startReplaceableGroup(664916268);
        long color = labelItem.isSelected() ? ColorKt.Color(0xFFFFFF00) : JavaCompose.primaryColor(composer, 0);
        composer.endReplaceableGroup();
        Modifier background = JavaCompose.background(companion, color, RectangleShapeKt.getRectangleShape());
        float vertical = 10;
        Modifier modifier = JavaCompose.clickable(JavaCompose.padding(background, 30, vertical), new MultipleChoice3ToggleAction(selectionRef, labelItem));
        JavaCompose.Text(text, modifier, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
