package app.home.view;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.foundation.layout.p_2;

import com.elmefen.R;

import app.util.LanguageTheme;
import app.util.PainterExtensionKt;

import components.SpacerKt;

import compose.util.ColorExtensionKt;
import compose.util.SizeExtensionKt;

import core.Unit;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import graphics.ColorFilter;

import image.ImageKt;

import internal.Checks;
import internal.Lambda;

import layout.ContentScale;
import layout.MeasurePolicy;

import layoutscope.Arrangement;
import layoutscope.BoxScope;
import layoutscope.RowKt;
import layoutscope.RowScopeInstance;

import material.TextKt;

import node.ComposeUiNode;

import runtime.Applier;
import runtime.ComposeTrace;
import runtime.Composables;
import runtime.Composer;
import runtime.CompositionLocalMap;
import app.options.Updater;

import text.FontWeight;

import ui.Alignment;
import ui.ComposedModifier;
import ui.Modifier;

/* compiled from: HomeFragmentView.kt */
final class Lambda4 extends Lambda implements Function3 {
    public static final Lambda4 INSTANCE = new Lambda4();

    Lambda4() {
        super(3);
    }

    /**
     * The CustomButton BoxScope receiver aligns the row at BottomCenter; the row holds an icon, a
     * spacer and a text.
     */
    public final void content(BoxScope $this$CustomButton, Composer $composer, int $changed) {
        Checks.checkNotNullParameter($this$CustomButton, "$this$CustomButton");
        // If the caller left the receiver's change bits unset, they are filled from $composer: 4
        // when it changed, 2 when not.
        if (($changed & 14) == 0) {
            $changed |= $composer.changed($this$CustomButton) ? 4 : 2;
        }
        // Skips the body when the masked flags equal 18 and the composer allows skipping.
        if (($changed & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The trace key must equal the one lambda4 was created with.
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart(774558573, $changed, -1, "com.elmefen.view.ComposableSingletons$HomeFragmentViewKt.lambda-4.<anonymous> (HomeFragmentView.kt:1111)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Alignment BottomCenter = Alignment.Companion.getBottomCenter();
        Modifier modifier = m_2.h($this$CustomButton.align(companion, BottomCenter), SizeExtensionKt.dimenToDp(R.dimen.button_content_padding, $composer, 0));
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), verticalAlignment, $composer, 48);
        // Key hash, locals and materialized modifier are read before the node is started.
        int compositeKeyHash = Composables.currentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifier.materialize($composer, modifier);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        if (!($composer.getApplier() instanceof Applier)) {
            Composables.invalidApplier();
        }
        // Emit the row layout node
        $composer.startReusableNode();
        // Creates the row node on first composition and reuses it afterwards; it must be closed by
        // the endNode below.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer nodeComposer = Updater.of($composer);
        Updater.set(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set(nodeComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // Writes the key hash only when inserting or when it differs from the remembered one,
        // remembering it first for the next comparison.
        if (nodeComposer.getInserting() || !Checks.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.set(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Image, spacer and text are emitted in this order between node start and endNode, so they
        // become the row's children in that order.
        ImageKt.Image(PainterExtensionKt.addFlightIcon($composer, 0), null, p_2.m(companion, SizeExtensionKt.dimenToDp(R.dimen.spacing_small, $composer, 0)), null, ContentScale.Companion.getFit(), 0.0f, ColorFilter.Companion.tint(ColorFilter.Companion, ColorExtensionKt.toComposeColor(R.color.text_light, $composer, 0), 0, 2, null), $composer, 24632, 40);
        SpacerKt.horizontalSpacer(SizeExtensionKt.dimenToDp(R.dimen.icon_text_spacing, $composer, 0), $composer, 0);
        TextKt.Text(LanguageTheme.INSTANCE.getLanguageTxt($composer, 6).getAddFlightText(), null, ColorExtensionKt.toComposeColor(R.color.text_light, $composer, 0), SizeExtensionKt.dimenToSp(R.dimen.button_text_size, $composer, 0), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196608, 0, 131026);
        $composer.endNode();
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object value, Object composer, Object changed) {
        content((BoxScope) value, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
