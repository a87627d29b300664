package com.zenverio.groundservice.composewidget.usage;

import ad.a_2;

import bd.q_2;

import nc.c0_2;

import s0.v1_2;

/* compiled from: SlideMenuActivity.kt */
final class AltStarCountLogger extends q_2 implements a_2 {
    final v1_2 starState;

    AltStarCountLogger(v1_2 var1) {
        super(0);
        this.starState = var1;
    }

    @Override
    public Object c() {
        invoke();
        return c0_2.a;
    }

    /**
     * Reads StarBarView1's state, not StarBarView's; prints e.g. star=2, the same prefix as
     * StarCountLogger.
     */
    public final void invoke() {
        String str = "star=" + SlideMenuActivity.access$readAltStarCount(this.starState);
        System.out.println((Object) str);
    }
}
