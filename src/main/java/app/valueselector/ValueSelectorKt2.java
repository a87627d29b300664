/*
 * Draws the selector's center band. Inside a BoxScope it centers a full-width column node that
 * holds a divider, a 48-unit spacer and a second divider, all in lineColor. CenterLines follows
 * the Compose restart-group protocol by hand: it may skip when its scope is unchanged; otherwise
 * it creates or reuses the node, updates its properties and emits the children. It then registers
 * itself to run again on recomposition.
 */
package app.valueselector;

import com.zenverio.groundservice.composewidget.JavaCompose;
import spacer.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public abstract class ValueSelectorKt2 {

    /**
     * The long is a packed 0xAARRGGBB value, here 0xFFE6E6E6, so the color is fully opaque.
     */
    private static final long lineColor = ColorKt.Color(4293322470L);

    public static final void CenterLines(final BoxScope scope, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(scope, "<this>");

        Composer restartComposer = composer.startRestartGroup(-11786451);

        // Bits 1 to 3 of changed hold what the caller knows about scope. When they are all zero,
        // the composer is asked, which adds 4 if scope changed and 2 if not.
        if ((changed & 0xe) == 0)
            dirty = dirty | (restartComposer.changed(scope) ? 4 : 2);

        // 0xb keeps bits 0, 1 and 3. The result is 2 only for bit 1 alone, so changed 0 with an
        // unchanged scope gives dirty 2, and the body is skipped while the composer is skipping.
        if ((dirty & 0xb) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-11786451, dirty, -1, "com.zenverio.groundservice.composewidget.view.value_selector.CenterLines (ValuesSelector.kt:80)");
            }

            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);

            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            Modifier aligned = scope.align(fillWidth, alignment.getCenter());

            // Children are stacked from the top and aligned to the start edge.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), alignment.getStart(), restartComposer, 0);

            // The key hash and composition locals are read before the node opens so they can be
            // written into it below.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMapCompositionLocals = restartComposer.getCurrentCompositionLocalMap();

            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(restartComposer, aligned);

            ComposeUiNode.Companion constructor = ComposeUiNode.Companion;

            kotlin.jvm.functions.Function0 constructorFunction = constructor.getConstructor();

            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
            }

            restartComposer.startReusableNode();

            // A node is built only on first insertion; later passes reuse it and only update its
            // properties.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructorFunction);
            } else {
                restartComposer.useNode();
            }

            Composer updater = restartComposer;

            JavaCompose.set(updater, measurePolicy, constructor.getSetMeasurePolicy());

            JavaCompose.set(updater, localMapCompositionLocals, constructor.getSetResolvedCompositionLocals());

            kotlin.jvm.functions.Function2 setCompositeKeyHash = constructor.getSetCompositeKeyHash();
            // The remembered slot keeps the last applied hash, so setCompositeKeyHash runs only on
            // insertion or when the hash has changed.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            JavaCompose.set(updater, modifierMaterializeModifier, constructor.getSetModifier());

            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;

            float f = 1;

            JavaCompose.HorizontalDivider(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), f, lineColor, restartComposer, 438);

            // The two dividers sit 48 units apart, with the spacer between them.
            SpacerKt.VerticalSpacer(48, restartComposer, 6);

            JavaCompose.HorizontalDivider(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), f, lineColor, restartComposer, 438);

            // Closes the node opened by startReusableNode, making the dividers and the spacer its
            // children.
            restartComposer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A non-null scope means this group can recompose, so a lambda that calls CenterLines
        // again is registered.
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();

        if (scopeUpdate != null) {
            // Arity 2: invoke unboxes the Composer and the int and returns Unit.
            final class CenterLinesContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                CenterLinesContent() {
                    super(2);
                }

                public final void content(Composer composer, int i) {
                    // Passes the original changed value, not dirty, with bit 1 set through RecomposeScopeImplKt.a.
                    CenterLines(scope, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }

            scopeUpdate.updateScope(new CenterLinesContent());
        }
    }
}
