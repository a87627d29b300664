/*
 * Stateless shared action that shows a fixed toast text through MessageExtensionKt.showToast.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import compose.util.MessageExtensionKt;

final class RadioLimitToastAction extends Lambda implements Function0 {
    /**
     * RadioToggleAction passes this instance to trySelect when the mode is not Single.
     */
    public static final RadioLimitToastAction INSTANCE = new RadioLimitToastAction();

    RadioLimitToastAction() {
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
