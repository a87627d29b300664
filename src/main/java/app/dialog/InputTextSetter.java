package app.dialog;

import ad.l_2;

import bd.p_2;
import bd.q_2;

import nc.c0_2;

import s0.v1_2;

/**
 * This writes every new input string into text. showDoNotWillDlg caches one instance, tied to its
 * cached text object.
 */
final class InputTextSetter extends q_2 implements l_2 {
    final v1_2 text;

    InputTextSetter(v1_2 text) {
        super(1);
        this.text = text;
    }

    public final void invoke(String it) {
        p_2.f(it, "it");
        this.text.setValue(it);
    }

    @Override
    public /* bridge */ /* synthetic */ Object j(Object p1) {
        invoke((String) p1);
        return c0_2.a;
    }
}
