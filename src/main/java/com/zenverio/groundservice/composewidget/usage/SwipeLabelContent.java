package com.zenverio.groundservice.composewidget.usage;

import ad.r_2;

import androidx.compose.foundation.b_2;

import app.swipe.SwipeState;

import bd.p_2;
import bd.q_2;

import e1.j_2;

import l1.z1_2;

import nc.c0_2;

import o0.r0_2;

import s0.n_2;

import x.a0_2;

/* compiled from: SlideMenuActivity.kt */
final class SwipeLabelContent extends q_2 implements r_2 {
    final String label;
    final String mode;
    final SlideMenuActivity activity;

    /**
     * Four-argument content for SlideMenu; label comes from the position, mode from recoverState.
     */
    SwipeLabelContent(String str, String str2, SlideMenuActivity slideMenuActivity) {
        super(4);
        this.label = str;
        this.mode = str2;
        this.activity = slideMenuActivity;
    }

    @Override
    public Object m(Object p1, Object p2, Object p3, Object p4) {
        invoke((a0_2) p1, (SwipeState) p2, (n_2) p3, ((Number) p4).intValue());
        return c0_2.a;
    }

    public final void invoke(a0_2 $this$SlideMenu, SwipeState it, n_2 $composer, int $changed) {
        p_2.f($this$SlideMenu, "$this$SlideMenu");
        p_2.f(it, "it");
        // 641 keeps bits 0, 7 and 9; only 128 (bit 7 alone) with t() returns early through A().
        if (($changed & 641) == 128 && $composer.t()) {
            $composer.A();
            return;
        }
        if (s0.q_2.H()) {
            s0.q_2.Q(1839978682, $changed, -1, "com.zenverio.groundservice.composewidget.usage.SlideMenuActivity.ComposeViewsSwipeToDismiss.<anonymous> (SlideMenuActivity.kt:122)");
        }
        // Text is label and mode joined by one space, in a box of itemWidth by itemHeight, 160 by
        // 60; 131068 (bits 2–16) marks every argument after the first two as left out.
        r0_2.a(this.label + ' ' + this.mode, b_2.d(androidx.compose.foundation.layout.p_2.n(j_2.a_6, SlideMenuActivity.access$getItemWidth(this.activity), SlideMenuActivity.access$getItemHeight(this.activity)), z1_2.b.e(), null, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131068);
        if (s0.q_2.H()) {
            s0.q_2.P();
        }
    }
}
