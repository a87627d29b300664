package app.dialog;

import ad.l_2;

import bd.p_2;
import bd.q_2;

import nc.c0_2;

/**
 * This is the default for showDoNotWillDlg's onConfirm when the caller omits it. The entered text
 * is ignored.
 */
final /* synthetic */ class NoOpStringConsumer extends q_2 implements l_2 {
    public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

    NoOpStringConsumer() {
        super(1);
    }

    public final void invoke(String it) {
        p_2.f(it, "it");
    }

    @Override
    public /* bridge */ /* synthetic */ Object j(Object p1) {
        invoke((String) p1);
        return c0_2.a;
    }
}
