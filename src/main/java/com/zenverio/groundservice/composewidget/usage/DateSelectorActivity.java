/*
 * Shows two pickers stacked in a vertically scrolling full-screen column: a 0 to 59 value selector
 * with a button that toasts the chosen value, then a date selector with a button that toasts the
 * chosen date. onCreate sets ContentLambda as the content. ContentLambda emits the Column node by
 * hand and calls ValueSample and then DateSample inside it, which makes them its children in that
 * order. Each sample keeps its own state in the composer and hands it both to its selector and to
 * a click action, so the button reads what the selector last set. Each sample also registers a
 * restart lambda so it can be recomposed alone.
 */
package com.zenverio.groundservice.composewidget.usage;

import androidx.activity.compose.ComponentActivityKt;
import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;

import androidx.compose.ui.layout.MeasurePolicy;

import base.BaseComposeActivity;

import composables.DateSelectorLambdas;

import androidx.compose.ui.node.ComposeUiNode;

import dateselector.DateSelectState;
import dateselector.DateSelectorKt;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;

import app.valueselector.ValueSelectState;
import app.valueselector.ValueSelectStateKt;
import app.valueselector.ValueSelectorKt;

import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class DateSelectorActivity extends BaseComposeActivity {
    /**
     * Composable body for the date picker. changed carries the caller's flags, and bit 1 forces a
     * full run.
     */
    private final void DateSample(Composer composer, final int changed) {
        Composer startedComposer = composer.startRestartGroup(2040670282);
        // Runs the body when bit 1 is set or the composer cannot skip. Otherwise it jumps to the
        // group end and keeps what was emitted before.
        if ((changed & 1) != 0 || !startedComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2040670282, changed, -1, "com.zenverio.groundservice.composewidget.usage.DateSelectorActivity.DateSample (DateSelectorActivity.kt:60)");
            }
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from zero,
            // hence the +1 below, so January is stored as 1.
            Calendar calendar = Calendar.getInstance();
            final int year = calendar.get(1);
            final int month = calendar.get(2);
            final int day = calendar.get(5);
            startedComposer.startReplaceGroup(-808244006);
            // Remembered slot: the state is built only on the first composition. Later passes
            // still read the calendar but keep the existing state, so the user's selection
            // survives recomposition.
            Object cachedState = startedComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (cachedState == companion.getEmpty()) {
                cachedState = new DateSelectState(year, month + 1, day);
                startedComposer.updateRememberedValue(cachedState);
            }
            final DateSelectState dateState = (DateSelectState) cachedState;
            startedComposer.endReplaceGroup();
            // The selector gets the same remembered state object that the click action below
            // captures.
            DateSelectorKt.DateSelector(dateState, null, false, 0, null, 0L, null, 0L, startedComposer, 6, 254);
            startedComposer.startReplaceGroup(-808240897);
            // The click action is also remembered, so it is created once and keeps pointing at the
            // first dateState. Since that state is itself remembered, the two stay in step.
            Object cachedClick = startedComposer.rememberedValue();
            if (cachedClick == companion.getEmpty()) {
                cachedClick = new DateClickAction(dateState);
                startedComposer.updateRememberedValue(cachedClick);
            }
            startedComposer.endReplaceGroup();
            // The button label comes from DateSelectorLambdas, and a click runs DateClickAction.
            androidx.compose.material3.ButtonKt.Button((kotlin.jvm.functions.Function0) cachedClick, null, false, null, null, null, null, null, null, DateSelectorLambdas.INSTANCE.getSelectorLambda2(), startedComposer, 805306374, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.skipToGroupEnd();
        }
        // A null scope means nothing is registered for restart. Otherwise the lambda below
        // re-calls DateSample with bit 1 set, so the re-run never takes the skip branch.
        ScopeUpdateScope restartScope = startedComposer.endRestartGroup();
        if (restartScope != null) {
            final class DateSampleRestart extends kotlin.jvm.internal.Lambda implements Function2 {
                DateSampleRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int ignoredChanged) {
                    DateSelectorActivity.this.DateSample(composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            Function2 function2 = new DateSampleRestart();
            restartScope.updateScope(function2);
        }
    }

    /**
     * Composable body for the value picker, with the same shape as DateSample: restart group,
     * optional skip, body, then restart registration.
     */
    private final void ValueSample(Composer composer, final int changed) {
        Composer startedComposer = composer.startRestartGroup(1442632433);
        if ((changed & 1) != 0 || !startedComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1442632433, changed, -1, "com.zenverio.groundservice.composewidget.usage.DateSelectorActivity.ValueSample (DateSelectorActivity.kt:43)");
            }
            startedComposer.startReplaceGroup(-873785788);
            Object cachedValues = startedComposer.rememberedValue();
            // Built once: the labels for 0 through 59 as strings, kept in the composer so the same
            // list object feeds the selector and every click action.
            if (cachedValues == Composer.Companion.getEmpty()) {
                Iterable range = kotlin.ranges.RangesKt.until(0, 60);
                // The capacity is only a hint from collectionSizeOrDefault; the loop still adds
                // all 60 labels.
                Collection labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator it = range.iterator();
                while (it.hasNext()) {
                    labels.add(String.valueOf(((IntIterator) it).nextInt()));
                }
                // Copied into an ArrayList because ValueClickAction takes an ArrayList, and the
                // list is cast back to one when read.
                cachedValues = new ArrayList(labels);
                startedComposer.updateRememberedValue(cachedValues);
            }
            ArrayList values = (ArrayList) cachedValues;
            startedComposer.endReplaceGroup();
            // Selection state comes from rememberValueSelectState. The same object goes to the
            // selector and to the click action.
            final ValueSelectState valueState = ValueSelectStateKt.rememberValueSelectState(startedComposer, 0);
            ValueSelectorKt.ValueSelector(values, valueState, null, 10, false, 0, null, 0L, null, 0L, startedComposer, 3080, 1012);
            // Unlike the date button, this click action is a new object on every pass of the body.
            // It reads the state only when clicked.
            androidx.compose.material3.ButtonKt.Button(new ValueClickAction(values, valueState), null, false, null, null, null, null, null, null, DateSelectorLambdas.INSTANCE.getSelectorLambda1(), startedComposer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = startedComposer.endRestartGroup();
        if (restartScope != null) {
            final class ValueSampleRestart extends kotlin.jvm.internal.Lambda implements Function2 {
                ValueSampleRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int ignoredChanged) {
                    DateSelectorActivity.this.ValueSample(composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            Function2 function2 = new ValueSampleRestart();
            restartScope.updateScope(function2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1768500858, true, new ContentLambda(this)));
    }

    /**
     * Root content for setContent. It keeps the activity so it can call the two private sample
     * composables.
     */
    private static final class ContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
        final DateSelectorActivity activity;

        ContentLambda(DateSelectorActivity dateSelectorActivity) {
            super(2);
            this.activity = dateSelectorActivity;
        }

        public final void invoke(Composer composer, int changed) {
            // Skips when the masked flags equal 2 and skipping is allowed. The first composition
            // cannot skip.
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1768500858, changed, -1, "com.zenverio.groundservice.composewidget.usage.DateSelectorActivity.onCreate.<anonymous> (DateSelectorActivity.kt:31)");
            }
            // Fills the screen and scrolls vertically with a remembered scroll state, so the two
            // pickers can be taller than the screen.
            Modifier scrollable = androidx.compose.foundation.ScrollKt.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            final DateSelectorActivity dateSelectorActivity = this.activity;
            // Column policy: children are stacked from the top and aligned to the start edge.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollable);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory = node.getConstructor();
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
            }
            // Opens the layout node. A new node is created while inserting, otherwise the existing
            // one is reused, and everything emitted before endNode becomes its child.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            JavaCompose.set(updater, measurePolicy, node.getSetMeasurePolicy());
            JavaCompose.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setHash = node.getSetCompositeKeyHash();
            // The key hash is written when the node is new or differs from the hash remembered
            // last time. The new hash is remembered, so an unchanged pass skips the write.
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(hash))) {
                updater.updateRememberedValue(Integer.valueOf(hash));
                updater.apply(Integer.valueOf(hash), setHash);
            }
            JavaCompose.set(updater, materialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Call order sets child order: the value picker is on top and the date picker below
            // it.
            dateSelectorActivity.ValueSample(composer, 0);
            dateSelectorActivity.DateSample(composer, 0);
            // Closes the node opened by startReusableNode, so it must follow both children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }
}
