/*
 * Shows four flow-layout samples stacked in one column: a plain wrap of text items and one image,
 * then three selectable label sets, one single-choice and two multi-choice. onCreate installs
 * OnCreateContent, which emits the column node and calls each sample in a fixed order, each one
 * after a heading Text. Each sample opens a restart group and skips when its flags and the
 * composer allow it. On exit it registers a Restart lambda that re-enters the sample through a
 * static show wrapper. The labels list is state read by SimpleItemsContent, while each selectable
 * sample keeps its own remembered SelectMode state, which its click actions reach through a
 * Ref.ObjectRef.
 */
package com.zenverio.groundservice.composewidget.usage;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import com.zenverio.groundservice.composewidget.JavaCompose;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.layout.ContentScale;

import base.BaseComposeActivity;

import com.zenverio.groundservice.composewidget.R;

import app.ui.flowlayout.FlowLayoutHost;
import app.ui.flowlayout.LabelsFlowLayoutKt;

import app.compose.image.CustomAsyncImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Updater;

import selection.SelectMode;

import compose.util.StateKt;

import androidx.compose.ui.unit.Dp;

public final class FlowLayoutActivity extends BaseComposeActivity {
    /**
     * Entries differ in length and one holds a line break, so items of different widths and
     * heights are laid out. The entry equal to "Image" is drawn as a picture instead of text.
     * Because this is a SnapshotStateList, reads of it during composition are tracked by the
     * snapshot system.
     */
    private final SnapshotStateList<String> labels = SnapshotStateKt.mutableStateListOf(
            new String[]{"0", "1111111111", "22222", "333333333333333333333333", "Image", "44444444444", 
                    "5555555\n5555", "666", "77777777777777777777777777777777777777777777"});

    /**
     * Content of the FlowLayout in FlowLayoutSimple: emits one child for each entry in labels, in
     * list order.
     */
    private final class SimpleItemsContent extends Lambda implements Function2 {
        SimpleItemsContent() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // Skips when the composer allows it and the flags masked with 11 equal 2. For example,
            // changed 2 gives 2 and may skip, while changed 4 gives 0 and changed 3 gives 3, and
            // both of those run the body.
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1206368826, changed, -1, "com.zenverio.groundservice.composewidget.usage.FlowLayoutActivity.FlowLayoutSimple.<anonymous> (FlowLayoutActivity.kt:74)");
            }
            for (String text : (Iterable<String>) FlowLayoutActivity.access$getLabels(FlowLayoutActivity.this)) {
                // Only an exact match on "Image" takes the image branch. Each branch sits in its
                // own replaceable group with a distinct key, so an entry that switches between
                // image and text replaces that child's slots instead of reusing them.
                if (Intrinsics.areEqual(text, "Image")) {
                    composer.startReplaceableGroup(618432536);
                    // Fixed drawable at size 30 with FillBounds scaling, which stretches it to
                    // fill that box whatever its aspect ratio.
                    CustomAsyncImageKt.CustomAsyncImage(R.drawable.label_image, JavaCompose.size(Modifier.Companion, 30), null, null, null, null, ContentScale.Companion.getFillBounds(), composer, 1573296, 56);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(618746752);
                    JavaCompose.Text(text, null, composer, 0);
                    composer.endReplaceableGroup();
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    // Re-runs the sample with the flags it was first called with when its scope is recomposed.
    private final class MultipleChoice3Restart extends Lambda implements Function2 {
        /**
         * Flags of the call being restarted; the re-run receives them with 1 ORed in.
         */
        private final int changed;

        MultipleChoice3Restart(int changed) {
            super(2);
            this.changed = changed;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int flags) {
            FlowLayoutActivity.showMultipleChoice3(FlowLayoutActivity.this, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
    }

    /**
     * Restart hook for LabelsFlowLayoutSampleOfMultipleChoiceMax, with the same shape as
     * MultipleChoice3Restart.
     */
    private final class MultipleChoiceMaxRestart extends Lambda implements Function2 {
        private final int changed;

        MultipleChoiceMaxRestart(int changed) {
            super(2);
            this.changed = changed;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int flags) {
            FlowLayoutActivity.showMultipleChoiceMax(FlowLayoutActivity.this, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
    }

    /**
     * Restart hook for LabelsFlowLayoutSampleOfRadio, with the same shape as
     * MultipleChoice3Restart.
     */
    private final class RadioRestart extends Lambda implements Function2 {
        private final int changed;

        RadioRestart(int changed) {
            super(2);
            this.changed = changed;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int flags) {
            FlowLayoutActivity.showRadio(FlowLayoutActivity.this, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
    }

    /**
     * Multi-choice sample: LabelsFlowLayout gets a remembered SelectMode.Multi built with 3, and
     * the spacing value 10 is passed twice. Each label is drawn by LabelsMultipleChoice3Content as
     * a clickable padded Text.
     */
    private final void LabelsFlowLayoutSampleOfMultipleChoice3(Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(2051887658);
        // Here only the bit with value 1 in changed blocks skipping. OnCreateContent passes 0, so
        // a recomposition may skip this sample, while the restart lambda ORs in 1 before calling
        // back.
        if ((changed & 1) == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2051887658, changed, -1, "com.zenverio.groundservice.composewidget.usage.FlowLayoutActivity.LabelsFlowLayoutSampleOfMultipleChoice3 (FlowLayoutActivity.kt:152)");
            }
            // selectionRef holds the remembered MutableState itself rather than its value. The
            // click actions therefore read whatever mode the state holds at tap time, and the
            // value read here is only what LabelsFlowLayout receives on this pass.
            Ref.ObjectRef selectionRef = new Ref.ObjectRef();
            SelectMode selectionMode = (SelectMode) ((MutableState) (selectionRef.element = StateKt.rememberState(new SelectMode.Multi(3), startRestartGroup, 0))).getValue();
            float spacing = 10;
            LabelsFlowLayoutKt.LabelsFlowLayout(10, null, selectionMode, null, null, null, null, spacing, spacing, 0,
                    ComposableLambdaKt.rememberComposableLambda(-1488324714, true, new LabelsMultipleChoice3Content(selectionRef), startRestartGroup, 54), startRestartGroup, 113246214, 6, 634);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When endRestartGroup returns a scope, the lambda registered on it is what the composer
        // calls to recompose just this sample.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MultipleChoice3Restart(changed));
        }
    }

    /**
     * Same structure as the Multi(3) sample, but it uses SelectMode.Multi from its no-argument
     * constructor and spacing 5. Each label is a Material Button drawn by
     * LabelsMultipleChoiceMaxContent.
     */
    private final void LabelsFlowLayoutSampleOfMultipleChoiceMax(Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-1162396741);
        if ((changed & 1) == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1162396741, changed, -1, "com.zenverio.groundservice.composewidget.usage.FlowLayoutActivity.LabelsFlowLayoutSampleOfMultipleChoiceMax (FlowLayoutActivity.kt:122)");
            }
            Ref.ObjectRef selectionRef = new Ref.ObjectRef();
            SelectMode selectionMode = (SelectMode) ((MutableState) (selectionRef.element = StateKt.rememberState(new SelectMode.Multi(), startRestartGroup, 0))).getValue();
            float spacing = 5;
            LabelsFlowLayoutKt.LabelsFlowLayout(10, null, selectionMode, null, null, null, null, spacing, spacing, 0,
                    ComposableLambdaKt.rememberComposableLambda(-1692387801, true, new LabelsMultipleChoiceMaxContent(selectionRef), startRestartGroup, 54), startRestartGroup, 113246214, 6, 634);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MultipleChoiceMaxRestart(changed));
        }
    }

    /**
     * Single-choice sample: it remembers SelectMode.Single.INSTANCE, passes 5 and 0 where the
     * other samples repeat one spacing value, and draws its labels as Buttons from
     * LabelsRadioContent.
     */
    private final void LabelsFlowLayoutSampleOfRadio(Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-115037981);
        if ((changed & 1) == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-115037981, changed, -1, "com.zenverio.groundservice.composewidget.usage.FlowLayoutActivity.LabelsFlowLayoutSampleOfRadio (FlowLayoutActivity.kt:91)");
            }
            Ref.ObjectRef selectionRef = new Ref.ObjectRef();
            LabelsFlowLayoutKt.LabelsFlowLayout(10, null, (SelectMode) ((MutableState) (selectionRef.element = StateKt.rememberState(SelectMode.Single.INSTANCE, startRestartGroup, 6))).getValue(), null, null, null,
                    null, 5, 0, 0, ComposableLambdaKt.rememberComposableLambda(247522639, true, new LabelsRadioContent(selectionRef), startRestartGroup, 54), startRestartGroup,
                    113246214, 6, 634);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RadioRestart(changed));
        }
    }

    /**
     * Static entry points through which OnCreateContent and the restart lambdas reach the private
     * sample methods; the other two wrappers below work the same way.
     */
    public static final void showMultipleChoice3(FlowLayoutActivity flowLayoutActivity, Composer composer, int changed) {
        flowLayoutActivity.LabelsFlowLayoutSampleOfMultipleChoice3(composer, changed);
    }

    public static final void showMultipleChoiceMax(FlowLayoutActivity flowLayoutActivity, Composer composer, int changed) {
        flowLayoutActivity.LabelsFlowLayoutSampleOfMultipleChoiceMax(composer, changed);
    }

    public static final void showRadio(FlowLayoutActivity flowLayoutActivity, Composer composer, int changed) {
        flowLayoutActivity.LabelsFlowLayoutSampleOfRadio(composer, changed);
    }

    /**
     * Static accessor through which SimpleItemsContent reads the labels list.
     */
    public static final SnapshotStateList access$getLabels(FlowLayoutActivity $this) {
        return $this.labels;
    }

    /**
     * Plain flow sample without selection: a full-width rectangle background padded by 10, holding
     * a horizontal FlowLayout filled by SimpleItemsContent.
     */
    public final void FlowLayoutSimple(Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-1234722746);
        int dirty;
        // When the caller left the bits for this activity unset (mask 14), they are filled from
        // composer.changed(this): 4 if the reference differs from the remembered one, 2 if it is
        // the same. From OnCreateContent with 0, an unchanged activity gives dirty 2, and 2 & 11 =
        // 2 lets the composer skip; a changed one gives 4 and the body runs.
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(this) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 11) != 2 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1234722746, dirty, -1, "com.zenverio.groundservice.composewidget.usage.FlowLayoutActivity.FlowLayoutSimple (FlowLayoutActivity.kt:66)");
            }
            // 0xFF888888 is an opaque mid-gray in ARGB form.
            Modifier background = JavaCompose.background(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ColorKt.Color(0xFF888888), RectangleShapeKt.getRectangleShape());
            float spacing = 10;
            // The same spacing value pads the background and is also passed twice to FlowLayout.
            FlowLayoutHost.FlowLayout(JavaCompose.padding(background, spacing), Orientation.Horizontal, null, null, spacing, spacing, 8, ComposableLambdaKt.rememberComposableLambda(1206368826, true, new SimpleItemsContent(), startRestartGroup, 54), startRestartGroup, 14377014, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The re-entry gets the original changed rather than dirty, so the next run works out
            // dirty again from composer.changed(this).
            endRestartGroup.updateScope(new SimpleRestart(changed));
        }
    }

    /**
     * Restart hook for FlowLayoutSimple. That method is public, so this hook calls it directly
     * without a static wrapper.
     */
    private final class SimpleRestart extends Lambda implements Function2 {
        private final int changed;

        SimpleRestart(int changed) {
            super(2);
            this.changed = changed;
        }

        @Override 
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int flags) {
            FlowLayoutActivity.this.FlowLayoutSimple(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent, setContent hands the whole content of this activity's window to
        // OnCreateContent.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-2070200912, true, new OnCreateContent()));
    }

    /**
     * Root content: builds one column-style layout node by hand and emits the four headed samples
     * inside it.
     */
    private final class OnCreateContent extends Lambda implements Function2 {
        OnCreateContent() {
            super(2);
        }

        @Override 
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // Same skip rule as SimpleItemsContent: the flags masked with 11 must equal 2 and the
            // composer must allow skipping.
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2070200912, changed, -1, "com.zenverio.groundservice.composewidget.usage.FlowLayoutActivity.onCreate.<anonymous> (FlowLayoutActivity.kt:51)");
            }
            final FlowLayoutActivity flowLayoutActivity = FlowLayoutActivity.this;
            Modifier.Companion companion = Modifier.Companion;
            // Inlined Column layout node
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // The node can only be attached through an Applier; if the composer's applier is not
            // one, invalidApplier is called before any node work starts.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // The order of node steps matters. startReusableNode comes first, then createNode on
            // first insertion or useNode to reuse the existing node, then the property sets. The
            // children follow, and everything emitted before endNode becomes content of this node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            JavaCompose.set(updater, columnMeasurePolicy, companion2.getSetMeasurePolicy());
            JavaCompose.set(updater, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            // The key hash is applied only when inserting or when it differs from the remembered
            // value, so an unchanged hash causes no node update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            JavaCompose.set(updater, materialize, companion2.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Each heading Text is followed by its sample, so this emission order is the
            // top-to-bottom order on screen. The headings pass flag 6, and the samples pass 0 so
            // that their own change checks decide.
            JavaCompose.Text("单纯的流式布局", null, composer, 6);
            flowLayoutActivity.FlowLayoutSimple(composer, 0);
            JavaCompose.Text("单纯的流式布局之单选", null, composer, 6);
            FlowLayoutActivity.showRadio(flowLayoutActivity, composer, 0);
            JavaCompose.Text("单纯的流式布局之多选", null, composer, 6);
            FlowLayoutActivity.showMultipleChoiceMax(flowLayoutActivity, composer, 0);
            JavaCompose.Text("单纯的流式布局之多选，最多3个", null, composer, 6);
            FlowLayoutActivity.showMultipleChoice3(flowLayoutActivity, composer, 0);
            // Closes the column node begun by startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
