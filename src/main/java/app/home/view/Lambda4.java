/*
 * Builds the content of a BoxScope-based button. The content is a Row aligned to the bottom center
 * of the enclosing box and padded by button_content_padding. It holds an icon from addFlightIcon
 * tinted text_light, a horizontal spacer, and bold text from getAddFlightTitle. The method first
 * works out whether its receiver changed and may skip. Otherwise it emits the Row node by hand in
 * the same create-or-reuse order as Lambda3's Box: open the node, set the measure policy, locals,
 * key hash and modifier, add the three children, then end the node.
 */
package app.home.view;

import androidx.compose.foundation.layout.SizeKt;
import app.dialog.DlgBridges;

import com.elmefen.R;

import app.util.LanguageTheme;
import app.util.PainterExtensionKt;

import app.dialog.DlgBridges;

import compose.util.ColorExtensionKt;
import compose.util.SizeExtensionKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.foundation.ImageKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import app.dialog.DlgBridges;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import compose.util.ComposeBridges;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/* compiled from: HomeFragmentView.kt */
final class Lambda4 extends Lambda implements Function3 {
    public static final Lambda4 INSTANCE = new Lambda4();

    Lambda4() {
        super(3);
    }

    public final void content(BoxScope $this$CustomButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$CustomButton, "$this$CustomButton");
        // If the caller left the receiver's change bits unset (the bits under mask 14 are 0), they
        // are filled in from composer.changed. For example, 0 becomes 4 when the scope differs
        // from the last composition and 2 when it does not.
        if (($changed & 14) == 0) {
            $changed |= $composer.changed($this$CustomButton) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 18 and the composer allows skipping.
        // In every other case it recomposes.
        if (($changed & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(774558573, $changed, -1, "com.elmefen.view.ComposableSingletons$HomeFragmentViewKt.lambda-4.<anonymous> (HomeFragmentView.kt:1111)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Alignment BottomCenter = Alignment.Companion.getBottomCenter();
        // align is called on the receiver, so the Row is placed at BottomCenter of the enclosing
        // box. The padding from button_content_padding then applies around that aligned Row.
        Modifier modifier = DlgBridges.padding($this$CustomButton.align(companion, BottomCenter), SizeExtensionKt.dimenToDp(R.dimen.button_content_padding, $composer, 0));
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        // Children are centered horizontally by Arrangement center and vertically by
        // CenterVertically.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), verticalAlignment, $composer, 48);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // invalidApplier is called before any node is opened if the applier is not an Applier.
        if (!($composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // Emit the row layout node
        $composer.startReusableNode();
        // A new node is created only while inserting. During recomposition the existing Row node
        // is reused.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer nodeComposer = $composer;
        ComposeBridges.set(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeBridges.set(nodeComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is applied only on insertion or when it differs from the remembered value,
        // so an unchanged hash costs no node update.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        ComposeBridges.set(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The image gets a null content description, a size from spacing_small, Fit scaling and a
        // text_light tint filter, and it is the Row's first child.
        ImageKt.Image(PainterExtensionKt.addFlightIcon($composer, 0), null, ComposeBridges.size(companion, SizeExtensionKt.dimenToDp(R.dimen.spacing_small, $composer, 0)), null, ContentScale.Companion.getFit(), 0.0f, ComposeBridges.tint(ColorExtensionKt.toComposeColor(R.color.text_light, $composer, 0)), $composer, 24632, 40);
        // The spacer of icon_text_spacing sits between the image and the text, so the Row's
        // children come in the order icon, gap, text.
        DlgBridges.horizontalSpacer(SizeExtensionKt.dimenToDp(R.dimen.icon_text_spacing, $composer, 0), $composer, 0);
        DlgBridges.text(LanguageTheme.INSTANCE.getLanguageTxt($composer, 6).getAddFlightTitle(), Modifier.Companion, ColorExtensionKt.toComposeColor(R.color.text_light, $composer, 0), SizeExtensionKt.dimenToSp(R.dimen.button_text_size, $composer, 0), FontWeight.Companion.getBold(), $composer, 0);
        // endNode closes the Row after its three children. It must match the startReusableNode
        // above.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object value, Object composer, Object changed) {
        content((BoxScope) value, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
