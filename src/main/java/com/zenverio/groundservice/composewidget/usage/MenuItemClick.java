package com.zenverio.groundservice.composewidget.usage;

import ad.l_2;

import bd.p_2;
import bd.q_2;

import compose.util.MessageExtensionKt;

import menufab.MenuFabItem;

import nc.c0_2;

/* compiled from: MenuFabActivity.kt */
final class MenuItemClick extends q_2 implements l_2 {
    /**
     * One stateless instance serves every click; each shows the tapped item's label through
     * showToast.
     */
    public static final MenuItemClick instance = new MenuItemClick();

    MenuItemClick() {
        super(1);
    }

    @Override
    public Object j(Object p1) {
        invoke((MenuFabItem) p1);
        return c0_2.a;
    }

    public final void invoke(MenuFabItem it) {
        p_2.f(it, "it");
        MessageExtensionKt.showToast(it.getLabel());
    }
}
