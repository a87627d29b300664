package com.zenverio.groundservice.composewidget.usage;

import ad.a_2;

import bd.q_2;

import dateselector.DateSelectState;

import nc.c0_2;

import compose.util.MessageExtensionKt;

final class DateClickAction extends q_2 implements a_2 {
    final DateSelectState dateState;

    DateClickAction(DateSelectState state) {
        this.dateState = state;
        super(0);
    }

    public final void perform() {
        MessageExtensionKt.showToast(this.dateState.getYear() + "." + this.dateState.getMonth() + "." + this.dateState.getDay());
    }

    @Override
    public Object c() {
        perform();
        return c0_2.a;
    }
}
