/*
 * Click handler for one entry row: opens the activity whose KClass is the pair's second element,
 * using the activity's openActivity.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KClass;

import kotlin.Unit;
import kotlin.Pair;

final class EntryClickAction extends Lambda implements Function0 {
    final ComposeTestEntryActivity activity;
    final Pair entry;

    EntryClickAction(ComposeTestEntryActivity composeTestEntryActivity, Pair pair) {
        super(0);
        this.activity = composeTestEntryActivity;
        this.entry = pair;
    }

    public final void perform() {
        // The cast holds because every pair built in ComposeTestEntryActivity carries a KClass as
        // its second element.
        this.activity.openActivity((KClass) this.entry.getSecond());
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
