/*
 * Provides a shared no-op Function0 that show uses as its default onDismiss; invoking it does
 * nothing and returns Unit.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction instance = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeEmpty();
        return Unit.INSTANCE;
    }

    public final void invokeEmpty() {
    }
}
