/*
 * Lazy-list item content that emits one spacer sized from list_item_spacing in dp. It matches the
 * other spacer lambda except for its key, 1541314187, which NewMsgComposables registers and the
 * trace event repeats.
 */
package app.compose.singletons;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.elmefen.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import compose.util.SizeExtensionKt;

import widget.SpacerKt;

final class NewMsgLambda2 extends Lambda implements Function3 {
    public static final NewMsgLambda2 INSTANCE = new NewMsgLambda2();

    NewMsgLambda2() {
        super(3);
    }

    public final void invoke(LazyItemScope lazyItemScope, Composer composer, int i) {
        // The item receiver must be non-null, though the body never reads it.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1541314187, i, -1, "com.elmefen.ComposableSingletons$NewMsgActivityKt.lambda-2.<anonymous> (NewMsgActivity.kt:328)");
        }
        // The dimension is resolved on every run, so the spacer size follows the current
        // resources.
        SpacerKt.spacer(SizeExtensionKt.dimenToDp(R.dimen.list_item_spacing, composer, 0), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the generic arguments, unboxes the flags to int and always answers Unit.
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
