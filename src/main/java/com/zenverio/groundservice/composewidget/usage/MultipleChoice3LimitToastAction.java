/*
 * Stateless shared action that shows a fixed toast text through MessageExtensionKt.showToast.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import compose.util.MessageExtensionKt;

final class MultipleChoice3LimitToastAction extends Lambda implements Function0 {
    /**
     * MultipleChoice3ToggleAction hands this instance to trySelect whenever the mode is not
     * Single.
     */
    public static final MultipleChoice3LimitToastAction INSTANCE = new MultipleChoice3LimitToastAction();

    MultipleChoice3LimitToastAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        showLimitToast();
        return Unit.INSTANCE;
    }

    public final void showLimitToast() {
        MessageExtensionKt.showToast("超过选择上限了");
    }
}
