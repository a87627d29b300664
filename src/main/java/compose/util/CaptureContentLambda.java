package compose.util;

import ad.p_2;

import bd.q_2;

import nc.c0_2;

import s0.n_2;

final class CaptureContentLambda extends q_2 implements p_2 {
    final p_2 content;

    CaptureContentLambda(p_2 content) {
        super(2);
        this.content = content;
    }

    public final void render(n_2 composer, int changed) {
        // 0xb keeps bit 0 and bits 1 and 3. Rendering is skipped only when that reads 2 and t()
        // holds.
        if ((changed & 0xb) == 2 && composer.t()) {
            composer.A();
        } else {
            if (s0.q_2.H()) {
                s0.q_2.Q(-557445796, changed, -1,
                        "com.example.groundservice.composewidget.util.CaptureComposeView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ComposeView.kt:160)");
            }
            // content receives 0 as changed, so none of its slots are pre-marked.
            content.o(composer, 0);
            if (s0.q_2.H()) {
                s0.q_2.P();
            }
        }
    }

    @Override
    public Object o(Object composerArg, Object changedArg) {
        render((n_2) composerArg, ((Number) changedArg).intValue());
        return c0_2.a;
    }
}
