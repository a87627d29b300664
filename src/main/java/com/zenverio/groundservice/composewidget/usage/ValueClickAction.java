package com.zenverio.groundservice.composewidget.usage;

import ad.a_2;

import bd.p_2;
import bd.q_2;

import java.util.ArrayList;

import nc.c0_2;

import compose.util.MessageExtensionKt;

import app.valueselector.ValueSelectState;

final class ValueClickAction extends q_2 implements a_2 {
    final ArrayList list;
    final ValueSelectState valueState;

    ValueClickAction(ArrayList arrayList, ValueSelectState state) {
        this.list = arrayList;
        this.valueState = state;
        super(0);
    }

    public final void perform() {
        Object selected = this.list.get(this.valueState.computeIndex());
        p_2.e(selected, "get(...)");
        MessageExtensionKt.showToast((String) selected);
    }

    @Override
    public Object c() {
        perform();
        return c0_2.a;
    }
}
