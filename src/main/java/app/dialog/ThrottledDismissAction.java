/*
 * Zero-argument handler that calls action.c() only if the current time minus intervalMillis is not
 * below lastRunTime.a(), then calls lastRunTime.m with that time.
 */
package app.dialog;

import bd.q_2;

import nc.c0_2;

import s0.t1_2;

/**
 * Runs the action only when the interval has passed since its last run.
 */
public final class ThrottledDismissAction extends q_2 implements ad.a_2 {
    final int intervalMillis;
    final t1_2 lastRunTime;
    final ad.a_2 action;

    public ThrottledDismissAction(int intervalMillis, t1_2 lastRunTime, ad.a_2 action) {
        super(0);
        this.intervalMillis = intervalMillis;
        this.lastRunTime = lastRunTime;
        this.action = action;
    }

    public final void invoke() {
        long now = System.currentTimeMillis();
        // The boundary counts as passed: with interval 500 and a() at 10000, a call at exactly
        // 10500 runs.
        if (now - this.intervalMillis >= this.lastRunTime.a()) {
            this.action.c();
            this.lastRunTime.m(now);
        }
    }

    @Override
    public /* bridge */ /* synthetic */ Object c() {
        invoke();
        return c0_2.a;
    }
}
