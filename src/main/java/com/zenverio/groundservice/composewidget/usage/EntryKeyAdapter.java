/*
 * Turns an item index into a value by applying a selector to the element at that index.
 * LazyColumnContent passes it in the contentType slot of items(), with EntryKeySelector as the
 * selector.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class EntryKeyAdapter extends Lambda implements Function1 {
    final Function1 $keySelector;
    final List $entries$inlined;

    public EntryKeyAdapter(Function1 keySelector, List list) {
        super(1);
        this.$keySelector = keySelector;
        this.$entries$inlined = list;
    }

    public final Object keyAt(int index) {
        // An index out of range makes List.get throw.
        return this.$keySelector.invoke(this.$entries$inlined.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return keyAt(((Number) obj).intValue());
    }
}
