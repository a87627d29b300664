/*
 * Zero-argument click handler that wraps a Function0 and drops any call arriving within
 * intervalMillis of the last accepted one. It keeps that time in a Compose MutableLongState, so it
 * survives recomposition.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.MutableLongState;

/**
 * Runs the action only when the interval has passed since its last run.
 */
public final class ThrottledCancelAction extends Lambda implements Function0 {
    final int intervalMillis;
    final MutableLongState lastRunTime;
    final Function0 action;

    public ThrottledCancelAction(int intervalMillis, MutableLongState lastRunTime, Function0 action) {
        super(0);
        this.intervalMillis = intervalMillis;
        this.lastRunTime = lastRunTime;
        this.action = action;
    }

    public final void invokeThrottled() {
        long now = System.currentTimeMillis();
        // lastRunTime changes only on accepted calls, and only after the action returns. With
        // interval 500 and last run 10000, a call at 10300 is dropped and one at 10500 runs.
        if (now - this.intervalMillis >= this.lastRunTime.getLongValue()) {
            this.action.invoke();
            this.lastRunTime.setLongValue(now);
        }
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke() {
        invokeThrottled();
        return Unit.INSTANCE;
    }
}
