package com.zenverio.groundservice.composewidget.usage;

import ad.p_2;

import android.os.Bundle;

import b2.i0_2;

import base.BaseComposeActivity;

import composables.DateSelectorLambdas;

import d2.g_2;

import dateselector.DateSelectState;
import dateselector.DateSelectorKt;

import e1.h_2;
import e1.j_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import nc.c0_2;

import oc.g0_2;
import oc.r_2;

import s0.d3_2;
import s0.k_2;
import s0.l4_2;
import s0.n_2;
import s0.q_2;
import s0.r2_2;
import s0.z_2;

import app.valueselector.ValueSelectState;
import app.valueselector.ValueSelectStateKt;
import app.valueselector.ValueSelectorKt;

import x.i_2;

public final class DateSelectorActivity extends BaseComposeActivity {
    private final void DateSample(n_2 composer, final int changed) {
        n_2 startedComposer = composer.q(2040670282);
        if ((changed & 1) != 0 || !startedComposer.t()) {
            if (q_2.H()) {
                q_2.Q(2040670282, changed, -1, "com.zenverio.groundservice.composewidget.usage.DateSelectorActivity.DateSample (DateSelectorActivity.kt:60)");
            }
            Calendar calendar = Calendar.getInstance();
            final int year = calendar.get(1);
            final int month = calendar.get(2);
            final int day = calendar.get(5);
            startedComposer.R(-808244006);
            Object cachedState = startedComposer.f();
            n_2.a_2 companion = n_2.a;
            if (cachedState == companion.a()) {
                cachedState = new DateSelectState(year, month + 1, day, 0, 0, 24, null);
                startedComposer.I(cachedState);
            }
            final DateSelectState dateState = (DateSelectState) cachedState;
            startedComposer.H();
            DateSelectorKt.DateSelector(dateState, null, false, 0, null, 0L, null, 0L, startedComposer, 6, 254);
            startedComposer.R(-808240897);
            Object cachedClick = startedComposer.f();
            if (cachedClick == companion.a()) {
                cachedClick = new DateClickAction(dateState);
                startedComposer.I(cachedClick);
            }
            startedComposer.H();
            o0.d_2.a((ad.a_2) cachedClick, null, false, null, null, null, null, null, null, DateSelectorLambdas.INSTANCE.getSelectorLambda2(), startedComposer, 805306374, 510);
            if (q_2.H()) {
                q_2.P();
            }
        } else {
            startedComposer.A();
        }
        d3_2 restartScope = startedComposer.x();
        if (restartScope != null) {
            final class DateSampleRestart extends bd.q_2 implements p_2 {
                DateSampleRestart() {
                    super(2);
                }

                public final void invoke(n_2 composer2, int ignoredChanged) {
                    DateSelectorActivity.this.DateSample(composer2, r2_2.a(changed | 1));
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    invoke((n_2) obj, ((Number) obj2).intValue());
                    return c0_2.a;
                }
            }
            p_2 function2 = new DateSampleRestart();
            restartScope.a(function2);
        }
    }

    private final void ValueSample(n_2 composer, final int changed) {
        n_2 startedComposer = composer.q(1442632433);
        if ((changed & 1) != 0 || !startedComposer.t()) {
            if (q_2.H()) {
                q_2.Q(1442632433, changed, -1, "com.zenverio.groundservice.composewidget.usage.DateSelectorActivity.ValueSample (DateSelectorActivity.kt:43)");
            }
            startedComposer.R(-873785788);
            Object cachedValues = startedComposer.f();
            if (cachedValues == n_2.a.a()) {
                Iterable range = kotlin.ranges.n_2.s(0, 60);
                Collection labels = new ArrayList(r_2.u(range, 10));
                Iterator it = range.iterator();
                while (it.hasNext()) {
                    labels.add(String.valueOf(((g0_2) it).a()));
                }
                cachedValues = new ArrayList(labels);
                startedComposer.I(cachedValues);
            }
            ArrayList values = (ArrayList) cachedValues;
            startedComposer.H();
            final ValueSelectState valueState = ValueSelectStateKt.rememberValueSelectState(startedComposer, 0);
            ValueSelectorKt.ValueSelector(values, valueState, null, 10, false, 0, null, 0L, null, 0L, startedComposer, 3080, 1012);
            o0.d_2.a(new ValueClickAction(values, valueState), null, false, null, null, null, null, null, null, DateSelectorLambdas.INSTANCE.getSelectorLambda1(), startedComposer, 805306368, 510);
            if (q_2.H()) {
                q_2.P();
            }
        } else {
            startedComposer.A();
        }
        d3_2 restartScope = startedComposer.x();
        if (restartScope != null) {
            final class ValueSampleRestart extends bd.q_2 implements p_2 {
                ValueSampleRestart() {
                    super(2);
                }

                public final void invoke(n_2 composer2, int ignoredChanged) {
                    DateSelectorActivity.this.ValueSample(composer2, r2_2.a(changed | 1));
                }

                @Override
                public Object o(Object obj, Object obj2) {
                    invoke((n_2) obj, ((Number) obj2).intValue());
                    return c0_2.a;
                }
            }
            p_2 function2 = new ValueSampleRestart();
            restartScope.a(function2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.a_2.b(this, null, a1.c_2.b(-1768500858, true, new ContentLambda(this)), 1, null);
    }

    private static final class ContentLambda extends bd.q_2 implements p_2 {
        final DateSelectorActivity activity;

        ContentLambda(DateSelectorActivity dateSelectorActivity) {
            super(2);
            this.activity = dateSelectorActivity;
        }

        public final void invoke(n_2 composer, int changed) {
            if ((changed & 11) == 2 && composer.t()) {
                composer.A();
                return;
            }
            if (q_2.H()) {
                q_2.Q(-1768500858, changed, -1, "com.zenverio.groundservice.composewidget.usage.DateSelectorActivity.onCreate.<anonymous> (DateSelectorActivity.kt:31)");
            }
            j_2 scrollable = androidx.compose.foundation.q_2.f(androidx.compose.foundation.layout.p_2.e(j_2.a_6, 0.0f, 1, null), androidx.compose.foundation.q_2.c(0, composer, 0, 1), false, null, false, 14, null);
            final DateSelectorActivity dateSelectorActivity = this.activity;
            i0_2 measurePolicy = x.e_2.a(x.a_2.a.f(), e1.c_2.a.k(), composer, 0);
            int hash = k_2.a(composer, 0);
            z_2 localMap = composer.E();
            j_2 materialized = h_2.e(composer, scrollable);
            g_2.a_2 node = g_2.c0;
            ad.a_2 factory = node.a();
            if (!(composer.v() instanceof s0.g_2)) {
                k_2.c();
            }
            composer.s();
            if (composer.l()) {
                composer.B(factory);
            } else {
                composer.G();
            }
            n_2 updater = l4_2.a(composer);
            l4_2.b(updater, measurePolicy, node.c());
            l4_2.b(updater, localMap, node.e());
            p_2 setHash = node.b();
            if (updater.l() || !bd.p_2.a(updater.f(), Integer.valueOf(hash))) {
                updater.I(Integer.valueOf(hash));
                updater.S(Integer.valueOf(hash), setHash);
            }
            l4_2.b(updater, materialized, node.d());
            i_2 columnScope = i_2.a;
            dateSelectorActivity.ValueSample(composer, 0);
            dateSelectorActivity.DateSample(composer, 0);
            composer.O();
            if (q_2.H()) {
                q_2.P();
            }
        }

        @Override
        public Object o(Object obj, Object obj2) {
            invoke((n_2) obj, ((Number) obj2).intValue());
            return c0_2.a;
        }
    }
}
