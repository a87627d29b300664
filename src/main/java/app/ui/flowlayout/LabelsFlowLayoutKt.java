/*
 * Composable that shows count labels in a flow, giving each one a LabelItem bound to one shared
 * selection state. It first resolves defaults: Single select mode, a remembered state, horizontal
 * orientation, start and top alignment, zero spacing and Integer.MAX_VALUE items per row. It then
 * remembers one LabelItem per index and passes FlowLayoutHost.FlowLayout a lambda that calls
 * content once per item. Change flags packed in changed, changed1 and defaultBits decide whether
 * the call can be skipped, and they are re-packed for the nested calls. Finally it registers a
 * restart lambda that repeats the call with the values resolved in that pass.
 */
package app.ui.flowlayout;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import selection.SelectMode;

public abstract class LabelsFlowLayoutKt {
    /**
     * defaultBits has one bit per argument in declaration order, from 1 for count to 1024 for
     * content. A set bit means the caller left that argument out, so its default is used.
     */
    public static final void LabelsFlowLayout(final int count, Modifier modifier, SelectMode selectMode, LabelsFlowLayoutState labelsFlowLayoutState, Orientation orientation, Alignment.Horizontal horizontalAlignment, Alignment.Vertical verticalAlignment, float horizontalSpacing, float verticalSpacing, int maxItemsInEachRow, final Function3 content, Composer composer, final int changed, final int changed1, final int defaultBits) {
        int dirty;
        int dirty1;
        Orientation currentOrientation;
        Modifier currentModifier;
        SelectMode currentSelectMode;
        LabelsFlowLayoutState currentState;
        Alignment.Horizontal currentHorizontalAlignment;
        Alignment.Vertical currentVerticalAlignment;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(1187357930);
        // Each argument owns three bits of dirty: count bits 1-3, modifier 4-6, and so on. A
        // defaulted argument gets 6 there, one the composer reports as new gets 4, and an
        // unchanged one gets 2. Bits the caller already set are kept.
        int defaultCount = defaultBits & 1;
        if (defaultCount != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.changed(count) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int defaultModifier = defaultBits & 2;
        if (defaultModifier != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        int defaultSelectMode = defaultBits & 4;
        if (defaultSelectMode != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(selectMode) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            // A defaulted state is marked 1024, the unchanged value, rather than the 3072
            // defaulted pattern. Its slot is cleared later, once the default is resolved.
            dirty |= (defaultBits & 8) == 0 && restartComposer.changed(labelsFlowLayoutState) ? 2048 : 1024;
        }
        int defaultOrientation = defaultBits & 16;
        if (defaultOrientation != 0) {
            dirty |= 24576;
            currentOrientation = orientation;
        } else {
            currentOrientation = orientation;
            if ((57344 & changed) == 0) {
                dirty |= restartComposer.changed(currentOrientation) ? 16384 : 8192;
            }
        }
        int defaultHorizontalAlignment = defaultBits & 32;
        if (defaultHorizontalAlignment != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= restartComposer.changed(horizontalAlignment) ? 131072 : 65536;
        }
        int defaultVerticalAlignment = defaultBits & 64;
        if (defaultVerticalAlignment != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= restartComposer.changed(verticalAlignment) ? 1048576 : 524288;
        }
        int defaultHorizontalSpacing = defaultBits & 128;
        if (defaultHorizontalSpacing != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= restartComposer.changed(horizontalSpacing) ? 8388608 : 4194304;
        }
        int defaultVerticalSpacing = defaultBits & 256;
        if (defaultVerticalSpacing != 0) {
            dirty |= 100663296;
        } else if ((234881024 & changed) == 0) {
            dirty |= restartComposer.changed(verticalSpacing) ? 67108864 : 33554432;
        }
        int defaultMaxItems = defaultBits & 512;
        if (defaultMaxItems != 0) {
            dirty |= 805306368;
        } else if ((1879048192 & changed) == 0) {
            dirty |= restartComposer.changed(maxItemsInEachRow) ? 536870912 : 268435456;
        }
        if ((defaultBits & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (restartComposer.changedInstance(content) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // Nothing changed: skip this recomposition.
        if ((dirty & 1533916891) == 306783378 && (dirty1 & 11) == 2 && restartComposer.getSkipping()) {
            // The mask test above accepts slots holding 2 or 6 and rejects 4, so skipping needs
            // every argument unchanged or defaulted. The current locals keep the caller's values
            // so the restart lambda can capture them.
            restartComposer.skipToGroupEnd();
            currentModifier = modifier;
            currentSelectMode = selectMode;
            currentState = labelsFlowLayoutState;
            currentHorizontalAlignment = horizontalAlignment;
            currentVerticalAlignment = verticalAlignment;
        } else {
            restartComposer.startDefaults();
            // Bit 0 of changed is set by the restart lambda below. On such a restart, unless the
            // runtime reports defaults as invalid, the values captured from the earlier pass are
            // reused instead of computing defaults again.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                currentModifier = modifier;
                currentSelectMode = selectMode;
                currentState = labelsFlowLayoutState;
                currentHorizontalAlignment = horizontalAlignment;
                // Clearing the state slot to 0 makes the remember check below ask the composer
                // directly whether the state object changed.
                if ((defaultBits & 8) != 0) {
                    dirty &= -7169;
                }
                currentVerticalAlignment = verticalAlignment;
            } else {
                if (defaultModifier != 0) {
                    currentModifier = Modifier.Companion;
                } else {
                    currentModifier = modifier;
                }
                if (defaultSelectMode != 0) {
                    currentSelectMode = SelectMode.Single.INSTANCE;
                } else {
                    currentSelectMode = selectMode;
                }
                if ((defaultBits & 8) != 0) {
                    // The flags keep the count slot in bits 1-3 and shift the select-mode slot
                    // from bits 7-9 down to bits 4-6, which is the second-argument slot the callee
                    // reads.
                    currentState = LabelsFlowLayoutStateKt.rememberLabelsFlowLayoutState(
                            count,
                            currentSelectMode,
                            restartComposer,
                            (dirty & 14) | (dirty >> 3 & 112));
                    // Cleared for the same reason as on the restart path.
                    dirty &= -7169;
                } else {
                    currentState = labelsFlowLayoutState;
                }
                if (defaultOrientation != 0) {
                    currentOrientation = Orientation.Horizontal;
                }
                currentHorizontalAlignment = defaultHorizontalAlignment != 0 ? Alignment.Companion.getStart() : horizontalAlignment;
                currentVerticalAlignment = defaultVerticalAlignment != 0 ? Alignment.Companion.getTop() : verticalAlignment;
                if (defaultHorizontalSpacing != 0) {
                    horizontalSpacing = 0;
                }
                verticalSpacing = defaultVerticalSpacing != 0 ? 0 : verticalSpacing;
                if (defaultMaxItems != 0) {
                    maxItemsInEachRow = Integer.MAX_VALUE;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1187357930, dirty, dirty1, "com.example.groundservice.composewidget.view.flow_layout.LabelsFlowLayout (LabelsFlowLayout.kt:71)");
            }
            restartComposer.startReplaceGroup(-679362202);
            // The array is rebuilt when count is marked 4 or the state changed. For the state
            // slot, 2048 forces a rebuild, 1024 and 3072 do not, and 0 falls back to
            // composer.changed(currentState).
            boolean invalid = ((dirty & 14) == 4) | ((((dirty & 7168) ^ 3072) > 2048 && restartComposer.changed(currentState)) || (dirty & 3072) == 2048);
            Object value = restartComposer.rememberedValue();
            // The empty marker means nothing is remembered at this position yet, so the first
            // composition always builds the array.
            if (invalid || value == Composer.Companion.getEmpty()) {
                // For count 3 this holds handles for indices 0, 1 and 2 over currentState.
                // Selections live in the state, so rebuilding the array loses none of them.
                LabelItem[] items = new LabelItem[count];
                value = items;
                for (int index = 0; index < count; index++) {
                    items[index] = new LabelItem(currentState, index);
                }
                restartComposer.updateRememberedValue(value);
            }
            final LabelItem[] labels = (LabelItem[]) value;
            restartComposer.endReplaceGroup();
            final class ContentLambda extends Lambda implements Function2 {
                ContentLambda() {
                    super(2);
                }

                /**
                 * Calls content once per remembered label, in index order, passing 0 as its flags.
                 * It skips only when its own flags read unchanged and the composer is skipping.
                 */
                public final void Content(Composer composer2, int changed2) {
                    if ((changed2 & 11) != 2 || !composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1178873482, changed2, -1, "com.example.groundservice.composewidget.view.flow_layout.LabelsFlowLayout.<anonymous> (LabelsFlowLayout.kt:86)");
                        }
                        for (LabelItem labelItem : labels) {
                            content.invoke(labelItem, composer2, 0);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    Content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Remembered under a fixed key, so recompositions reuse one lambda object instead of
            // creating a new one each pass.
            ComposableLambda contentLambda = ComposableLambdaKt.rememberComposableLambda(-1178873482, true, new ContentLambda(), restartComposer, 54);
            // Shifting right by 9 moves orientation, both alignments, both spacings and
            // maxItemsInEachRow into callee slots 2 to 7 (masks 112 through 3670016). (dirty >> 3)
            // & 14 moves modifier into slot 1, and 12582912 writes the 6 pattern into slot 8 for
            // the lambda.
            int shifted = dirty >> 9;
            FlowLayoutHost.FlowLayout(currentModifier, currentOrientation, currentHorizontalAlignment, currentVerticalAlignment, horizontalSpacing, verticalSpacing, maxItemsInEachRow, contentLambda, restartComposer, ((dirty >> 3) & 14) | 12582912 | (shifted & 112) | (shifted & 896) | (shifted & 7168) | (shifted & 57344) | (shifted & 458752) | (shifted & 3670016), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // A non-null scope means the runtime may run this call again. The runtime is given a
        // lambda that repeats it.
        if (scope != null) {
            // Copied into finals so the restart lambda captures the values resolved in this pass,
            // defaults included.
            final Modifier restartModifier = currentModifier;
            final SelectMode restartSelectMode = currentSelectMode;
            final LabelsFlowLayoutState restartState = currentState;
            final Orientation restartOrientation = currentOrientation;
            final Alignment.Horizontal restartHorizontalAlignment = currentHorizontalAlignment;
            final Alignment.Vertical restartVerticalAlignment = currentVerticalAlignment;
            final float restartHorizontalSpacing = horizontalSpacing;
            final float restartVerticalSpacing = verticalSpacing;
            final int restartMaxItems = maxItemsInEachRow;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void restart(Composer composer2, int changed2) {
                    // changed | 1 sets bit 0, so the repeated call takes the branch that reuses
                    // these captured values.
                    LabelsFlowLayoutKt.LabelsFlowLayout(count, restartModifier, restartSelectMode, restartState, restartOrientation, restartHorizontalAlignment, restartVerticalAlignment, restartHorizontalSpacing, restartVerticalSpacing, restartMaxItems, content, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaultBits);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }
}
