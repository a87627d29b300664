/*
 * Handler that calls action.c() when the current time minus intervalMillis reaches
 * lastRunTime.a(), then passes the current time to lastRunTime.m.
 */
package app.dialog;

import bd.q_2;

import nc.c0_2;

import s0.t1_2;

/**
 * Runs the action only when the interval has passed since its last run.
 */
public final class ThrottledDismissWillAction extends q_2 implements ad.a_2 {
    final int intervalMillis;
    final t1_2 lastRunTime;
    final ad.a_2 action;

    public ThrottledDismissWillAction(int intervalMillis, t1_2 lastRunTime, ad.a_2 action) {
        super(0);
        this.intervalMillis = intervalMillis;
        this.lastRunTime = lastRunTime;
        this.action = action;
    }

    public final void invoke() {
        long now = System.currentTimeMillis();
        // Dropped calls never reach m. For example, with interval 500 and a() at 10000, a call at
        // 10200 is ignored.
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
