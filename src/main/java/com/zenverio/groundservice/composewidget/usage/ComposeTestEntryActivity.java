package com.zenverio.groundservice.composewidget.usage;

import android.os.Bundle;

import base.BaseComposeActivity;

import bd.h0_2;

import e1.j_2;

import java.util.List;

import nc.c0_2;
import nc.w_2;

import oc.r_2;

import s0.n_2;
import s0.q_2;

public final class ComposeTestEntryActivity extends BaseComposeActivity {

    private final List entries;

    public ComposeTestEntryActivity() {
        this.entries = r_2.o(new nc.p_2[]{w_2.a("", h0_2.b(BannerActivity.class)), w_2.a("ViewPager功能", h0_2.b(ComposePagerActivity.class)), w_2.a("FlowLayout功能", h0_2.b(FlowLayoutActivity.class)), w_2.a("", h0_2.b(MenuFabActivity.class)), w_2.a("", h0_2.b(SlideMenuActivity.class)), w_2.a("", h0_2.b(ImageViewerActivity.class)), w_2.a("", h0_2.b(DateSelectorActivity.class)), w_2.a("", h0_2.b(RefreshActivity.class))});
    }

    // Gives the list content access to the private entries.
    public static final List getEntries(ComposeTestEntryActivity activity) {
        return activity.entries;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class Content extends bd.q_2 implements ad.p_2 {
            Content() {
                super(2);
            }

            public final void invoke(n_2 composer, int changed) {
                if ((changed & 11) == 2 && composer.t()) {
                    composer.A();
                    return;
                }
                if (q_2.H()) {
                    q_2.Q(-1829954748, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposeTestEntryActivity.onCreate.<anonymous> (ComposeTestEntryActivity.kt:34)");
                }
                y.b_2.a(androidx.compose.foundation.layout.p_2.e(j_2.a_6, 0.0f, 1, null), null, null, false, null, null, null, false, new LazyColumnContent(ComposeTestEntryActivity.this), composer, 6, 254);
                if (q_2.H()) {
                    q_2.P();
                }
            }

            @Override
            public Object o(Object obj, Object obj2) {
                invoke((n_2) obj, ((Number) obj2).intValue());
                return c0_2.a;
            }
        }
        d.a_2.b(this, null, a1.c_2.b(-1829954748, true, new Content()), 1, null);
    }
}
