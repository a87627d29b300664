package com.zenverio.groundservice.composewidget.usage;

import ad.a_2;

import bd.q_2;

import gd.b_2;

import nc.c0_2;
import nc.p_2;

final class EntryClickAction extends q_2 implements a_2 {
    final ComposeTestEntryActivity activity;
    final p_2 entry;

    EntryClickAction(ComposeTestEntryActivity composeTestEntryActivity, p_2 pair) {
        this.activity = composeTestEntryActivity;
        this.entry = pair;
        super(0);
    }

    public final void perform() {
        this.activity.openActivity((b_2) this.entry.d());
    }

    @Override
    public Object c() {
        perform();
        return c0_2.a;
    }
}
