/*
 * One-argument callback that stores each string it receives in the MutableState given at
 * construction. showDoNotWillDlg remembers one as the text field's change handler, so typed text
 * lands in the state its confirm button reads.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

final class InputTextSetter extends Lambda implements Function1 {
    final MutableState text;

    InputTextSetter(MutableState text) {
        super(1);
        this.text = text;
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.text.setValue(it);
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object p1) {
        invoke((String) p1);
        return Unit.INSTANCE;
    }
}
