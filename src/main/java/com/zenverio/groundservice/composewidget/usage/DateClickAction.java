/*
 * Click handler that shows a toast with the year, month and day read from the shared
 * DateSelectState, joined by dots.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import dateselector.DateSelectState;

import kotlin.Unit;

import compose.util.MessageExtensionKt;

final class DateClickAction extends Lambda implements Function0 {
    final DateSelectState dateState;

    DateClickAction(DateSelectState state) {
        super(0);
        this.dateState = state;
    }

    public final void perform() {
        // Reads the state at click time, not at construction, so the toast shows whatever the
        // selector holds when tapped.
        MessageExtensionKt.showToast(this.dateState.getYear() + "." + this.dateState.getMonth() + "." + this.dateState.getDay());
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
