/*
 * Click handler for the value picker: looks up the label at the state's computed index and shows
 * it as a toast.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.Unit;

import compose.util.MessageExtensionKt;

import app.valueselector.ValueSelectState;

final class ValueClickAction extends Lambda implements Function0 {
    final ArrayList list;
    final ValueSelectState valueState;

    ValueClickAction(ArrayList arrayList, ValueSelectState state) {
        super(0);
        this.list = arrayList;
        this.valueState = state;
    }

    public final void perform() {
        // The index comes from the state at click time. An index outside 0 to size minus 1 makes
        // ArrayList.get throw, and a null element fails the check below.
        Object selected = this.list.get(this.valueState.computeIndex());
        Intrinsics.checkNotNullExpressionValue(selected, "get(...)");
        MessageExtensionKt.showToast((String) selected);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
