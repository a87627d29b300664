/*
 * Draws one row of the entry list. For the given index it looks up the label and KClass pair and
 * emits a button whose label is EntryLabelContent and whose click runs EntryClickAction.
 * LazyColumnContent registers this as the item content, so the list calls it for each index it
 * shows.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.jvm.functions.Function3;

import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.layout.PaddingKt;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.Pair;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class EntryItemsContent extends Lambda implements Function4 {
    final List entries;
    final ComposeTestEntryActivity activity;

    public EntryItemsContent(List list, ComposeTestEntryActivity composeTestEntryActivity) {
        super(4);
        this.entries = list;
        this.activity = composeTestEntryActivity;
    }

    public final void render(LazyItemScope items, int index, Composer composer, int changed) {
        int dirty;
        // If the caller did not already report the scope, the composer is asked: 4 when it
        // changed, 2 when not. The index gets 32 or 16 the same way.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. The row skips only when bit 1 is clear and 2, 16
        // and 128 are set, for example when the scope and the index are both unchanged.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
        }
        // The index is below entries.size() because that size is the item count given to items().
        final Pair entry = (Pair) this.entries.get(index);
        composer.startReplaceGroup(280247711);
        Modifier padded = JavaCompose.padding(Modifier.Companion, 0);
        // A fresh EntryClickAction is made on each pass. The label lambda is remembered under its
        // key and receives the same pair.
        ButtonKt.Button(new EntryClickAction(this.activity, entry), padded, false, null, null, null, null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-912041804, true, new EntryLabelContent(entry), composer, 54), composer, 805306416, 508);
        composer.endReplaceGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        render((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
