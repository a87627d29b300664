package com.zenverio.groundservice.composewidget.usage;

import ad.l_2;

import bd.q_2;

import nc.c0_2;

import s0.v1_2;

/* compiled from: SlideMenuActivity.kt */
final class StarValueSetter extends q_2 implements l_2 {
    final v1_2 starState;

    StarValueSetter(v1_2 var1) {
        super(1);
        this.starState = var1;
    }

    @Override
    public Object j(Object p1) {
        invoke(((Number) p1).intValue());
        return c0_2.a;
    }

    /**
     * No range check: whatever int StarBar reports is written to the state as is.
     */
    public final void invoke(int it) {
        SlideMenuActivity.access$writeStarCount(this.starState, it);
    }
}
