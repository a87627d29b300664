/*
 * Draws a row or column of stars inside a Slider so the user can set a whole-number rating, either
 * by dragging along the bar or by tapping one star. starBar paints each star with a Painter.
 * vectorStarBar tints one ImageVector with colors looked up from resource ids. Each entry point
 * resolves its defaults and remembers a step of one over the star count and a slider position of
 * value times step. It then gives Slider a handler that rounds the position back to a star count.
 * A content lambda lays out the stars, and a restart lambda re-runs the same entry point when its
 * scope is invalidated.
 */
package slider;

import com.zenverio.groundservice.composewidget.JavaCompose;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zenverio.groundservice.composewidget.JavaCompose;
import com.zenverio.groundservice.composewidget.R;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.math.MathKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.StarKt;

import kotlin.Unit;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;

import theme.ThemeColors;

import androidx.compose.foundation.gestures.Orientation;

import compose.util.ColorExtensionKt;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScope;

/**
 * Holds only static members. The small read and write helpers at the end unbox the numbers kept in
 * the Compose state objects, and the public wrappers let the handler classes declared inside the
 * two composables reach them.
 */
public abstract class StarBar {
    /**
     * Star rating whose stars are Painters. starValue is the number of filled stars, and new
     * counts go back through onStarValueChange. defaultBits has one bit per parameter in
     * declaration order from bit 0, marking the arguments the caller left out: value 8 selects
     * five stars and value 1024 drops onValueChangeFinished. changed and changed1 carry the
     * caller's knowledge of which arguments changed, and composer is the current composition.
     */
    public static final void starBar(int starValue, Function1 onStarValueChange, Modifier modifier, int starCount, Painter emptyTint, Painter filledTint, float iconSize, float spaceSize, Orientation orientation, boolean enabled, Function0 onValueChangeFinished, Composer composer, final int changed, final int changed1, final int defaultBits) {
        // A null onStarValueChange fails here with an exception, before any group is opened, so
        // the composer is left untouched on that failure.
        Intrinsics.checkNotNullParameter(onStarValueChange, "onStarValueChange");
        // Opens the restart group that endRestartGroup closes near the end. Both the skip branch
        // and the full branch reach that call, which keeps the group balanced.
        Composer restarted = composer.startRestartGroup(-479178683);
        // Works on a copy of the caller's flags, so each argument's bit group can be filled in
        // here while the original changed stays intact for the restart lambda.
        int modifiedChanged = changed;
        // Each parameter owns a small group of bits. A defaulted argument gets both bits (here 6).
        // An argument the caller did not vouch for is compared with the value stored in the
        // composer, giving 4 when it differs and 2 when it matches.
        if ((defaultBits & 1) != 0) {
            modifiedChanged |= 6;
        } else if ((changed & 14) == 0) {
            modifiedChanged |= restarted.changed(starValue) ? 4 : 2;
        }
        // The callback is compared by instance, so a new lambda object on each call counts as a
        // change even if it behaves the same.
        if ((defaultBits & 2) != 0) {
            modifiedChanged |= 48;
        } else if ((changed & 112) == 0) {
            modifiedChanged |= restarted.changedInstance(onStarValueChange) ? 32 : 16;
        }
        // The modifier slot sits at mask 896; when defaulted it is marked with 384 and later
        // replaced by the empty Modifier.Companion.
        final int changedMainFlags = defaultBits & 4;
        if (changedMainFlags != 0) {
            modifiedChanged |= 384;
        } else if ((changed & 896) == 0) {
            modifiedChanged |= restarted.changed(modifier) ? 256 : 128;
        }
        final int changedPackedModifierFlags = defaultBits & 8;
        if (changedPackedModifierFlags != 0) {
            modifiedChanged |= 3072;
        } else if ((changed & 7168) == 0) {
            modifiedChanged |= restarted.changed(starCount) ? 2048 : 1024;
        }
        // The two Painter slots are never compared with stored values. They only receive a code
        // when defaulted, and that code is cleared again once the default has been read from the
        // theme.
        final int changedPackedInsertionFlags = defaultBits & 16;
        if (changedPackedInsertionFlags != 0) {
            modifiedChanged |= 8192;
        }
        final int changedPackedThemeFlags = defaultBits & 32;
        if (changedPackedThemeFlags != 0) {
            modifiedChanged |= 65536;
        }
        // iconSize, spaceSize, orientation and enabled follow the same pattern as starValue, each
        // in a higher bit group: masks 3670016, 29360128, 234881024 and 1879048192.
        final int changedPackedDensityFlags = defaultBits & 64;
        if (changedPackedDensityFlags != 0) {
            modifiedChanged |= 1572864;
        } else if ((changed & 3670016) == 0) {
            modifiedChanged |= restarted.changed(iconSize) ? 1048576 : 524288;
        }
        final int changedPackedResourceFlags = defaultBits & 128;
        if (changedPackedResourceFlags != 0) {
            modifiedChanged |= 12582912;
        } else if ((changed & 29360128) == 0) {
            modifiedChanged |= restarted.changed(spaceSize) ? 8388608 : 4194304;
        }
        final int changedPackedLayoutFlags = defaultBits & 256;
        if (changedPackedLayoutFlags != 0) {
            modifiedChanged |= 100663296;
        } else if ((changed & 234881024) == 0) {
            modifiedChanged |= restarted.changed(orientation) ? 67108864 : 33554432;
        }
        final int changedPackedIndexFlags = defaultBits & 512;
        if (changedPackedIndexFlags != 0) {
            modifiedChanged |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            modifiedChanged |= restarted.changed(enabled) ? 536870912 : 268435456;
        }
        // onValueChangeFinished spills into the second flag word, changed1, at the same low
        // position (mask 14) that starValue uses in the first.
        final int changedPackedViewFlags = defaultBits & 1024;
        int changedMaskedModifier = changed1;
        if (changedPackedViewFlags != 0) {
            changedMaskedModifier |= 6;
        } else if ((changed1 & 14) == 0) {
            changedMaskedModifier |= restarted.changedInstance(onValueChangeFinished) ? 4 : 2;
        }
        // The body runs unless all of these hold: both Painters were defaulted, the flag words
        // report no changed argument, and the composer allows skipping. Passing any Painter
        // therefore makes the body run on every composition.
        if ((defaultBits & 48) != 48 || (1533916891 & modifiedChanged) != 306783378 || (changedMaskedModifier & 11) != 2 || !restarted.getSkipping()) {
            // Defaults are resolved inside their own group, so a forced restart with valid
            // defaults can step over it and keep what was resolved before.
            restarted.startDefaults();
            // Bit 0 of changed is the force flag that the restart lambda sets. Without that flag,
            // or when the composer marks defaults invalid, every defaulted argument is filled in
            // afresh.
            if ((changed & 1) == 0 || restarted.getDefaultsInvalid()) {
                // A defaulted call yields five stars, the empty modifier, horizontal layout,
                // enabled input and no finish callback.
                modifier = changedMainFlags != 0 ? Modifier.Companion : modifier;
                starCount = changedPackedModifierFlags != 0 ? 5 : starCount;
                if (changedPackedInsertionFlags != 0) {
                    // The empty-star default is read from ThemeColors during composition. Its slot
                    // (mask 57344) is therefore cleared with -57345, its complement, so it is not
                    // passed on as a fixed default.
                    emptyTint = ThemeColors.INSTANCE.getPrimary(restarted, ThemeColors.$stable);
                    modifiedChanged &= -57345;
                }
                if (changedPackedThemeFlags != 0) {
                    // -458753 is the complement of mask 458752. It clears the filled-star slot for
                    // the same reason as the empty one.
                    filledTint = ThemeColors.INSTANCE.getOnSurface(restarted, ThemeColors.$stable);
                    modifiedChanged &= -458753;
                }
                if (changedPackedDensityFlags != 0) {
                    // Sizes are plain floats. A defaulted call draws 16-unit stars with 3-unit
                    // gaps, so five stars span 5 × 16 + 4 × 3 = 92 units along the bar.
                    iconSize = 16;
                }
                if (changedPackedResourceFlags != 0) {
                    spaceSize = 3;
                }
                if (changedPackedLayoutFlags != 0) {
                    orientation = Orientation.Horizontal;
                }
                if (changedPackedIndexFlags != 0) {
                    enabled = true;
                }
                if (changedPackedViewFlags != 0) {
                    onValueChangeFinished = null;
                }
            } else {
                // Forced restart with valid defaults: the stored defaults group is reused and the
                // arguments already hold resolved values. The theme-derived Painter slots are
                // still cleared so the flags passed on match those of a fresh run.
                restarted.skipToGroupEnd();
                if (changedPackedInsertionFlags != 0) {
                    modifiedChanged &= -57345;
                }
                if (changedPackedThemeFlags != 0) {
                    modifiedChanged &= -458753;
                }
            }
            restarted.endDefaults();
            // Tracing runs only while a trace is active. This start is paired with the
            // traceEventEnd after the Slider call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-479178683, modifiedChanged, changedMaskedModifier, "com.zenverio.groundservice.composewidget.view.touch_bar.StarBar (StarBar.kt:192)");
            }
            // The step is one star's share of the slider range. starCount 5 gives 0.2 and 4 gives
            // 0.25; a starCount of 0 gives positive infinity under float division.
            restarted.startReplaceGroup(-212677614);
            final int changeMask = modifiedChanged & 7168;
            // The step is rebuilt only when the starCount slot holds the changed code 2048. A
            // defaulted or unchanged count keeps the stored step.
            boolean invalid = changeMask == 2048;
            Object it = restarted.rememberedValue();
            // The Empty sentinel means nothing is stored yet, which is the case on the first
            // composition of this group.
            if (invalid || it == Composer.Companion.getEmpty()) {
                // Under structural equality, writing an equal value later is not treated as a
                // change.
                it = SnapshotStateKt.mutableStateOf(Float.valueOf(1.0f / starCount), SnapshotStateKt.structuralEqualityPolicy());
                restarted.updateRememberedValue(it);
            }
            final MutableState stepSize = (MutableState) it;
            restarted.endReplaceGroup();
            // rememberUpdatedState keeps one State whose value is always the latest starValue. The
            // stored change handler reads this State, so it compares against the current rating
            // rather than the one it was built with.
            final State starValueState = SnapshotStateKt.rememberUpdatedState(starValue, restarted, modifiedChanged & 14);
            restarted.startReplaceGroup(-212672692);
            invalid = changeMask == 2048;
            it = restarted.rememberedValue();
            if (invalid || it == Composer.Companion.getEmpty()) {
                // The slider position is seeded as starValue times step, for example 3 × 0.2 =
                // 0.6. It is reseeded only when starCount changes; a new starValue alone leaves
                // the position where the handler last wrote it.
                it = SnapshotStateKt.mutableStateOf(Float.valueOf(readStarValue(starValueState) * readStepSize(stepSize)), SnapshotStateKt.structuralEqualityPolicy());
                restarted.updateRememberedValue(it);
            }
            final MutableState sliderValueState = (MutableState) it;
            restarted.endReplaceGroup();
            // Reading the position during composition subscribes this scope, so each write by the
            // handler recomposes starBar with the new value for Slider.
            final float currentSliderValue = readBarWidth(sliderValueState);
            restarted.startReplaceGroup(-212667216);
            // The handler is rebuilt when any of the three state objects is replaced or when
            // onStarValueChange's slot holds the changed code 32. Otherwise the stored instance
            // keeps serving Slider.
            invalid = restarted.changed(sliderValueState) | restarted.changed(stepSize) | restarted.changed(starValueState) | ((modifiedChanged & 112) == 32);
            it = restarted.rememberedValue();
            if (invalid || it == Composer.Companion.getEmpty()) {
                // Maps the slider position to a whole star count and reports changes
                final class StarValueChange extends Lambda implements Function1 {
                    StarValueChange() {
                        super(1);
                    }

                    /**
                     * Stores the raw position first, so the bar follows the drag continuously. It
                     * then rounds position over step to the nearest whole star: 0.55 / 0.2 = 2.75
                     * becomes 3. The callback fires only when that count differs from the latest
                     * starValue, so moving within one star's range makes no repeated calls.
                     */
                    public final void onValueChange(float leftBound) {
                        StarBar.setBarWidth(sliderValueState, leftBound);
                        int currentIntValue = MathKt.roundToInt(StarBar.getBarWidth(sliderValueState) / StarBar.getStepSize(stepSize));
                        if (currentIntValue != StarBar.getStarValue(starValueState)) {
                            onStarValueChange.invoke(currentIntValue);
                        }
                    }

                    @Override
                    public Object invoke(Object p1) {
                        // Slider passes a boxed number. Going through Number accepts any numeric
                        // box, and Unit is returned as Kotlin's function types expect.
                        onValueChange(((Number) p1).floatValue());
                        return Unit.INSTANCE;
                    }
                }
                it = new StarValueChange();
                restarted.updateRememberedValue(it);
            }
            Function1 onSliderValueChange = (Function1) it;
            restarted.endReplaceGroup();
            // The parameters were reassigned while defaults were resolved, so Java will not let a
            // local class capture them. These effectively final copies carry the resolved values
            // into the content lambda.
            final Orientation finalOrientation = orientation;
            final int finalStarCount = starCount;
            final Painter finalFilledTint = filledTint;
            final Painter finalEmptyTint = emptyTint;
            final float finalIconSize = iconSize;
            final float finalSpaceSize = spaceSize;
            final boolean finalEnabled = enabled;
            final Function0 finalOnValueChangeFinished = onValueChangeFinished;
            // Slider's content, called with a BoxScope receiver. It emits a Row or Column layout
            // node step by step and fills it with the stars.
            final class StarRowContent extends Lambda implements Function3 {
                StarRowContent() {
                    super(3);
                }

                // Draws the stars with spacers between them; stars below the current value use the filled image
                private static final void drawStars(int count, int value, Painter filledColor, Painter emptyColor, float size, float space, boolean canInteract, Function1 onValueChange, Function0 onFinished, Composer composer, int changed) {
                    composer.startReplaceGroup(1604220630);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1604220630, changed, -1, "com.zenverio.groundservice.composewidget.view.touch_bar.StarBar.<anonymous>.Star (StarBar.kt:214)");
                    }
                    // Star i is filled when value > i. With value 3 and count 5, indices 0 to 2
                    // take the filled Painter and 3 and 4 the empty one. A value of 0 or less
                    // leaves all stars empty, and a value above count fills them all.
                    int i = 0;
                    while (i < count) {
                        Painter starImage = value > i ? filledColor : emptyColor;
                        composer.startReplaceGroup(1533735770);
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier starModifier = JavaCompose.size(companion, size);
                        composer.startReplaceGroup(1533736798);
                        // Only an enabled bar gets click handling, so disabled stars are plain
                        // images. The surrounding group keeps the slots of this branch apart from
                        // those of the image call that follows.
                        if (canInteract) {
                            composer.startReplaceGroup(-1389140910);
                            // One interaction source is remembered per star. It has no keys, so it
                            // lives as long as that star's slot.
                            Object interactionSource = composer.rememberedValue();
                            Composer.Companion emptyHolder = Composer.Companion;
                            if (interactionSource == emptyHolder.getEmpty()) {
                                interactionSource = InteractionSourceKt.MutableInteractionSource();
                                composer.updateRememberedValue(interactionSource);
                            }
                            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) interactionSource;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-1389139284);
                            // The click handler is rebuilt when the callback, the star index or
                            // onFinished changes. Keying on the index keeps each star's stored
                            // handler tied to its own position.
                            boolean dirty = composer.changed(onValueChange) | composer.changed(i) | composer.changed(onFinished);
                            Object clickCache = composer.rememberedValue();
                            if (dirty || clickCache == emptyHolder.getEmpty()) {
                                final int starIndex = i;
                                final class StarClick extends Lambda implements Function0 {
                                    StarClick() {
                                        super(0);
                                    }

                                    public final void onClick() {
                                        // Tapping reports a one-based count, so the third star
                                        // (index 2) sets 3. Unlike the drag path, it calls back
                                        // even when the count is unchanged, and then invokes the
                                        // finish callback when one was given.
                                        onValueChange.invoke(starIndex + 1);
                                        Function0 finished = onFinished;
                                        if (finished != null) {
                                            finished.invoke();
                                        }
                                    }

                                    @Override
                                    public Object invoke() {
                                        onClick();
                                        return Unit.INSTANCE;
                                    }
                                }
                                clickCache = new StarClick();
                                composer.updateRememberedValue(clickCache);
                            }
                            Function0 onClick = (Function0) clickCache;
                            composer.endReplaceGroup();
                            starModifier = JavaCompose.clickable(starModifier, mutableInteractionSource, null, onClick);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        // Every star gets the same content description, the text "star".
                        ImageKt.Image(starImage, "star", starModifier, null, null, 0.0F, null, composer, 56, 120);
                        composer.startReplaceGroup(1533749314);
                        // Spacers go only between stars, so count stars get count - 1 gaps. A
                        // count of 1 or less adds none.
                        if (i < count - 1) {
                            SpacerKt.Spacer(JavaCompose.size(companion, space), composer, 0);
                        }
                        composer.endReplaceGroup();
                        i++;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    invoke((BoxScope) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(BoxScope $this$BasicsProgressBar, Composer composer, int changed) {
                    Intrinsics.checkNotNullParameter($this$BasicsProgressBar, "$this$BasicsProgressBar");
                    // Skips emitting when its change flags show nothing new and the composer
                    // allows it. The stars then keep their previous layout.
                    if ((changed & 81) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1710620884, changed, -1, "com.zenverio.groundservice.composewidget.view.touch_bar.StarBar.<anonymous> (StarBar.kt:213)");
                        }
                        // Horizontal lays stars out start to end in a Row aligned to the top. Any
                        // other orientation stacks them top to bottom in a Column aligned to the
                        // start.
                        if (finalOrientation == Orientation.Horizontal) {
                            composer.startReplaceGroup(515721533);
                            Modifier.Companion companion = Modifier.Companion;
                            // The node is built the way Row builds one: the measure policy, key
                            // hash, composition locals and an empty modifier are all set on a
                            // single layout node between startReusableNode and endNode.
                            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, companion);
                            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                            Function0 constructor = nodeCompanion.getConstructor();
                            // A composer whose applier is not an Applier cannot host layout nodes,
                            // and invalidApplier reports that.
                            if (!(composer.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            // A new node is created only while inserting. On recomposition the
                            // existing node is reused and only its properties are updated.
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Composer updater = composer;
                            JavaCompose.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                            JavaCompose.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                            // The key hash is applied to the node only on insert or when it
                            // differs from the remembered one, which avoids a redundant node
                            // update.
                            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                                updater.updateRememberedValue(compositeKeyHash);
                                updater.apply(compositeKeyHash, setCompositeKeyHash);
                            }
                            JavaCompose.set(updater, materializedModifier, nodeCompanion.getSetModifier());
                            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                            // The filled count comes from starValue, not from the slider position,
                            // so the stars only change once the caller feeds back a new rating.
                            drawStars(finalStarCount, starValue, finalFilledTint, finalEmptyTint, finalIconSize, finalSpaceSize, finalEnabled, onStarValueChange, finalOnValueChangeFinished, composer, 0);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Same emission as the Row branch but with a column measure policy.
                            // The different group key makes a change of orientation replace the
                            // node instead of reusing it.
                            composer.startReplaceGroup(515723712);
                            Modifier.Companion companion = Modifier.Companion;
                            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, companion);
                            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                            Function0 constructor = nodeCompanion.getConstructor();
                            if (!(composer.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Composer updater = composer;
                            JavaCompose.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                            JavaCompose.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                                updater.updateRememberedValue(compositeKeyHash);
                                updater.apply(compositeKeyHash, setCompositeKeyHash);
                            }
                            JavaCompose.set(updater, materializedModifier, nodeCompanion.getSetModifier());
                            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                            // The column's stars use the same arguments as the row's, so both
                            // orientations keep the same filling and click rules.
                            drawStars(finalStarCount, starValue, finalFilledTint, finalEmptyTint, finalIconSize, finalSpaceSize, finalEnabled, onStarValueChange, finalOnValueChangeFinished, composer, 0);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // The content lambda is remembered under its key and tracked. The same instance is
            // kept while its captured values are refreshed on each composition.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1710620884, true, new StarRowContent(), restarted, 54);
            // Slider's flags are rebuilt from this function's by moving each forwarded slot to the
            // position of the same argument in Slider's list. Orientation's 234881024 >> 15 lands
            // on 7168, enabled's 1879048192 >> 15 on 57344, and onValueChangeFinished's 14 in
            // changed1 << 15 on 458752. Modifier's 896 stays put, and content gets 1572864, the
            // code a defaulted argument receives in that slot above.
            int shiftedChanged = modifiedChanged >> 15;
            // Slider sees a continuous position, while onStarValueChange only ever receives whole
            // counts from the rounding handler or the star taps.
            SliderKt.Slider(currentSliderValue, onSliderValueChange, modifier, orientation, enabled, onValueChangeFinished, content, restarted, shiftedChanged & 57344 | (modifiedChanged & 896 | 1572864 | shiftedChanged & 7168) | 458752 & changedMaskedModifier << 15, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the output this group produced last time is kept as it is.
            restarted.skipToGroupEnd();
        }
        // A null result means nothing inside the group can invalidate it. Otherwise a restart
        // lambda is registered for that scope.
        final ScopeUpdateScope endRestartGroup = restarted.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the arguments after defaults were resolved, so a restart reuses them
            // instead of reading the theme again.
            final Modifier restartModifier = modifier;
            final int restartStarCount = starCount;
            final Painter restartEmptyTint = emptyTint;
            final Painter restartFilledTint = filledTint;
            final float restartIconSize = iconSize;
            final float restartSpaceSize = spaceSize;
            final Orientation restartOrientation = orientation;
            final boolean restartEnabled = enabled;
            final Function0 restartOnValueChangeFinished = onValueChangeFinished;
            final class StarBarRestart extends Lambda implements Function2 {
                StarBarRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int i) {
                    // Re-enters with the force bit (changed | 1), so the defaults group is stepped
                    // over while it is valid. Both flag words pass through updateChangedFlags, and
                    // defaultBits is passed unchanged.
                    StarBar.starBar(starValue, onStarValueChange, restartModifier, restartStarCount, restartEmptyTint, restartFilledTint, restartIconSize, restartSpaceSize, restartOrientation, restartEnabled, restartOnValueChangeFinished, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaultBits);
                }
            }
            endRestartGroup.updateScope(new StarBarRestart());
        }
    }

    /**
     * Returns the slider position stored in the state as a boxed number.
     */
    private static final float readBarWidth(MutableState mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    /**
     * Under structural equality, only a value different from the stored one notifies readers such
     * as starBar.
     */
    private static final void writeBarWidth(MutableState mutableState, float leftBoundState) {
        mutableState.setValue(leftBoundState);
    }

    /**
     * Returns the step, one over the star count, that was stored when starCount was last seen to
     * change.
     */
    private static final float readStepSize(MutableState mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    /**
     * Returns the latest starValue held by the updated state, converted to int.
     */
    private static final int readStarValue(State state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Same rating bar as starBar, but each star is one ImageVector tinted per star. emptyTint and
     * filledTint are color resource ids that are turned into colors during composition. Defaults
     * are five stars, the filled Star icon from Icons.Default, the star_empty and star_filled
     * colors, 16 and 3 units of size and gap, horizontal, enabled and no finish callback. Because
     * starIcon adds a parameter, defaultBits runs one bit higher from iconSize on.
     */
    public static final void vectorStarBar(int starValue, Function1 onStarValueChange, Modifier modifier, int starCount, ImageVector starIcon, int emptyTint, int filledTint, float iconSize, float spaceSize, Orientation orientation, boolean enabled, Function0 onValueChangeFinished, Composer composer, final int changed, final int changed1, final int defaultBits) {
        Intrinsics.checkNotNullParameter(onStarValueChange, "onStarValueChange");
        Composer restarted = composer.startRestartGroup(-1801176798);
        int modifiedChanged = changed;
        if ((defaultBits & 1) != 0) {
            modifiedChanged |= 6;
        } else if ((changed & 14) == 0) {
            modifiedChanged |= restarted.changed(starValue) ? 4 : 2;
        }
        if ((defaultBits & 2) != 0) {
            modifiedChanged |= 48;
        } else if ((changed & 112) == 0) {
            modifiedChanged |= restarted.changedInstance(onStarValueChange) ? 32 : 16;
        }
        final int changedMainFlags = defaultBits & 4;
        if (changedMainFlags != 0) {
            modifiedChanged |= 384;
        } else if ((changed & 896) == 0) {
            modifiedChanged |= restarted.changed(modifier) ? 256 : 128;
        }
        final int changedPackedModifierFlags = defaultBits & 8;
        if (changedPackedModifierFlags != 0) {
            modifiedChanged |= 3072;
        } else if ((changed & 7168) == 0) {
            modifiedChanged |= restarted.changed(starCount) ? 2048 : 1024;
        }
        // The icon and both tint ids share one test. A defaulted argument gets the lower code, the
        // same as an unchanged one, and a passed argument is compared with its stored value.
        if ((changed & 57344) == 0) {
            modifiedChanged |= (defaultBits & 16) == 0 && restarted.changed(starIcon) ? 16384 : 8192;
        }
        if ((changed & 458752) == 0) {
            modifiedChanged |= (defaultBits & 32) == 0 && restarted.changed(emptyTint) ? 131072 : 65536;
        }
        if ((changed & 3670016) == 0) {
            modifiedChanged |= (defaultBits & 64) == 0 && restarted.changed(filledTint) ? 1048576 : 524288;
        }
        final int changedPackedDensityFlags = defaultBits & 128;
        if (changedPackedDensityFlags != 0) {
            modifiedChanged |= 12582912;
        } else if ((changed & 29360128) == 0) {
            modifiedChanged |= restarted.changed(iconSize) ? 8388608 : 4194304;
        }
        final int changedPackedResourceFlags = defaultBits & 256;
        if (changedPackedResourceFlags != 0) {
            modifiedChanged |= 100663296;
        } else if ((changed & 234881024) == 0) {
            modifiedChanged |= restarted.changed(spaceSize) ? 67108864 : 33554432;
        }
        final int changedPackedLayoutFlags = defaultBits & 512;
        if (changedPackedLayoutFlags != 0) {
            modifiedChanged |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            modifiedChanged |= restarted.changed(orientation) ? 536870912 : 268435456;
        }
        // enabled and onValueChangeFinished move into changed1 here, at masks 14 and 112, because
        // ten earlier parameters fill the first flag word.
        final int changedPackedIndexFlags = defaultBits & 1024;
        int changedMaskedModifier = changed1;
        if (changedPackedIndexFlags != 0) {
            changedMaskedModifier |= 6;
        } else if ((changed1 & 14) == 0) {
            changedMaskedModifier |= restarted.changed(enabled) ? 4 : 2;
        }
        final int changedPackedViewFlags = defaultBits & 2048;
        if (changedPackedViewFlags != 0) {
            changedMaskedModifier |= 48;
        } else if ((changed1 & 112) == 0) {
            changedMaskedModifier |= restarted.changedInstance(onValueChangeFinished) ? 32 : 16;
        }
        // Unlike starBar, skipping does not depend on which arguments were defaulted. The icon and
        // the int tints are compared like the rest, so passing them still allows a skip.
        if ((1533916891 & modifiedChanged) != 306783378 || (changedMaskedModifier & 91) != 18 || !restarted.getSkipping()) {
            restarted.startDefaults();
            // Forced restart with valid defaults: the defaults group is reused and the three
            // looked-up slots are cleared. -3670017 is the complement of the filledTint mask
            // 3670016.
            if ((changed & 1) != 0 && !restarted.getDefaultsInvalid()) {
                restarted.skipToGroupEnd();
                if ((defaultBits & 16) != 0) {
                    modifiedChanged &= -57345;
                }
                if ((defaultBits & 32) != 0) {
                    modifiedChanged &= -458753;
                }
                if ((defaultBits & 64) != 0) {
                    modifiedChanged &= -3670017;
                }
            } else {
                if (changedMainFlags != 0) {
                    modifier = Modifier.Companion;
                }
                if (changedPackedModifierFlags != 0) {
                    starCount = 5;
                }
                if ((defaultBits & 16) != 0) {
                    // The default icon is looked up here, so its slot (mask 57344) is cleared
                    // rather than passed on as a fixed default.
                    starIcon = StarKt.getStar(Icons.INSTANCE.getDefault());
                    modifiedChanged &= -57345;
                }
                if ((defaultBits & 32) != 0) {
                    // These are resource ids, not colors. drawStars resolves them for each star on
                    // every pass.
                    emptyTint = R.color.star_empty;
                    modifiedChanged &= -458753;
                }
                if ((defaultBits & 64) != 0) {
                    filledTint = R.color.star_filled;
                    modifiedChanged &= -3670017;
                }
                // Defaulted sizes match starBar: 16-unit stars and 3-unit gaps, so four stars span
                // 4 × 16 + 3 × 3 = 73 units.
                iconSize = changedPackedDensityFlags != 0 ? 16 : iconSize;
                spaceSize = changedPackedResourceFlags != 0 ? 3 : spaceSize;
                orientation = changedPackedLayoutFlags != 0 ? Orientation.Horizontal : orientation;
                enabled = changedPackedIndexFlags != 0 ? true : enabled;
                onValueChangeFinished = changedPackedViewFlags != 0 ? null : onValueChangeFinished;
            }
            restarted.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1801176798, modifiedChanged, changedMaskedModifier, "com.zenverio.groundservice.composewidget.view.touch_bar.VectorStarBar (StarBar.kt:92)");
            }
            restarted.startReplaceGroup(-1579078129);
            int changeMask = modifiedChanged & 7168;
            // As in starBar, the step and the seeded position are rebuilt only when the starCount
            // slot holds the changed code 2048.
            boolean invalid = changeMask == 2048;
            Object it = restarted.rememberedValue();
            if (invalid || it == Composer.Companion.getEmpty()) {
                it = SnapshotStateKt.mutableStateOf(1.0f / starCount, SnapshotStateKt.structuralEqualityPolicy());
                restarted.updateRememberedValue(it);
            }
            final MutableState stepSize = (MutableState) it;
            restarted.endReplaceGroup();
            final State starValueState = SnapshotStateKt.rememberUpdatedState(starValue, restarted, modifiedChanged & 14);
            restarted.startReplaceGroup(-1579073207);
            boolean invalid2 = changeMask == 2048;
            Object value$iv = restarted.rememberedValue();
            if (invalid2 || value$iv == Composer.Companion.getEmpty()) {
                // The seed is starValue times step: with two stars of four, 2 × 0.25 = 0.5.
                value$iv = SnapshotStateKt.mutableStateOf(Float.valueOf(readVectorStarValue(starValueState) * readVectorStepSize(stepSize)), SnapshotStateKt.structuralEqualityPolicy());
                restarted.updateRememberedValue(value$iv);
            }
            final MutableState sliderValueState = (MutableState) value$iv;
            restarted.endReplaceGroup();
            float sliderValue = readVectorBarWidth(sliderValueState);
            restarted.startReplaceGroup(-1579067731);
            // The handler is rebuilt when a state object is replaced or onStarValueChange's slot
            // shows a change (code 32).
            boolean invalid3 = restarted.changed(sliderValueState) | restarted.changed(stepSize);
            boolean invalid4 = invalid3 | restarted.changed(starValueState) | ((modifiedChanged & 112) == 32);
            Object value$iv2 = restarted.rememberedValue();
            if (invalid4 || value$iv2 == Composer.Companion.getEmpty()) {
                // Maps the slider position to a whole star count and reports changes
                final class VectorStarValueChange extends Lambda implements Function1 {
                    VectorStarValueChange() {
                        super(1);
                    }

                    /**
                     * Same rounding as starBar's handler. For example, position 0.1 with step 0.25
                     * gives 0.4, which rounds to 0, so dragging to the start clears the rating
                     * when it was not already 0.
                     */
                    public final void onValueChange(float leftBound) {
                        StarBar.setVectorBarWidth(sliderValueState, leftBound);
                        int currentIntValue = MathKt.roundToInt(StarBar.getVectorBarWidth(sliderValueState) / StarBar.getVectorStepSize(stepSize));
                        if (currentIntValue != StarBar.getVectorStarValue(starValueState)) {
                            onStarValueChange.invoke(currentIntValue);
                        }
                    }

                    @Override
                    public Object invoke(Object p1) {
                        onValueChange(((Number) p1).floatValue());
                        return Unit.INSTANCE;
                    }
                }
                value$iv2 = new VectorStarValueChange();
                restarted.updateRememberedValue(value$iv2);
            }
            Function1 onSliderValueChange = (Function1) value$iv2;
            restarted.endReplaceGroup();
            // Effectively final copies of the resolved arguments, which the content lambda
            // captures.
            final Orientation finalOrientation = orientation;
            final int finalStarCount = starCount;
            final int finalFilledTint = filledTint;
            final int finalEmptyTint = emptyTint;
            final float finalIconSize = iconSize;
            final ImageVector finalStarIcon = starIcon;
            final float finalSpaceSize = spaceSize;
            final boolean finalEnabled = enabled;
            final Function0 finalOnValueChangeFinished = onValueChangeFinished;
            // Slider's content for the vector bar: it emits a Row or Column layout node and draws
            // the tinted icons into it.
            final class VectorStarRowContent extends Lambda implements Function3 {
                VectorStarRowContent() {
                    super(3);
                }

                // Draws the stars with spacers between them; stars below the current value use the filled color
                private static final void drawStars(int count, int value, int filledColorId, int emptyColorId, float size, ImageVector icon, float space, boolean canInteract, Function1 onValueChange, Function0 onFinished, Composer composer, int changed) {
                    composer.startReplaceGroup(2003050099);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2003050099, changed, -1, "com.zenverio.groundservice.composewidget.view.touch_bar.VectorStarBar.<anonymous>.Star (StarBar.kt:114)");
                    }
                    int i = 0;
                    while (i < count) {
                        long starColor;
                        // Each color lookup sits in its own group with its own key. A star that
                        // switches between filled and empty therefore swaps groups rather than
                        // reading slots the other branch wrote.
                        if (value > i) {
                            composer.startReplaceGroup(1214977439);
                            // toComposeColor turns the resource id into the long color value that
                            // the Icon call takes.
                            starColor = ColorExtensionKt.toComposeColor(filledColorId, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1214978783);
                            starColor = ColorExtensionKt.toComposeColor(emptyColorId, composer, 0);
                            composer.endReplaceGroup();
                        }
                        composer.startReplaceGroup(243880381);
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier starModifier = JavaCompose.size(companion, size);
                        composer.startReplaceGroup(243881409);
                        // Click handling is added only when the bar is enabled. The remembered
                        // interaction source and handler follow the same keys as in starBar.
                        if (canInteract) {
                            composer.startReplaceGroup(1574111669);
                            Object interactionSource = composer.rememberedValue();
                            Composer.Companion emptyHolder = Composer.Companion;
                            if (interactionSource == emptyHolder.getEmpty()) {
                                interactionSource = InteractionSourceKt.MutableInteractionSource();
                                composer.updateRememberedValue(interactionSource);
                            }
                            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) interactionSource;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(1574113295);
                            boolean dirty = composer.changed(onValueChange) | composer.changed(i) | composer.changed(onFinished);
                            Object clickCache = composer.rememberedValue();
                            if (dirty || clickCache == emptyHolder.getEmpty()) {
                                final int starIndex = i;
                                final class VectorStarClick extends Lambda implements Function0 {
                                    VectorStarClick() {
                                        super(0);
                                    }

                                    public final void onClick() {
                                        // Tapping reports a one-based count (the first star sets
                                        // 1), calls back even when the value is unchanged, and
                                        // then runs the finish callback if present.
                                        onValueChange.invoke(starIndex + 1);
                                        Function0 finished = onFinished;
                                        if (finished != null) {
                                            finished.invoke();
                                        }
                                    }

                                    @Override
                                    public Object invoke() {
                                        onClick();
                                        return Unit.INSTANCE;
                                    }
                                }
                                clickCache = new VectorStarClick();
                                composer.updateRememberedValue(clickCache);
                            }
                            Function0 onClick = (Function0) clickCache;
                            composer.endReplaceGroup();
                            starModifier = JavaCompose.clickable(starModifier, mutableInteractionSource, null, onClick);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        // Draws the vector with the color chosen above, using the text "star" for
                        // every star.
                        JavaCompose.Icon(icon, "star", starModifier, starColor, composer, 48);
                        composer.startReplaceGroup(243893925);
                        // Gaps only between stars: count - 1 spacers, none when count is 1 or
                        // less.
                        if (i < count - 1) {
                            SpacerKt.Spacer(JavaCompose.size(companion, space), composer, 0);
                        }
                        composer.endReplaceGroup();
                        i++;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    invoke((BoxScope) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(BoxScope $this$BasicsProgressBar, Composer composer, int changed) {
                    Intrinsics.checkNotNullParameter($this$BasicsProgressBar, "$this$BasicsProgressBar");
                    if ((changed & 81) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1809429321, changed, -1, "com.zenverio.groundservice.composewidget.view.touch_bar.VectorStarBar.<anonymous> (StarBar.kt:113)");
                        }
                        // Horizontal uses a top-aligned Row, and any other orientation a
                        // start-aligned Column, exactly as in starBar.
                        if (finalOrientation == Orientation.Horizontal) {
                            composer.startReplaceGroup(-661061126);
                            Modifier.Companion companion = Modifier.Companion;
                            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, companion);
                            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                            Function0 constructor = nodeCompanion.getConstructor();
                            if (!(composer.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Composer updater = composer;
                            JavaCompose.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                            JavaCompose.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                                updater.updateRememberedValue(compositeKeyHash);
                                updater.apply(compositeKeyHash, setCompositeKeyHash);
                            }
                            JavaCompose.set(updater, materializedModifier, nodeCompanion.getSetModifier());
                            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                            // The filled count comes from starValue, so the tints change only once
                            // the caller supplies a new rating.
                            drawStars(finalStarCount, starValue, finalFilledTint, finalEmptyTint, finalIconSize, finalStarIcon, finalSpaceSize, finalEnabled, onStarValueChange, finalOnValueChangeFinished, composer, 0);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Column branch with its own group key, so changing orientation
                            // replaces the layout node.
                            composer.startReplaceGroup(-661058947);
                            Modifier.Companion companion = Modifier.Companion;
                            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, companion);
                            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                            Function0 constructor = nodeCompanion.getConstructor();
                            if (!(composer.getApplier() instanceof Applier)) {
                                ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Composer updater = composer;
                            JavaCompose.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                            JavaCompose.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                                updater.updateRememberedValue(compositeKeyHash);
                                updater.apply(compositeKeyHash, setCompositeKeyHash);
                            }
                            JavaCompose.set(updater, materializedModifier, nodeCompanion.getSetModifier());
                            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                            drawStars(finalStarCount, starValue, finalFilledTint, finalEmptyTint, finalIconSize, finalStarIcon, finalSpaceSize, finalEnabled, onStarValueChange, finalOnValueChangeFinished, composer, 0);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // Remembered, tracked content lambda whose instance is kept across compositions while
            // its captured values refresh.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1809429321, true, new VectorStarRowContent(), restarted, 54);
            // Slots move to Slider's positions: orientation's 1879048192 >> 18 = 7168, while
            // enabled's 14 and onValueChangeFinished's 112 in changed1 shift up 12 bits to 57344
            // and 458752. Modifier's 896 is unchanged, and content gets the fixed code 1572864.
            int shiftedChanged1 = changedMaskedModifier << 12;
            SliderKt.Slider(sliderValue, onSliderValueChange, modifier, orientation, enabled, onValueChangeFinished, content, restarted, 1572864 | modifiedChanged & 896 | modifiedChanged >> 18 & 7168 | shiftedChanged1 & 57344 | shiftedChanged1 & 458752, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the previous output of this group is kept.
            restarted.skipToGroupEnd();
        }
        // A non-null scope means something inside can invalidate it, so a restart lambda is
        // registered.
        final ScopeUpdateScope endRestartGroup = restarted.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the resolved arguments, including the looked-up icon and color ids, so a
            // restart does not resolve them again.
            final Modifier restartModifier = modifier;
            final int restartStarCount = starCount;
            final ImageVector restartStarIcon = starIcon;
            final int restartEmptyTint = emptyTint;
            final int restartFilledTint = filledTint;
            final float restartIconSize = iconSize;
            final float restartSpaceSize = spaceSize;
            final Orientation restartOrientation = orientation;
            final boolean restartEnabled = enabled;
            final Function0 restartOnValueChangeFinished = onValueChangeFinished;
            final class VectorStarBarRestart extends Lambda implements Function2 {
                VectorStarBarRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int i) {
                    // Re-enters with the force bit set and the same defaultBits, so valid defaults
                    // are reused rather than recomputed.
                    StarBar.vectorStarBar(starValue, onStarValueChange, restartModifier, restartStarCount, restartStarIcon, restartEmptyTint, restartFilledTint, restartIconSize, restartSpaceSize, restartOrientation, restartEnabled, restartOnValueChangeFinished, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaultBits);
                }
            }
            endRestartGroup.updateScope(new VectorStarBarRestart());
        }
    }

    /**
     * Returns the stored step for the vector bar, one over its star count.
     */
    private static final float readVectorStepSize(MutableState mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    /**
     * Returns the latest starValue seen by the vector bar's updated state.
     */
    private static final int readVectorStarValue(State state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Returns the vector bar's stored slider position.
     */
    private static final float readVectorBarWidth(MutableState mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    /**
     * Stores a new position. An equal value does not notify readers, under structural equality.
     */
    private static final void writeVectorBarWidth(MutableState mutableState, float leftBoundState) {
        mutableState.setValue(leftBoundState);
    }

    /**
     * Public wrapper used by starBar's handler to read the position it has just written.
     */
    public static final float getBarWidth(MutableState $this$getValue) {
        return readBarWidth($this$getValue);
    }

    /**
     * Public wrapper through which starBar's handler records each raw slider position before
     * rounding it.
     */
    public static final void setBarWidth(MutableState $this$setValue, float value) {
        writeBarWidth($this$setValue, value);
    }

    /**
     * Public wrapper giving starBar's handler the step it divides the position by.
     */
    public static final float getStepSize(MutableState $this$getValue) {
        return readStepSize($this$getValue);
    }

    /**
     * Public wrapper giving starBar's handler the current rating it compares against before
     * calling back.
     */
    public static final int getStarValue(State $this$getValue) {
        return readStarValue($this$getValue);
    }

    /**
     * Public wrapper giving the vector handler its divisor.
     */
    public static final float getVectorStepSize(MutableState $this$getValue) {
        return readVectorStepSize($this$getValue);
    }

    /**
     * Public wrapper giving the vector handler the current rating.
     */
    public static final int getVectorStarValue(State $this$getValue) {
        return readVectorStarValue($this$getValue);
    }

    /**
     * Public wrapper giving the vector handler the position it has just written.
     */
    public static final float getVectorBarWidth(MutableState $this$getValue) {
        return readVectorBarWidth($this$getValue);
    }

    /**
     * Public wrapper through which the vector handler stores each raw position.
     */
    public static final void setVectorBarWidth(MutableState $this$setValue, float value) {
        writeVectorBarWidth($this$setValue, value);
    }
}
