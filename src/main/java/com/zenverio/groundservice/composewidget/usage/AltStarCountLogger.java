/*
 * Zero-argument callback that StarBarView1 remembers and hands to StarBar.starBar: it keeps the
 * star-count MutableState it was built with and, on each invoke, reads the count through
 * SlideMenuActivity's accessor and prints star=N to standard output.
 */
package com.zenverio.groundservice.composewidget.usage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

/* compiled from: SlideMenuActivity.kt */
final class AltStarCountLogger extends Lambda implements Function0 {
    final MutableState starState;

    AltStarCountLogger(MutableState var1) {
        super(0);
        this.starState = var1;
    }

    @Override
    public Object invoke() {
        printStar();
        return Unit.INSTANCE;
    }

    public final void printStar() {
        String str = "star=" + SlideMenuActivity.access$readAltStarCount(this.starState);
        System.out.println((Object) str);
    }
}
