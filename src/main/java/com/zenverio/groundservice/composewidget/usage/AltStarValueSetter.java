/*
 * One-argument callback built by StarBarView1 around its remembered star state: the generic invoke
 * unboxes the incoming Number to an int (a non-Number throws ClassCastException), and the typed
 * invoke writes it into that state through SlideMenuActivity's accessor.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

/* compiled from: SlideMenuActivity.kt */
final class AltStarValueSetter extends Lambda implements Function1 {
    final MutableState starState;

    AltStarValueSetter(MutableState var1) {
        super(1);
        this.starState = var1;
    }

    @Override
    public Object invoke(Object p1) {
        invoke(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        SlideMenuActivity.access$writeAltStarCount(this.starState, it);
    }
}
