/*
 * Click handler for one label of the Multi(3) sample. It reads the SelectMode held in the shared
 * state at tap time, so it follows any later change to that state. In Single mode it asks the item
 * to become selected; otherwise it asks for the opposite of the item's current selection.
 */
package com.zenverio.groundservice.composewidget.usage;

import androidx.compose.runtime.MutableState;

import app.ui.flowlayout.LabelItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import selection.SelectMode;

final class MultipleChoice3ToggleAction extends Lambda implements Function0 {
    final Ref.ObjectRef selectionRef;
    final LabelItem item;

    MultipleChoice3ToggleAction(Ref.ObjectRef selectionRef, LabelItem labelItem) {
        super(0);
        this.selectionRef = selectionRef;
        this.item = labelItem;
    }

    @Override
    public Object invoke() {
        toggle();
        return Unit.INSTANCE;
    }

    public final void toggle() {
        // Compares by equality with SelectMode.Single.INSTANCE. A Multi(3) state takes the else
        // branch, so a selected item requests false and an unselected one requests true, with the
        // toast action passed alongside.
        if (Intrinsics.areEqual(((MutableState) selectionRef.element).getValue(), SelectMode.Single.INSTANCE)) {
            item.trySelect(true, MultipleChoice3NoOpAction.INSTANCE);
        } else {
            item.trySelect(!item.isSelected(), MultipleChoice3LimitToastAction.INSTANCE);
        }
    }
}
