package com.zenverio.groundservice.composewidget.usage;

import a1.c_2;

import ad.l_2;

import bd.p_2;
import bd.q_2;

import java.util.List;

import nc.c0_2;

import y.a0_2;

final class LazyColumnContent extends q_2 implements l_2 {
    final ComposeTestEntryActivity owner;

    LazyColumnContent(ComposeTestEntryActivity composeTestEntryActivity) {
        this.owner = composeTestEntryActivity;
        super(1);
    }

    @Override
    public Object j(Object obj) {
        render((a0_2) obj);
        return c0_2.a;
    }

    public final void render(a0_2 LazyColumn) {
        p_2.f(LazyColumn, "$this$LazyColumn");
        ComposeTestEntryActivity ctea = this.owner;
        List entries = ComposeTestEntryActivity.getEntries(ctea);
        final ComposeTestEntryActivity composeTestEntryActivity2 = this.owner;
        final EntryKeySelector entryKeySelector = EntryKeySelector.INSTANCE;
        LazyColumn.b(entries.size(), null, new EntryKeyAdapter(entryKeySelector, entries), c_2.b(-632812321, true, new EntryItemsContent(entries, composeTestEntryActivity2)));
    }
}
