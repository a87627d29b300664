/*
 * Stateless action with an empty body.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MultipleChoiceMaxNoOpAction extends Lambda implements Function0 {
    /**
     * MultipleChoiceMaxToggleAction passes this instance to trySelect in Single mode.
     */
    public static final MultipleChoiceMaxNoOpAction INSTANCE = new MultipleChoiceMaxNoOpAction();

    MultipleChoiceMaxNoOpAction() {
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
