/*
 * Stateless action with an empty body.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MultipleChoice3NoOpAction extends Lambda implements Function0 {
    /**
     * MultipleChoice3ToggleAction hands this instance to trySelect when the mode is Single.
     */
    public static final MultipleChoice3NoOpAction INSTANCE = new MultipleChoice3NoOpAction();

    MultipleChoice3NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
