/*
 * Click handler that forwards the current contents of a MutableState to a one-argument callback,
 * at most once per interval. It shares its MutableLongState timestamp with the composition that
 * remembered it.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

/**
 * Passes the current text to the action only when the interval has passed since its last run.
 */
public final class ThrottledConfirmAction extends Lambda implements Function0 {
    final int intervalMillis;
    final MutableLongState lastRunTime;
    final Function1 action;
    final MutableState text;

    public ThrottledConfirmAction(int intervalMillis, MutableLongState lastRunTime, Function1 action, MutableState text) {
        super(0);
        this.intervalMillis = intervalMillis;
        this.lastRunTime = lastRunTime;
        this.action = action;
        this.text = text;
    }

    public final void invokeThrottled() {
        long now = System.currentTimeMillis();
        if (now - this.intervalMillis >= this.lastRunTime.getLongValue()) {
            // The text is read at call time, not at construction, so the latest typed value is
            // sent. With interval 500 and last run 10000, a tap at 10400 is dropped and one at
            // 10500 sends the text; dropped taps never move the timestamp.
            this.action.invoke(this.text.getValue());
            this.lastRunTime.setLongValue(now);
        }
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke() {
        invokeThrottled();
        return Unit.INSTANCE;
    }
}
