/*
 * Click handler for one label of the single-choice sample. It reads the SelectMode from the shared
 * state when tapped: Single asks the item to become selected, and any other mode asks for the
 * opposite of its current selection.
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

final class RadioToggleAction extends Lambda implements Function0 {
    final Ref.ObjectRef selectionRef;
    final LabelItem item;

    RadioToggleAction(Ref.ObjectRef selectionRef, LabelItem labelItem) {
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
        // With the sample's remembered Single state, this first branch is taken, so tapping an
        // item that is already selected still requests true.
        if (Intrinsics.areEqual(((MutableState) selectionRef.element).getValue(), SelectMode.Single.INSTANCE)) {
            item.trySelect(true, RadioNoOpAction.INSTANCE);
        } else {
            item.trySelect(!item.isSelected(), RadioLimitToastAction.INSTANCE);
        }
    }
}
