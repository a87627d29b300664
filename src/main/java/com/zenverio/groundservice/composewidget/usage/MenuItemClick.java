/*
 * Shared click handler for MenuFab items: the generic invoke casts its argument to MenuFabItem,
 * and the typed invoke rejects a null item through checkNotNullParameter, then shows that item's
 * label as a toast. It holds no state, so one instance serves every composition.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import compose.util.MessageExtensionKt;

import menufab.MenuFabItem;

import kotlin.Unit;

/* compiled from: MenuFabActivity.kt */
final class MenuItemClick extends Lambda implements Function1 {
    public static final MenuItemClick instance = new MenuItemClick();

    MenuItemClick() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((MenuFabItem) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(MenuFabItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MessageExtensionKt.showToast(it.getLabel());
    }
}
