package com.zenverio.groundservice.composewidget.usage;

import ad.l_2;

import bd.q_2;

import java.util.List;

public final class EntryKeyAdapter extends q_2 implements l_2 {
    final l_2 $keySelector;
    final List $entries$inlined;

    public EntryKeyAdapter(l_2 keySelector, List list) {
        this.$keySelector = keySelector;
        this.$entries$inlined = list;
        super(1);
    }

    public final Object keyAt(int index) {
        return this.$keySelector.j(this.$entries$inlined.get(index));
    }

    @Override
    public Object j(Object obj) {
        return keyAt(((Number) obj).intValue());
    }
}
