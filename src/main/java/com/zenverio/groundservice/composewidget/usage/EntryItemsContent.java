package com.zenverio.groundservice.composewidget.usage;

import ad.r_2;

import androidx.compose.foundation.layout.m_2;

import bd.q_2;

import e1.j_2;

import java.util.List;

import nc.c0_2;
import nc.p_2;

import o0.d_2;

import s0.n_2;

import w2.i_2;

import y.c_2;

public final class EntryItemsContent extends q_2 implements r_2 {
    final List entries;
    final ComposeTestEntryActivity activity;

    public EntryItemsContent(List list, ComposeTestEntryActivity composeTestEntryActivity) {
        this.entries = list;
        this.activity = composeTestEntryActivity;
        super(4);
    }

    public final void render(c_2 items, int index, n_2 composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.Q(items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(index) ? 32 : 16;
        }
        if ((dirty & 147) == 146 && composer.t()) {
            composer.A();
            return;
        }
        if (s0.q_2.H()) {
            s0.q_2.Q(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
        }
        final p_2 entry = (p_2) this.entries.get(index);
        composer.R(280247711);
        j_2 padded = m_2.h(j_2.a_6, i_2.f(0));
        d_2.a(new EntryClickAction(this.activity, entry), padded, false, null, null, null, null, null, null, a1.c_2.d(-912041804, true, new EntryLabelContent(entry), composer, 54), composer, 805306416, 508);
        composer.H();
        if (s0.q_2.H()) {
            s0.q_2.P();
        }
    }

    @Override
    public Object m(Object obj, Object obj2, Object obj3, Object obj4) {
        render((c_2) obj, ((Number) obj2).intValue(), (n_2) obj3, ((Number) obj4).intValue());
        return c0_2.a;
    }
}
