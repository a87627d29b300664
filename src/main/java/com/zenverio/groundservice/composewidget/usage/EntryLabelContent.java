/*
 * Button content for one entry row: shows the pair's first element as text through
 * JavaCompose.Text. EntryItemsContent wraps it in a remembered composable lambda and hands it to
 * Button, which calls it with its row scope.
 */
package com.zenverio.groundservice.composewidget.usage;

import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.Pair;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.RowScope;

final class EntryLabelContent extends Lambda implements kotlin.jvm.functions.Function3 {
    final Pair entry;

    EntryLabelContent(Pair pair) {
        super(3);
        this.entry = pair;
    }

    public final void render(RowScope Button, Composer composer, int changed) {
        // A null scope makes this throw before anything is emitted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Mask 81 keeps bits 1, 16 and 64. The label is skipped only when 16 is set and the other
        // two are clear.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-912041804, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposeTestEntryActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ComposeTestEntryActivity.kt:39)");
        }
        // Each pair's first element in the entries list is a String, so the cast holds.
        JavaCompose.Text((String) this.entry.getFirst(), null, composer, 0);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
