/*
 * Selector that maps any element to null, used through EntryKeyAdapter.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Items get no explicit key.
public final class EntryKeySelector extends Lambda implements Function1 {
    public static final EntryKeySelector INSTANCE = new EntryKeySelector();

    public EntryKeySelector() {
        super(1);
    }

    /**
     * Ignores its argument, so every row gets the same null value.
     */
    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
