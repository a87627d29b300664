package com.zenverio.groundservice.composewidget.usage;

import ad.p_2;

import android.os.Bundle;

import b2.i0_2;

import base.BaseComposeActivity;

import d2.g_2;

import e1.h_2;
import e1.j_2;

import imageviewer.ImageViewerKt;

import l1.z1_2;

import nc.c0_2;

import s0.d3_2;
import s0.k_2;
import s0.l4_2;
import s0.n_2;
import s0.q_2;
import s0.r2_2;
import s0.z_2;

public final class ImageViewerActivity extends BaseComposeActivity {
    private final String imageUrl = "";

    private final void ImagePreview(n_2 composer, final int changed) {
        n_2 startedComposer = composer.q(-596172049);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (startedComposer.Q(this) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 11) != 2 || !startedComposer.t()) {
            if (q_2.H()) {
                q_2.Q(-596172049, dirty, -1, "com.zenverio.groundservice.composewidget.usage.ImageViewerActivity.ImagePreview (ImageViewerActivity.kt:30)");
            }
            j_2.a_2 companion = j_2.a_6;
            e1.c_2 contentAlignment = e1.c_2.a.o();
            i0_2 measurePolicy = androidx.compose.foundation.layout.b_2.h(contentAlignment, false);
            int hash = k_2.a(startedComposer, 0);
            z_2 localMap = startedComposer.E();
            j_2 materialized = h_2.e(startedComposer, companion);
            g_2.a_2 node = g_2.c0;
            ad.a_2 factory = node.a();
            if (!(startedComposer.v() instanceof s0.g_2)) {
                k_2.c();
            }
            startedComposer.s();
            if (startedComposer.l()) {
                startedComposer.B(factory);
            } else {
                startedComposer.G();
            }
            n_2 updater = l4_2.a(startedComposer);
            l4_2.b(updater, measurePolicy, node.c());
            l4_2.b(updater, localMap, node.e());
            p_2 setHash = node.b();
            if (updater.l() || !bd.p_2.a(updater.f(), Integer.valueOf(hash))) {
                updater.I(Integer.valueOf(hash));
                updater.S(Integer.valueOf(hash), setHash);
            }
            l4_2.b(updater, materialized, node.d());
            androidx.compose.foundation.layout.d_2 boxScope = androidx.compose.foundation.layout.d_2.a;
            ImageViewerKt.ImageViewer(this.imageUrl, androidx.compose.foundation.b_2.d(androidx.compose.foundation.layout.p_2.e(companion, 0.0f, 1, null), z1_2.b.a(), null, 2, null), null, null, null, null, true, startedComposer, 1572912, 60);
            startedComposer.O();
            if (q_2.H()) {
                q_2.P();
            }
        } else {
            startedComposer.A();
        }
        d3_2 restartScope = startedComposer.x();
        if (restartScope != null) {
            final class ImagePreviewRestart extends bd.q_2 implements p_2 {
                ImagePreviewRestart() {
                    super(2);
                }

                public final void invoke(n_2 composer2, int ignoredChanged) {
                    ImageViewerActivity.this.ImagePreview(composer2, r2_2.a(changed | 1));
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    invoke((n_2) obj, ((Number) obj2).intValue());
                    return c0_2.a;
                }
            }
            p_2 function2 = new ImagePreviewRestart();
            restartScope.a(function2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final class Content extends bd.q_2 implements p_2 {
            Content() {
                super(2);
            }

            public final void invoke(n_2 composer, int changed) {
                if ((changed & 11) == 2 && composer.t()) {
                    composer.A();
                    return;
                }
                if (q_2.H()) {
                    q_2.Q(-1300892874, changed, -1, "com.zenverio.groundservice.composewidget.usage.ImageViewerActivity.onCreate.<anonymous> (ImageViewerActivity.kt:25)");
                }
                ImagePreview(composer, 0);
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
        d.a_2.b(this, null, a1.c_2.b(-1300892874, true, new Content()), 1, null);
    }
}
