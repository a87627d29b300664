package com.zenverio.groundservice.composewidget.usage;

import ad.l_2;

import bd.q_2;

// Items get no explicit key.
public final class EntryKeySelector extends q_2 implements l_2 {
    public static final EntryKeySelector INSTANCE = new EntryKeySelector();

    public EntryKeySelector() {
        super(1);
    }

    @Override
    public final Void j(Object obj) {
        return null;
    }
}
