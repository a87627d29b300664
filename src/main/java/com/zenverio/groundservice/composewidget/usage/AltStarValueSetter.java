package com.zenverio.groundservice.composewidget.usage;

import ad.l_2;

import bd.q_2;

import nc.c0_2;

import s0.v1_2;

/* compiled from: SlideMenuActivity.kt */
final class AltStarValueSetter extends q_2 implements l_2 {
    final v1_2 starState;

    AltStarValueSetter(v1_2 var1) {
        super(1);
        this.starState = var1;
    }

    @Override
    public Object j(Object p1) {
        invoke(((Number) p1).intValue());
        return c0_2.a;
    }

    /**
     * Writes into StarBarView1's state only; the int from starBar is stored unchecked.
     */
    public final void invoke(int it) {
        SlideMenuActivity.access$writeAltStarCount(this.starState, it);
    }
}
