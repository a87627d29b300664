package app.home.view;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.m_2;

import animation.AnimatedVisibilityScope;

import com.elmefen.R;

import app.util.LanguageTheme;

import compose.util.ColorExtensionKt;
import compose.util.SizeExtensionKt;

import core.Unit;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import internal.Checks;
import internal.Lambda;

import layout.MeasurePolicy;

import material.TextKt;

import node.ComposeUiNode;

import runtime.Applier;
import runtime.ComposeTrace;
import runtime.Composables;
import runtime.Composer;
import runtime.CompositionLocalMap;
import app.options.Updater;

import shape.Shapes;

import text.FontWeight;

import ui.Alignment;
import ui.ComposedModifier;
import ui.Modifier;

/* compiled from: HomeFragmentView.kt */
final class Lambda3 extends Lambda implements Function3 {
    public static final Lambda3 INSTANCE = new Lambda3();

    Lambda3() {
        super(3);
    }

    /**
     * Has no skip check, so the body runs on every invocation; the AnimatedVisibility scope is
     * only null-checked.
     */
    public final void content(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer, int $changed) {
        Checks.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        // The trace key must equal the one lambda3 was created with.
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(-1041315171, $changed, -1, "com.elmefen.view.ComposableSingletons$HomeFragmentViewKt.lambda-3.<anonymous> (HomeFragmentView.kt:767)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // cornerRadius, otherCornerRadius and the third corner argument all resolve spacing_small;
        // the first corner argument is 0.
        long backgroundColor = ColorExtensionKt.toComposeColor(R.color.tip_background, $composer, 0);
        float cornerRadius = SizeExtensionKt.dimenToDp(R.dimen.spacing_small, $composer, 0);
        float otherCornerRadius = SizeExtensionKt.dimenToDp(R.dimen.spacing_small, $composer, 0);
        Modifier modifier = m_2.h(androidx.compose.foundation.b_2.c(companion, backgroundColor, Shapes.createRoundedCornerShape(0.0f, cornerRadius, SizeExtensionKt.dimenToDp(R.dimen.spacing_small, $composer, 0), otherCornerRadius, 1, null)), SizeExtensionKt.dimenToDp(R.dimen.indicator_dot_width, $composer, 0));
        MeasurePolicy measurePolicy = b_2.h(Alignment.Companion.getCenter(), false);
        // Key hash, locals and materialized modifier are read from $composer before the node is
        // started.
        int compositeKeyHash = Composables.currentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifier.materialize($composer, modifier);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        if (!($composer.getApplier() instanceof Applier)) {
            Composables.invalidApplier();
        }
        // Emit the box layout node
        $composer.startReusableNode();
        // Creates the node on first composition and reuses the existing one on recomposition; it
        // must be closed by the endNode below.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer nodeComposer = Updater.of($composer);
        Updater.set(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set(nodeComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when it differs from the remembered
        // value, and is remembered first so the next pass can compare.
        if (nodeComposer.getInserting() || !Checks.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.set(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
        d_2 boxScope = d_2.a;
        // The text must stay between node start and endNode to become the box node's child.
        TextKt.Text(LanguageTheme.INSTANCE.getLanguageTxt($composer, 6).getPromptText(), null, ColorExtensionKt.toComposeColor(R.color.text_light, $composer, 0), SizeExtensionKt.dimenToSp(R.dimen.tip_text_size, $composer, 0), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196608, 0, 131026);
        $composer.endNode();
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object value, Object composer, Object changed) {
        content((AnimatedVisibilityScope) value, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
