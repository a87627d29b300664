/*
 * Draws the pull-to-refresh header as a full-width column of height 60. The column holds a row
 * with an optional state icon and a title, followed by a line showing the last refresh time. It
 * reads the state from the RefreshLayoutState's content state and compares the pull offset with
 * its threshold. While dragging, an arrow animates to 0 or 180 degrees and the title switches
 * between pull and release text; while refreshing, a second icon spins continuously; on
 * completion, the stored time is set to now. Change flags, remembered values and node groups let
 * Compose skip or restart this body.
 */
package app.refreshlayout;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.zenverio.groundservice.composewidget.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.refresh.RefreshLayoutState;
import ui.refresh.RefreshState;

import app.util.DateUtils;
import compose.util.ComposeBridges;
import compose.util.SizeExtensionKt;

import widget.RefreshTexts;
import widget.SpaceKt;

public abstract class PullToRefreshContentKt {

    /**
     * Colors are passed as long values to the tint and text helpers, image ids go to
     * painterResource as drawable resources, and changed carries the caller's per-parameter change
     * flags.
     */
    public static final void PullToRefreshContent(RefreshLayoutState PullToRefreshContent, long timeColor, long titleColor, long dragColor, long refreshColor, int dragImgId, int refreshImgId, Composer composer, final int changed) {
        Composer composer_p = composer.startRestartGroup(-1145719237);
        int dirty = changed;
        // Each parameter has a three-bit slot: 14, 112, 896 and so on are the same mask shifted
        // left by three. When the caller left a slot at zero, the composer is asked whether the
        // value changed, and the slot gets 4 if it did or 2 if not; for example, a changed
        // timeColor sets 32.
        if ((changed & 14) == 0) {
            dirty = (composer_p.changed(PullToRefreshContent) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer_p.changed(timeColor) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer_p.changed(titleColor) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer_p.changed(dragColor) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composer_p.changed(refreshColor) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= composer_p.changed(dragImgId) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= composer_p.changed(refreshImgId) ? 1048576 : 524288;
        }
        // The body runs unless the masked flags equal 599186 and the composer reports that it may
        // skip; in that case skipToGroupEnd keeps the previous output.
        if ((2995931 & dirty) != 599186 || !composer_p.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1145719237, dirty, -1, "com.zenverio.groundservice.composewidget.view.refreshlayout.refresh_content.top.PullToRefreshContent (PullToRefreshContent.kt:70)");
            }
            // remembered refresh state of the layout
            composer_p.startReplaceGroup(1059129564);
            // Remembered only on the first composition: if a different RefreshLayoutState is
            // passed later, this slot keeps the state object read the first time.
            Object rememberedState = composer_p.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedState == companion.getEmpty()) {
                rememberedState = PullToRefreshContent.getRefreshContentState();
                composer_p.updateRememberedValue(rememberedState);
            }
            State mState = (State) rememberedState;
            composer_p.endReplaceGroup();
            // remembered time of the last completed refresh
            composer_p.startReplaceGroup(1059132018);
            Object rememberedDate = composer_p.rememberedValue();
            if (rememberedDate == companion.getEmpty()) {
                // Starts at the current time on first composition, so until a refresh completes
                // the time line shows when the header first appeared.
                rememberedDate = SnapshotLongStateKt.mutableLongStateOf(System.currentTimeMillis());
                composer_p.updateRememberedValue(rememberedDate);
            }
            MutableLongState mDate = (MutableLongState) rememberedDate;
            composer_p.endReplaceGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The column centres its children both vertically and horizontally inside this box.
            Modifier column_modifier = ComposeBridges.height(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 60);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal horizontal_alignment = alignment.getCenterHorizontally();
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy column_measure_policy = ColumnKt.columnMeasurePolicy(arrangement.getCenter(), horizontal_alignment, composer_p, 54);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer_p, 0);
            CompositionLocalMap curr_composition = composer_p.getCurrentCompositionLocalMap();
            Modifier column_modifier2 = ComposedModifierKt.materializeModifier(composer_p, column_modifier);
            ComposeUiNode.Companion constructor = ComposeUiNode.Companion;
            Function0 factory2 = constructor.getConstructor();
            if (!(composer_p.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer_p.startReusableNode();
            // On first insertion a layout node is built from the factory; on later passes the
            // existing node at this position is reused.
            if (composer_p.getInserting()) {
                composer_p.createNode(factory2);
            } else {
                composer_p.useNode();
            }
            Composer updater = composer_p;
            ComposeBridges.set(updater, column_measure_policy, constructor.getSetMeasurePolicy());
            ComposeBridges.set(updater, curr_composition, constructor.getSetResolvedCompositionLocals());
            Function2 block = constructor.getSetCompositeKeyHash();
            // The key hash is kept as a remembered value and re-applied only when inserting or
            // when it differs, which avoids a node update on every pass.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, block);
            }
            ComposeBridges.set(updater, column_modifier2, constructor.getSetModifier());
            ColumnScopeInstance column_instance = ColumnScopeInstance.INSTANCE;
            // The inner row places children from the start, aligned to the top, and holds the icon
            // and title; the first endNode below closes it.
            MeasurePolicy row_measure_policy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), composer_p, 0);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer_p, 0);
            CompositionLocalMap curr_composition2 = composer_p.getCurrentCompositionLocalMap();
            Modifier row_modifier = ComposedModifierKt.materializeModifier(composer_p, modifierCompanion);
            Function0 rowFactory = constructor.getConstructor();
            if (!(composer_p.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer_p.startReusableNode();
            if (composer_p.getInserting()) {
                composer_p.createNode(rowFactory);
            } else {
                composer_p.useNode();
            }
            Composer rowUpdater = composer_p;
            ComposeBridges.set(rowUpdater, row_measure_policy, constructor.getSetMeasurePolicy());
            ComposeBridges.set(rowUpdater, curr_composition2, constructor.getSetResolvedCompositionLocals());
            Function2 block2 = constructor.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), keyHash2)) {
                rowUpdater.updateRememberedValue(keyHash2);
                rowUpdater.apply(keyHash2, block2);
            }
            ComposeBridges.set(rowUpdater, row_modifier, constructor.getSetModifier());
            RowScopeInstance row_instance = RowScopeInstance.INSTANCE;
            // Each branch opens its own replace group with a distinct key, so when the state
            // changes, the previous branch's slots, such as the infinite transition, are discarded
            // instead of being misread.
            switch (getRefreshState(mState)) {
                case Stop:
                    composer_p.startReplaceGroup(-678678393);
                    composer_p.endReplaceGroup();
                    break;
                case RefreshComplete:
                    composer_p.startReplaceGroup(-678565429);
                    composer_p.endReplaceGroup();
                    // Writing here updates the long state that the time text below reads, so the
                    // line shows when the refresh completed.
                    mDate.setLongValue(System.currentTimeMillis());
                    break;
                case Refreshing:
                    composer_p.startReplaceGroup(-678342849);
                    InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition("", composer_p, 6, 0);
                    // One full turn per 1000 ms with linear easing, restarting at 0 each cycle, so
                    // the icon spins at constant speed.
                    InfiniteRepeatableSpec spec = ComposeBridges.infiniteRepeatable(AnimationSpecKt.tween(1000, 0, EasingKt.getLinearEasing()), RepeatMode.Restart);
                    int transitionFlags = InfiniteTransition.$stable | 0x61b0;
                    // Animates from 0 to 360 with the spec above; the label string only names the
                    // animation for inspection tools.
                    State rotate = InfiniteTransitionKt.animateFloat(transition, 0.0f, 360.0f, spec, "刷新旋转动画", composer_p, InfiniteRepeatableSpec.$stable << 9 | transitionFlags, 0);
                    // (dirty >> 18) & 14 brings refreshImgId's slot (3670016 is 14 << 18) down to
                    // the first slot for painterResource. The icon has size 20, is rotated by the
                    // animated angle and is tinted with refreshColor.
                    ImageKt.Image(PainterResources_androidKt.painterResource(refreshImgId, composer_p, (dirty >> 18) & 14), "", RotateKt.rotate(ComposeBridges.size(modifierCompanion, 20), getRefreshRotation(rotate)), null, null, 0.0f, ComposeBridges.tint(refreshColor), composer_p, 56, 56);
                    // Gap between the icon and the title; the Stop and RefreshComplete branches
                    // emit neither the icon nor this gap.
                    SpaceKt.Space(10, composer_p, 6);
                    composer_p.endReplaceGroup();
                    break;
                case Dragging:
                    composer_p.startReplaceGroup(-677318082);
                    // The target is 0 while the absolute offset is below the threshold and 180 at
                    // or beyond it, so the arrow flips with an animation. For example, threshold
                    // 100 and offset -120 give 120, so the target is 180; Math.abs makes a
                    // negative offset count like a positive one.
                    State rotate2 = AnimateAsStateKt.animateFloatAsState(Math.abs(PullToRefreshContent.getRefreshContentOffset()) < PullToRefreshContent.getRefreshContentThreshold() ? 0.0f : 180.0f, null, 0.0f, "拖拽旋转动画", null, composer_p, 3072, 22);
                    // (dirty >> 15) & 14 brings dragImgId's slot (458752 is 14 << 15) down to the
                    // first slot for painterResource.
                    ImageKt.Image(PainterResources_androidKt.painterResource(dragImgId, composer_p, (dirty >> 15) & 14), "", RotateKt.rotate(ComposeBridges.size(modifierCompanion, 20), getDragRotation(rotate2)), null, null, 0.0f, ComposeBridges.tint(dragColor), composer_p, 56, 56);
                    SpaceKt.Space(10, composer_p, 6);
                    composer_p.endReplaceGroup();
                    break;
                default:
                    composer_p.startReplaceGroup(-676570951);
                    composer_p.endReplaceGroup();
                    break;
            }
            String title;
            // The dragging case uses the same offset test as the arrow above, so the text and the
            // arrow switch together.
            switch (getRefreshState(mState)) {
                case Stop:
                    title = RefreshTexts.INSTANCE.getStopText();
                    break;
                case RefreshComplete:
                    title = "";
                    break;
                case Refreshing:
                    title = RefreshTexts.INSTANCE.getRefreshingText();
                    break;
                case Dragging:
                    title = Math.abs(PullToRefreshContent.getRefreshContentOffset()) < PullToRefreshContent.getRefreshContentThreshold() ? RefreshTexts.INSTANCE.getPullText() : RefreshTexts.INSTANCE.getReleaseText();
                    break;
                default:
                    // Unlike the icon switch, whose default emits an empty group, any other state
                    // value throws here.
                    throw new NoWhenBranchMatchedException();
            }
            // dirty & 896 keeps only titleColor's slot, passing its change flag to the text call.
            ComposeBridges.text(title, modifierCompanion, titleColor, SizeExtensionKt.dimenToSp(R.dimen.c, composer_p, 0), composer_p, dirty & 896);
            // Closes the row, so the spacer and time text that follow sit in the column.
            composer_p.endNode();
            SpacerKt.Spacer(ComposeBridges.height(modifierCompanion, SizeExtensionKt.dimenToDp(R.dimen.d, composer_p, 0)), composer_p, 0);
            // (dirty << 3) & 896 moves timeColor's slot (112) up to 896, the same place
            // titleColor's flag takes in the title text call.
            ComposeBridges.text(RefreshTexts.INSTANCE.getUpdateTimeLabel() + ' ' + DateUtils.formatMillis(mDate.getLongValue(), "MM-dd HH:mm:ss"), modifierCompanion, timeColor, SizeExtensionKt.dimenToSp(R.dimen.b, composer_p, 0), composer_p, (dirty << 3) & 896);
            // Closes the column; each startReusableNode above is matched by exactly one endNode.
            composer_p.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer_p.skipToGroupEnd();
        }
        // A non-null scope means this group can be invalidated and recomposed on its own, without
        // rerunning its caller.
        ScopeUpdateScope scopeUpdateScope = composer_p.endRestartGroup();
        if (scopeUpdateScope != null) {
            // recomposes this content with the same arguments
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer composer2, int force) {
                    // Bit 0 is added to the caller's original flags before updateChangedFlags
                    // adjusts them for the rerun.
                    PullToRefreshContentKt.PullToRefreshContent(PullToRefreshContent, timeColor, titleColor, dragColor, refreshColor, dragImgId, refreshImgId, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new RestartLambda());
        }
    }

    private static final RefreshState getRefreshState(State sState) {
        // Reading the value during composition subscribes this group to the state, which makes the
        // header update as the pull progresses.
        return (RefreshState)sState.getValue();
    }

    private static final float getRefreshRotation(State rotationFlow) {
        // Read while building the rotate modifier, so each animation frame's value sets the icon's
        // angle.
        return ((Number)rotationFlow.getValue()).floatValue();
    }

    private static final float getDragRotation(State rotationFlow) {
        return ((Number)rotationFlow.getValue()).floatValue();
    }
}
