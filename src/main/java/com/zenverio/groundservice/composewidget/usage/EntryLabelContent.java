package com.zenverio.groundservice.composewidget.usage;

import bd.q_2;

import nc.c0_2;
import nc.p_2;

import o0.r0_2;

import s0.n_2;

import x.a0_2;

final class EntryLabelContent extends q_2 implements ad.q_2 {
    final p_2 entry;

    EntryLabelContent(p_2 pair) {
        this.entry = pair;
        super(3);
    }

    public final void render(a0_2 Button, n_2 composer, int changed) {
        bd.p_2.f(Button, "$this$Button");
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (s0.q_2.H()) {
            s0.q_2.Q(-912041804, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposeTestEntryActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ComposeTestEntryActivity.kt:39)");
        }
        r0_2.a((String) this.entry.c(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (s0.q_2.H()) {
            s0.q_2.P();
        }
    }

    @Override
    public Object g(Object obj, Object obj2, Object obj3) {
        render((a0_2) obj, (n_2) obj2, ((Number) obj3).intValue());
        return c0_2.a;
    }
}
