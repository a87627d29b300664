/*
 * Turns drags on a piece of content into progress values between 0 and 1. Slider measures its
 * content to learn its length along the drag axis and keeps that length in remembered state. It
 * converts each drag delta into a new clamped progress reported through onProgressChange, while
 * the caller keeps the actual value and passes it back in. The content lambda draws inside a Box,
 * and the end or cancel of a drag triggers the optional onDragFinished. The small static helpers
 * unwrap State objects as int or float for the nested lambda classes.
 */
package slider;

import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.internal.Intrinsics;

import com.zenverio.groundservice.composewidget.JavaCompose;

import compose.util.DragInteractionAdapter;

import kotlin.collections.MapsKt;
import compose.util.MathUtils;
import compose.util.StateUtils;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.gestures.DraggableKt;

public abstract class SliderKt {
    public static final void Slider(final float value, final Function1 onProgressChange, Modifier modifier, Orientation orientation, boolean enabled, kotlin.jvm.functions.Function0 onDragFinished, final kotlin.jvm.functions.Function3 content, Composer composer, final int changed, final int defaults) {
        // dirty gathers, three bits per parameter, whether each argument changed since the last
        // composition; bits the caller already set in changed are kept, and the composer is asked
        // only for slots the caller left at zero.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onProgressChange, "onProgressChange");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composer2 = composer.startRestartGroup(-26317916);
        // Each slot follows one pattern: an omitted argument (defaults bit set) is marked static,
        // for example 6 for slot 0; otherwise 4 means changed and 2 means unchanged, shifted by
        // three bits per slot, so slot 1 uses 16, 32, 48 and the mask 112.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= composer2.changed(value) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer2.changedInstance(onProgressChange) ? 32 : 16;
        }
        Modifier resolvedModifier = modifier;
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer2.changed(resolvedModifier) ? 256 : 128;
        }
        Orientation resolvedOrientation = orientation;
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer2.changed(resolvedOrientation) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composer2.changed(enabled) ? 16384 : 8192;
        }
        kotlin.jvm.functions.Function0 resolvedOnDragFinished = onDragFinished;
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composer2.changedInstance(resolvedOnDragFinished) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= composer2.changedInstance(content) ? 1048576 : 524288;
        }
        // 599186 is 2+16+128+1024+8192+65536+524288, the unchanged bit of all seven slots, and the
        // mask adds bit 0 and each slot's uncertain bit, so the body is skipped only when every
        // argument is unchanged, bit 0 is clear and the composer permits skipping.
        if ((dirty & 2995931) == 599186 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Defaults fill omitted arguments only on the composing path; the restart lambda below
            // passes the defaults mask again, so a later rerun reapplies them.
            if ((defaults & 4) != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if ((defaults & 8) != 0) {
                resolvedOrientation = Orientation.Horizontal;
            }
            if ((defaults & 16) != 0) {
                enabled = true;
            }
            if ((defaults & 32) != 0) {
                resolvedOnDragFinished = null;
            }
            // Opens a trace section when composition tracing is active; traceEventEnd below closes
            // it.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-26317916, dirty, -1, "com.zenverio.groundservice.composewidget.view.touch_bar.BasicsProgressBar (BasicsProgressBar.kt:63)");
            }
            // Measured length of the bar along the drag axis
            final MutableState sizeState = StateUtils.rememberIntState(0, composer2, 6);
            // rememberUpdatedState lets the drag lambda read the newest value without being
            // rebuilt each time value changes.
            final State progressState = SnapshotStateKt.rememberUpdatedState(value, composer2, dirty & 14);
            composer2.startReplaceGroup(-1345511402);
            // The draggable state is rebuilt when onProgressChange is a new instance (slot 1
            // changed bit 32) or the measured length differs; otherwise the remembered one is
            // reused.
            boolean invalid = ((dirty & 112) == 32) | composer2.changed(getIntValue(sizeState));
            Object draggableState = composer2.rememberedValue();
            if (invalid || draggableState == Composer.Companion.getEmpty()) {
                // Converts a drag delta in pixels into a progress value between 0 and 1
                final class DeltaLambda extends kotlin.jvm.internal.Lambda implements Function1 {
                    DeltaLambda() {
                        super(1);
                    }

                    public final Float onChange(float delta) {
                        // Progress comes from the updated state, not the captured argument; with a
                        // length of 200 px, progress 0.5 and a drag of +50 px the result is 0.5 +
                        // 50/200 = 0.75, and a drag of +150 px would give 1.25, clamped to 1.
                        onProgressChange.invoke(MathUtils.clamp(0.0f, SliderKt.readFloatValue(progressState) + (delta / SliderKt.readIntValue(sizeState)), 1.0f));
                        return delta;
                    }

                    @Override
                    public Object invoke(Object obj) {
                        return onChange(((Number) obj).floatValue());
                    }
                }
                draggableState = DraggableKt.DraggableState(new DeltaLambda());
                composer2.updateRememberedValue(draggableState);
            }
            final DraggableState dragState = (DraggableState) draggableState;
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(-1345501542);
            // The measure lambda is rebuilt when the size state object changes or orientation
            // changed (slot 3 changed bit 2048), because it captures both.
            boolean invalid2 = composer2.changed(sizeState) | ((dirty & 7168) == 2048);
            Object measurePolicy = composer2.rememberedValue();
            if (invalid2 || measurePolicy == Composer.Companion.getEmpty()) {
                // Captured at creation, which is why an orientation change has to invalidate the
                // remembered lambda.
                final Orientation measuredOrientation = resolvedOrientation;
                // Records the measured length along the orientation and places the content unchanged
                final class MeasureLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                    MeasureLambda() {
                        super(3);
                    }

                    public final MeasureResult invoke(MeasureScope layoutScope, Measurable measurable, Object constraints) {
                        Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
                        Intrinsics.checkNotNullParameter(measurable, "measurable");
                        final Placeable placeable = JavaCompose.measure(measurable, constraints);
                        // A horizontal slider stores its width and a vertical one its height; a
                        // new length also invalidates the draggable state on the next composition.
                        SliderKt.writeIntValue(sizeState, measuredOrientation == Orientation.Horizontal ? placeable.getWidth() : placeable.getHeight());
                        // The layout keeps the content's own size, declares no alignment lines and
                        // places the content at 0,0.
                        return layoutScope.layout(placeable.getWidth(), placeable.getHeight(), MapsKt.emptyMap(), new PlaceLambda(placeable));
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2, Object obj3) {
                        return invoke((MeasureScope) obj, (Measurable) obj2, obj3);
                    }
                }
                measurePolicy = new MeasureLambda();
                composer2.updateRememberedValue(measurePolicy);
            }
            kotlin.jvm.functions.Function3 measureLambda = (kotlin.jvm.functions.Function3) measurePolicy;
            composer2.endReplaceGroup();
            Modifier layoutModifier = androidx.compose.ui.layout.LayoutModifierKt.layout(resolvedModifier, measureLambda);
            composer2.startReplaceGroup(-1345485619);
            // Only a new onDragFinished instance (slot 5 changed bit 131072) rebuilds the adapter;
            // with no callback, null is remembered and passed on to the drag modifier.
            boolean invalid3 = (dirty & 458752) == 131072;
            Object interactionSource = composer2.rememberedValue();
            if (invalid3 || interactionSource == Composer.Companion.getEmpty()) {
                if (resolvedOnDragFinished == null) {
                    interactionSource = null;
                } else {
                    final kotlin.jvm.functions.Function0 dragFinishedCallback = resolvedOnDragFinished;
                    // Reports the end of a drag, whether stopped or cancelled
                    final class InteractionLambda extends kotlin.jvm.internal.Lambda implements Function1 {
                        InteractionLambda() {
                            super(1);
                        }

                        public final void onInteraction(androidx.compose.foundation.interaction.DragInteraction interaction) {
                            Intrinsics.checkNotNullParameter(interaction, "it");
                            // Start interactions are ignored.
                            if ((interaction instanceof androidx.compose.foundation.interaction.DragInteraction.Stop) || (interaction instanceof androidx.compose.foundation.interaction.DragInteraction.Cancel)) {
                                dragFinishedCallback.invoke();
                            }
                        }

                        @Override
                        public Object invoke(Object obj) {
                            onInteraction((androidx.compose.foundation.interaction.DragInteraction) obj);
                            return Unit.INSTANCE;
                        }
                    }
                    interactionSource = new DragInteractionAdapter(new InteractionLambda());
                }
                composer2.updateRememberedValue(interactionSource);
            }
            DragInteractionAdapter dragInteractionAdapter = (DragInteractionAdapter) interactionSource;
            composer2.endReplaceGroup();
            // The drag modifier is chained after the layout modifier, and the orientation here
            // must match the one used above to measure the length.
            Modifier dragModifier = JavaCompose.draggable(layoutModifier, dragState, resolvedOrientation, enabled, dragInteractionAdapter);
            // What follows builds a Box inline: top-start alignment, minimum constraints not
            // passed to the content, and one layout node that holds the content.
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, dragModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
            // The composition has to be applying UI nodes; otherwise invalidApplier reports an
            // invalid applier.
            if (!(composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is reused
            // and updated.
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            Composer updater = composer2;
            JavaCompose.set(updater, boxMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            JavaCompose.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only on insertion or when it differs from the
            // remembered one.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            JavaCompose.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            // Content gets BoxScope as its static first argument (6), and slot 6 of dirty, bits 19
            // to 21, is shifted right by 15 into bits 4 to 6 (mask 112) so it becomes slot 1 of
            // the content call.
            content.invoke(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, composer2, ((dirty >> 15) & 112) | 6);
            composer2.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        final kotlin.jvm.functions.Function0 finalOnDragFinished = resolvedOnDragFinished;
        final Orientation finalOrientation = resolvedOrientation;
        final boolean finalEnabled = enabled;
        // endRestartGroup returns null when there is nothing to restart; otherwise the lambda lets
        // Compose rerun Slider on its own with the same arguments.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = resolvedModifier;
            final class RecomposeLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RecomposeLambda() {
                    super(2);
                }

                public final void compose(Composer composer3, int force) {
                    // changed | 1 sets bit 0, which the skip test above requires to be clear, so
                    // the restarted call composes instead of skipping.
                    SliderKt.Slider(value, onProgressChange, finalModifier, finalOrientation, finalEnabled, finalOnDragFinished, content, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    compose((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RecomposeLambda());
        }
    }

    /**
     * State values are boxed, so they are read as Number and unboxed to the needed primitive.
     */
    private static final int getIntValue(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Boxes the int on store; getIntValue reads the same state back.
     */
    private static final void setIntValue(MutableState state, int value) {
        state.setValue(value);
    }

    private static final float getFloatValue(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * The public read and write wrappers expose the private helpers to the local lambda classes
     * inside Slider.
     */
    public static final int readIntValue(MutableState state) {
        return getIntValue(state);
    }

    public static final void writeIntValue(MutableState state, int value) {
        setIntValue(state, value);
    }

    public static final float readFloatValue(State state) {
        return getFloatValue(state);
    }
}
