/*
 * Builder for the entry list. LazyColumn runs it with a LazyListScope, and it declares one item
 * per entry of the activity, with EntryItemsContent as the item content and EntryKeyAdapter
 * supplying the content type.
 */
package com.zenverio.groundservice.composewidget.usage;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyListScope;

final class LazyColumnContent extends Lambda implements Function1 {
    final ComposeTestEntryActivity owner;

    LazyColumnContent(ComposeTestEntryActivity composeTestEntryActivity) {
        super(1);
        this.owner = composeTestEntryActivity;
    }

    @Override
    public Object invoke(Object obj) {
        render((LazyListScope) obj);
        return Unit.INSTANCE;
    }

    public final void render(LazyListScope LazyColumn) {
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        ComposeTestEntryActivity ctea = this.owner;
        List entries = ComposeTestEntryActivity.getEntries(ctea);
        final ComposeTestEntryActivity composeTestEntryActivity2 = this.owner;
        final EntryKeySelector entryKeySelector = EntryKeySelector.INSTANCE;
        // Arguments follow items(count, key, contentType, itemContent). key is null, so rows are
        // keyed by position. The same entries list feeds the count, the adapter and the rows, so
        // indices line up.
        LazyColumn.items(entries.size(), null, new EntryKeyAdapter(entryKeySelector, entries), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new EntryItemsContent(entries, composeTestEntryActivity2)));
    }
}
