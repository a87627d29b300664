/*
 * Zero-argument action with an empty body, shared through INSTANCE. Its bridge method c runs the
 * empty invoke and returns c0_2.a.
 */
package app.dialog;

import bd.q_2;

import nc.c0_2;

final /* synthetic */ class NoOpAction extends q_2 implements ad.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void invoke() {
    }

    @Override
    public /* bridge */ /* synthetic */ Object c() {
        invoke();
        return c0_2.a;
    }
}
