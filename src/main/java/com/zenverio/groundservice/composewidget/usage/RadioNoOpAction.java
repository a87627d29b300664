/*
 * Stateless action whose body does nothing.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RadioNoOpAction extends Lambda implements Function0 {
    /**
     * RadioToggleAction passes this instance to trySelect in Single mode.
     */
    public static final RadioNoOpAction INSTANCE = new RadioNoOpAction();

    RadioNoOpAction() {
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
