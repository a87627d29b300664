package app.dialog;

import ad.l_2;

import bd.q_2;

import nc.c0_2;

import s0.t1_2;
import s0.v1_2;

/**
 * Passes the current text to the action only when the interval has passed since its last run.
 */
public final class ThrottledConfirmAction extends q_2 implements ad.a_2 {
    final int intervalMillis;
    final t1_2 lastRunTime;
    final l_2 action;
    final v1_2 text;

    public ThrottledConfirmAction(int intervalMillis, t1_2 lastRunTime, l_2 action, v1_2 text) {
        super(0);
        this.intervalMillis = intervalMillis;
        this.lastRunTime = lastRunTime;
        this.action = action;
        this.text = text;
    }

    public final void invoke() {
        long now = System.currentTimeMillis();
        // Example with 500: a last run at 2000 and a call at 2499 gives 1999, so the call is
        // dropped; a call at 2500 runs.
        if (now - this.intervalMillis >= this.lastRunTime.a()) {
            // The text is read at call time. The action therefore gets the latest input, which is
            // empty after the dialog was hidden.
            this.action.j(this.text.getValue_2());
            this.lastRunTime.m(now);
        }
    }

    @Override
    public /* bridge */ /* synthetic */ Object c() {
        invoke();
        return c0_2.a;
    }
}
