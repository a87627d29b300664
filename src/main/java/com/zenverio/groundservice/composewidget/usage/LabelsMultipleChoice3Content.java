package com.zenverio.groundservice.composewidget.usage;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.e_2;
import androidx.compose.foundation.layout.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.ui.flowlayout.LabelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import l1.z1_2;

import o0.r0_2;
import o0.u_2;

import w2.i_2;

/**
 * Item content for the capped sample: shows the item's index, coloured by selection state, and
 * tapping it toggles selection.
 */
final class LabelsMultipleChoice3Content extends Lambda implements Function3 {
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
        // The first slot carries the item. It is compared only when the caller gave no hint: 4
        // means Different and 2 means Same.
        if ((changed & 14) == 0) {
            changed |= composer.changed(labelItem) ? 4 : 2;
        }
        // Mask 91 covers the force bit and two parameter slots. A value of 18 means both are
        // unchanged and nothing is forced, so the output is reused.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1488324714, changed, -1, "com.zenverio.groundservice.composewidget.usage.FlowLayoutActivity.LabelsFlowLayoutSampleOfMultipleChoice3.<anonymous> (FlowLayoutActivity.kt:161)");
        }
        // This shows the item's index, not the string in labels.
        String text = String.valueOf(labelItem.getIndex());
        Modifier.Companion companion = Modifier.Companion;
        // The group is required because the theme read is a composable call made only on the
        // unselected branch.
        composer.startReplaceableGroup(664916268);
        long color = labelItem.isSelected() ? z1_2.b.j() : u_2.a.a(composer, u_2.b).x();
        composer.endReplaceableGroup();
        Modifier background = b_2.d(companion, color, null, 2, null);
        float vertical = i_2.f(10);
        // A fresh toggle action is built for each item, so each label acts only on itself.
        Modifier modifier = e_2.d(m_2.i(background, i_2.f(30), vertical), false, null, null, new MultipleChoice3ToggleAction(selectionRef, labelItem), 7, null);
        r0_2.a(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
