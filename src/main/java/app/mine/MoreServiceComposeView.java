/*
 * Draws a full-width row with a rounded search bar on the left and a customer-service image on the
 * right, and calls one of the two supplied callbacks when either is tapped. The function emits two
 * nested layout nodes by hand. The outer row spans the width with space-between arrangement. The
 * inner row is weighted to take the space the spacer and image leave, and holds the search icon, a
 * spacer and bold hint text. Each tappable part keeps its own remembered last-click time and
 * interaction source, so taps on one never throttle the other. A restart lambda is registered so
 * recomposition reruns the function with the same callbacks.
 */
package app.mine;

import androidx.compose.foundation.ImageKt;

import compose.util.ColorExtensionKt;
import compose.util.SizeExtensionKt;
import app.util.LanguageTheme;
import app.util.PainterExtensionKt;
import app.dialog.DlgBridges;

import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.internal.Intrinsics;

import com.elmefen.R;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import compose.util.ComposeBridges;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Only a static container for the composable entry point; being abstract, it has no instances.
 */
public abstract class MoreServiceComposeView {
    /**
     * The changed argument packs per-argument state in three-bit fields above bit 0: bits 1 to 3
     * describe onClickSearch, bits 4 to 6 describe onClickCustomerService, and bit 0 forces
     * recomposition. The method builds dirty from it and then either skips or rebuilds the layout.
     */
    public static final void renderSearchLayout(Function0 onClickSearch, Function0 onClickCustomerService,
            Composer parentComposer, int changed) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(-1231723372);
        // When the caller left the first field undecided (all zero), the composer compares the
        // lambda by instance: 4 marks it different, 2 marks it the same.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onClickSearch) ? 4 : 2) | changed;
        }
        // Same check for the second argument in bits 4 to 6: 32 means different, 16 means the
        // same.
        if ((changed & 0x70) == 0) {
            dirty |= composer.changedInstance(onClickCustomerService) ? 32 : 16;
        }
        // Mask 0x5b drops the "different" bits 4 and 32, so the result equals 18 (2 | 16) only
        // when both callbacks are unchanged and no forced rerun is set. For example, if only the
        // search callback changed, dirty is 4 | 16 = 20, and 20 & 0x5b = 16, so the layout is
        // rebuilt.
        if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace markers are emitted only while a composition trace is running; the matching
            // end sits at the bottom of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1231723372, dirty, -1,
                        "com.elmefen.fragment.MoreServiceSearchLayout (MoreServiceComposeView.kt:39)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Outer row fills the width and is padded with two dimension resources through the
            // bridge padding helper.
            Modifier containerModifier = DlgBridges.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F),
                    SizeExtensionKt.dimenToDp(R.dimen.i, composer, 0),
                    SizeExtensionKt.dimenToDp(R.dimen.Z, composer, 0));
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontalArrangement = arrangement.getSpaceBetween();
            Alignment.Companion alignment = Alignment.Companion;
            // Space-between pushes the search bar and the image to opposite ends, and both are
            // centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.getCenterVertically(), composer, 54);
            int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, containerModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 rowFactory = nodeCompanion.getConstructor();
            // Layout nodes may only be emitted under an Applier; otherwise invalidApplier fails
            // the composition.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new node is built from the constructor factory; on later
            // passes the node already in this slot is reused and updated by the setters below.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = composer;
            ComposeBridges.set(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            ComposeBridges.set(rowUpdater, rowLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setRowHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is remembered in the slot table and re-applied only while
            // inserting or when it differs from the stored value.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                rowUpdater.updateRememberedValue(rowHash);
                rowUpdater.apply(rowHash, setRowHash);
            }
            ComposeBridges.set(rowUpdater, rowMaterialized, nodeCompanion.getSetModifier());
            // Search bar: weight 1 with fill takes the width left after the spacer and image are
            // measured. It then gets a fixed height, a background colour in a circle shape, and
            // padding inside that background on one side only.
            Modifier searchModifier = ComposeBridges.padding(DlgBridges.background(ComposeBridges.height(RowScopeInstance.INSTANCE.weight(
                    modifierCompanion, 1.0F, true), SizeExtensionKt.dimenToDp(R.dimen.P, composer, 0)),
                    ColorResources_androidKt.colorResource(R.color.x, composer, 0), RoundedCornerShapeKt.getCircleShape()),
                    SizeExtensionKt.dimenToDp(R.dimen.Z, composer, 0), 0.0F, 0.0F, 0.0F);
            // Remembered values are read by position inside these replace groups, so the slot
            // reads below must keep this order on every recomposition, or each read would return
            // another slot's object.
            composer.startReplaceGroup(271541866);
            composer.startReplaceGroup(-2073473551);
            Object searchTimeSlot = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // getEmpty marks a slot that was never written. The timestamp starts at 0, so the
            // first tap always passes the throttle.
            if (searchTimeSlot == composerCompanion.getEmpty()) {
                searchTimeSlot = SnapshotLongStateKt.mutableLongStateOf(0L);
                composer.updateRememberedValue(searchTimeSlot);
            }
            MutableLongState lastSearchClickTime = (MutableLongState) searchTimeSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2073470763);
            Object searchSourceSlot = composer.rememberedValue();
            if (searchSourceSlot == composerCompanion.getEmpty()) {
                // A dedicated interaction source for the search bar, remembered so press state
                // survives recomposition.
                searchSourceSlot = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(searchSourceSlot);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) searchSourceSlot;
            composer.endReplaceGroup();
            // Click handler that captures lastSearchClickTime and onClickSearch; invoke adapts it
            // to Function0 by returning Unit.
            final class SearchClick extends Lambda implements Function0 {
                public SearchClick() {
                    super(0);
                }

                // ignore clicks within 500 ms of the previous one
                public final void a() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Compares against the last accepted tap only, because a rejected tap does not
                    // move the timestamp. For example, with last at 1000, a tap at 1400 gives 900
                    // < 1000 and is dropped; a tap at 1500 gives 1000 >= 1000, fires and stores
                    // 1500.
                    if (currentTimeMillis - 500 >= lastSearchClickTime.getLongValue()) {
                        onClickSearch.invoke();
                        lastSearchClickTime.setLongValue(currentTimeMillis);
                    }
                }

                @Override
                public Object invoke() {
                    a();
                    return Unit.INSTANCE;
                }
            }
            // Attaches the throttled handler and the remembered interaction source to the search
            // bar modifier.
            Modifier searchClickModifier = ComposeBridges.clickable(searchModifier, interactionSource, null, true, null,
                    null, new SearchClick());
            // Closes the outer replace group opened before the remembered slots.
            composer.endReplaceGroup();
            Alignment.Vertical verticalCenter = alignment.getCenterVertically();
            // Inner row lays out icon, spacer and hint text from the start edge, centred
            // vertically.
            MeasurePolicy searchRowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalCenter, composer, 48);
            int searchRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap searchRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier searchRowMaterialized = ComposedModifierKt.materializeModifier(composer, searchClickModifier);
            Function0 searchRowFactory = nodeCompanion.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(searchRowFactory);
            } else {
                composer.useNode();
            }
            Composer searchRowUpdater = composer;
            ComposeBridges.set(searchRowUpdater, searchRowPolicy, nodeCompanion.getSetMeasurePolicy());
            ComposeBridges.set(searchRowUpdater, searchRowLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setSearchRowHash = nodeCompanion.getSetCompositeKeyHash();
            if (searchRowUpdater.getInserting() || !Intrinsics.areEqual(searchRowUpdater.rememberedValue(), searchRowHash)) {
                searchRowUpdater.updateRememberedValue(searchRowHash);
                searchRowUpdater.apply(searchRowHash, setSearchRowHash);
            }
            ComposeBridges.set(searchRowUpdater, searchRowMaterialized, nodeCompanion.getSetModifier());
            // Search icon tinted from a colour resource, with no content description.
            DlgBridges.icon(PainterExtensionKt.searchIcon(composer, 0), null, Modifier.Companion,
                    ColorExtensionKt.toComposeColor(R.color.q, composer, 0), composer, 0);
            DlgBridges.horizontalSpacer(SizeExtensionKt.dimenToDp(R.dimen.O, composer, 0), composer, 0);
            LanguageTheme languageTheme = LanguageTheme.INSTANCE;
            // Hint text comes from the current language table and is drawn bold at a size taken
            // from a dimension resource.
            DlgBridges.text(languageTheme.getLanguageTxt(composer, 6).getHomeSearchTip(), Modifier.Companion,
                    ColorExtensionKt.toComposeColor(R.color.p, composer, 0),
                    SizeExtensionKt.dimenToSp(R.dimen.h, composer, 0), FontWeight.Companion.getBold(),
                    composer, 0);
            // Ends the search-bar node, so the spacer and image that follow are children of the
            // outer row.
            composer.endNode();
            // Gap between the search bar and the customer-service image.
            DlgBridges.horizontalSpacer(SizeExtensionKt.dimenToDp(R.dimen.u, composer, 0), composer, 0);
            Painter serviceIconPainter = PainterExtensionKt.customerService(composer, 0);
            // The service title is used as the image's content description.
            String serviceDesc = languageTheme.getLanguageTxt(composer, 6).getServiceTitle();
            ContentScale contentScale = ContentScale.Companion.getFit();
            // Same group keys and slot order as the search bar, but these are later slot
            // positions, so the service button gets its own timestamp and interaction source.
            composer.startReplaceGroup(271541866);
            composer.startReplaceGroup(-2073473551);
            Object serviceTimeSlot = composer.rememberedValue();
            if (serviceTimeSlot == composerCompanion.getEmpty()) {
                serviceTimeSlot = SnapshotLongStateKt.mutableLongStateOf(0L);
                composer.updateRememberedValue(serviceTimeSlot);
            }
            MutableLongState lastServiceClickTime = (MutableLongState) serviceTimeSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2073470763);
            Object serviceSourceSlot = composer.rememberedValue();
            if (serviceSourceSlot == composerCompanion.getEmpty()) {
                serviceSourceSlot = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(serviceSourceSlot);
            }
            MutableInteractionSource serviceInteractionSource = (MutableInteractionSource) serviceSourceSlot;
            composer.endReplaceGroup();
            // Mirror of SearchClick for onClickCustomerService, throttled by its own timestamp.
            final class CustomerServiceClick extends Lambda implements Function0 {
                public CustomerServiceClick() {
                    super(0);
                }

                // ignore clicks within 500 ms of the previous one
                public final void a() {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - 500 >= lastServiceClickTime.getLongValue()) {
                        onClickCustomerService.invoke();
                        lastServiceClickTime.setLongValue(currentTimeMillis);
                    }
                }

                @Override
                public Object invoke() {
                    a();
                    return Unit.INSTANCE;
                }
            }
            // Clickable is applied to the bare modifier, so the tap area is just the image's own
            // bounds.
            Modifier serviceClickModifier = ComposeBridges.clickable(modifierCompanion, serviceInteractionSource, null,
                    true, null, null, new CustomerServiceClick());
            composer.endReplaceGroup();
            // Image is scaled with ContentScale.Fit, so it stays inside its bounds without
            // cropping.
            ImageKt.Image(serviceIconPainter, serviceDesc, serviceClickModifier, null, contentScale, 0.0F, null, composer,
                    24584, 104);
            // Closes the outer row node opened before the search bar.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A scope is returned only when this group can be recomposed on its own; then a restart
        // lambda is stored on it.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void a(Composer nextComposer, int flags) {
                    // Re-enters with the same captured callbacks. changed | 1 sets the force bit
                    // so the rerun does not skip, and updateChangedFlags converts the saved flags
                    // for the restart.
                    MoreServiceComposeView.renderSearchLayout(onClickSearch, onClickCustomerService, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    a((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restart());
        }
    }
}
