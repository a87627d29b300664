/*
 * Zero-argument handler that calls action.c() only when the current time minus intervalMillis is
 * at least lastRunTime.a(), then passes that time to lastRunTime.m.
 */
package app.dialog;

import bd.q_2;

import nc.c0_2;

import s0.t1_2;

/**
 * Runs the action only when the interval has passed since its last run.
 */
public final class ThrottledConfirmWillAction extends q_2 implements ad.a_2 {
    final int intervalMillis;
    final t1_2 lastRunTime;
    final ad.a_2 action;

    public ThrottledConfirmWillAction(int intervalMillis, t1_2 lastRunTime, ad.a_2 action) {
        super(0);
        this.intervalMillis = intervalMillis;
        this.lastRunTime = lastRunTime;
        this.action = action;
    }

    public final void invoke() {
        long now = System.currentTimeMillis();
        // With interval 500 and a() returning 10000, a call at 10300 gives 9800 and is dropped;
        // one at 10500 gives 10000 and runs.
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
