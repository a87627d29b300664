/*
 * Emits a Box layout node inside an AnimatedVisibility scope. The node has a rounded background
 * and padding, and it centers one bold line of text from LanguageTheme's getNeedHelpTitle. There
 * is no skip check, so the body runs on every invocation. The node is built by hand in a fixed
 * order: resolve the measure policy, locals and modifier, then open a reusable node, create or
 * reuse it, push those properties into it, emit the child text, and close it with endNode.
 */
package app.home.view;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.animation.AnimatedVisibilityScope;

import com.elmefen.R;

import app.util.LanguageTheme;

import compose.util.ColorExtensionKt;
import compose.util.SizeExtensionKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.MeasurePolicy;

import app.dialog.DlgBridges;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import compose.util.ComposeBridges;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/* compiled from: HomeFragmentView.kt */
final class Lambda3 extends Lambda implements Function3 {
    public static final Lambda3 INSTANCE = new Lambda3();

    Lambda3() {
        super(3);
    }

    public final void content(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer, int $changed) {
        // The null check on the receiver comes first, so a null scope fails before any resource is
        // read.
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1041315171, $changed, -1, "com.elmefen.view.ComposableSingletons$HomeFragmentViewKt.lambda-3.<anonymous> (HomeFragmentView.kt:767)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // The color and sizes are read from resources through the composer on each run, so values
        // that depend on the configuration stay current.
        long backgroundColor = ColorExtensionKt.toComposeColor(R.color.tip_background, $composer, 0);
        float cornerRadius = SizeExtensionKt.dimenToDp(R.dimen.spacing_small, $composer, 0);
        float otherCornerRadius = SizeExtensionKt.dimenToDp(R.dimen.spacing_small, $composer, 0);
        // The corner shape gets 0 as its first radius and spacing_small for the other three.
        // Padding of indicator_dot_width is chained after the background, so the background also
        // covers the padded area.
        Modifier modifier = DlgBridges.padding(DlgBridges.background(companion, backgroundColor, DlgBridges.roundedCornerShape(0.0f, cornerRadius, SizeExtensionKt.dimenToDp(R.dimen.spacing_small, $composer, 0), otherCornerRadius)), SizeExtensionKt.dimenToDp(R.dimen.indicator_dot_width, $composer, 0));
        // Uses center alignment, so the text child is centered within the padded Box.
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // invalidApplier is called before any node is started if the composer's applier is not an
        // Applier.
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // Emit the box layout node
        $composer.startReusableNode();
        // On first insertion a node is created from the ComposeUiNode constructor. During
        // recomposition the existing node is reused, so its state is kept.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer nodeComposer = $composer;
        ComposeBridges.set(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeBridges.set(nodeComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is remembered in the composer, and it is pushed to the node only
        // on insertion or when it differs. For example, a remembered 17 and a current 17 skip the
        // apply.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        // The materialized modifier is set after the measure policy, locals and key hash.
        ComposeBridges.set(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        DlgBridges.text(LanguageTheme.INSTANCE.getLanguageTxt($composer, 6).getNeedHelpTitle(), Modifier.Companion, ColorExtensionKt.toComposeColor(R.color.text_light, $composer, 0), SizeExtensionKt.dimenToSp(R.dimen.tip_text_size, $composer, 0), FontWeight.Companion.getBold(), $composer, 0);
        // endNode closes the node opened by startReusableNode, which makes the text emitted just
        // before it this Box's only child. Leaving the call out would leave the composer's node
        // groups unbalanced.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object value, Object composer, Object changed) {
        content((AnimatedVisibilityScope) value, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
