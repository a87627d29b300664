/*
 * Shows a modal dialog holding a card whose content is a column of header, body and footer slots,
 * using the Compose convention of a Composer plus changed and defaults bitmasks. show first turns
 * each argument into a three-bit changed flag and may skip the whole call. If it does not skip, it
 * fills in defaults for arguments whose defaults bit is set. When visible is true it remembers a
 * dismiss wrapper, builds DialogProperties and emits a Dialog whose content lambda draws the card,
 * and the card's content lambda lays out the three slots. It then registers a restart lambda so
 * the runtime can call show again with the resolved arguments.
 */
package app.dialog;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import com.elmefen.R;

import compose.util.SizeExtensionKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.material3.CardKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardColors;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import compose.util.ComposeBridges;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ComposablesKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public abstract class BaseDlg {
    /**
     * In the defaults mask, bit 1 is visible, 2 is onDismiss, 4 is dismissOnBackPress, 8 is
     * dismissOnClickOutside, 16 is backgroundColor, 32 is header, 64 is body and 128 is footer. A
     * set bit replaces that argument with a default: a no-op action, true, true,
     * DlgBridges.white() or a DlgComposables lambda. For visible the bit only sets its changed
     * flag. In changed, each argument owns three bits starting at bit 1.
     */
    public static final void show(final boolean visible, Function0 onDismiss, boolean dismissOnBackPress, boolean dismissOnClickOutside,
                                  long backgroundColor, Function3 header,
                                  Function3 body, Function3 footer, Composer composer, final int changed, final int defaults) {
        // i starts from the caller's changed value, so any slot the caller already filled is kept
        // as given.
        int i = changed;
        Composer q2 = composer.startRestartGroup(-616471235);
        // Worked case for visible: if its defaults bit is set the slot becomes 6. Otherwise, if
        // the caller left mask 14 (bits 1 to 3) empty, the composer compares the value with the
        // last one and gives 4 if it changed or 2 if not.
        if ((defaults & 1) != 0) {
            i = changed | 6;
        } else if ((changed & 14) == 0) {
            i = (q2.changed(visible) ? 4 : 2) | changed;
        }
        // The next argument uses the same scheme shifted left by three bits. For onDismiss the
        // mask is 112 (14 << 3) and the results are 48, 32 or 16, which are 6, 4 or 2 shifted by
        // 3; each later argument shifts three bits further.
        if ((defaults & 2) != 0) {
            i |= 48;
        } else if ((changed & 112) == 0) {
            i |= q2.changed(onDismiss) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            i |= 384;
        } else if ((changed & 896) == 0) {
            i |= q2.changed(dismissOnBackPress) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            i |= 3072;
        } else if ((changed & 7168) == 0) {
            i |= q2.changed(dismissOnClickOutside) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            i |= 24576;
        } else if ((changed & 57344) == 0) {
            i |= q2.changed(backgroundColor) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            i |= 196608;
        } else if ((458752 & changed) == 0) {
            i |= q2.changed(header) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            i |= 1572864;
        } else if ((3670016 & changed) == 0) {
            i |= q2.changed(body) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            i |= 12582912;
        } else if ((changed & 29360128) == 0) {
            i |= q2.changed(footer) ? 8388608 : 4194304;
        }
        // These hold the arguments after defaults are resolved; the restart lambda at the end
        // captures them.
        Function0 dismissAction;
        Function3 header2;
        Function3 body2;
        Function3 footer2;
        // Skip the dialog when no argument changed since the last composition.
        if ((i & 0x16db6db) == 4793490 && q2.getSkipping()) {
            // On a skip the previous output stays in place and the arguments pass through
            // unchanged, so the restart lambda still captures the caller's values.
            q2.skipToGroupEnd();
            dismissAction = onDismiss;
            header2 = header;
            footer2 = footer;
            body2 = body;
        } else {
            // Defaults are substituted only on the path that composes, and in the same bit order
            // as the flag checks above.
            if ((defaults & 2) != 0) {
                dismissAction = EmptyAction.instance;
            } else {
                dismissAction = onDismiss;
            }
            if ((defaults & 4) != 0) {
                dismissOnBackPress = true;
            }
            if ((defaults & 8) != 0) {
                dismissOnClickOutside = true;
            }
            if ((defaults & 16) != 0) {
                backgroundColor = DlgBridges.white();
            }
            if ((defaults & 32) != 0) {
                header2 = DlgComposables.instance.getLambda1();
            } else {
                header2 = header;
            }
            if ((defaults & 64) != 0) {
                body2 = DlgComposables.instance.getLambda2();
            } else {
                body2 = body;
            }
            if ((defaults & 128) != 0) {
                footer2 = DlgComposables.instance.getLambda3();
            } else {
                footer2 = footer;
            }
            // Tracing runs only while a trace is active, and each traceEventStart here is matched
            // by the traceEventEnd after the visible branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-616471235, i, -1, "com.elmefen.view.dlg.BaseDlg (BaseDlg.kt:36)");
            }
            // When visible is false nothing is emitted inside this group, so a dialog shown in an
            // earlier pass leaves the composition.
            if (visible) {
                // The replace group scopes the remembered dismiss wrapper to the visible branch,
                // and it is closed before the Dialog is emitted.
                q2.startReplaceGroup(-640286109);
                // The wrapper is rebuilt only when onDismiss's slot reads 32 (changed) or nothing
                // has been remembered yet. When the slot reads 16 or 48, the wrapper remembered in
                // an earlier pass is reused.
                boolean dismissChanged = (i & 112) == 32;
                Object f = q2.rememberedValue();
                if (dismissChanged || f == Composer.Companion.getEmpty()) {
                    final Function0 function02 = dismissAction;
                    // Forwards to the captured onDismiss and returns Unit, giving the Dialog a
                    // remembered Function0 instead of a new one on each pass.
                    final class DismissAction extends Lambda implements Function0 {
                        DismissAction() {
                            super(0);
                        }

                        public final void invokeDismiss() {
                            function02.invoke();
                        }

                        @Override
                        public Object invoke() {
                            invokeDismiss();
                            return Unit.INSTANCE;
                        }
                    }
                    f = new DismissAction();
                    q2.updateRememberedValue(f);
                }
                Function0 onDismissRequest = (Function0) f;
                q2.endReplaceGroup();
                // Back presses and taps outside the dialog trigger onDismissRequest according to
                // these two flags, and both default to true.
                DialogProperties properties = new DialogProperties(dismissOnBackPress, dismissOnClickOutside, false);
                // Copied into finals so the nested content lambdas can capture the resolved
                // values.
                final long color = backgroundColor;
                final Function3 header3 = header2;
                final Function3 body3 = body2;
                final Function3 footer3 = footer2;
                final class DialogContent extends Lambda implements Function2 {
                    DialogContent() {
                        super(2);
                    }

                    public final void draw(Composer composer2, int changed2) {
                        // The dialog content skips when its flags read 2 under mask 11 and the
                        // composer allows skipping; otherwise it redraws the card.
                        if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1260802449, changed2, -1, "com.elmefen.view.dlg.BaseDlg.<anonymous> (BaseDlg.kt:46)");
                        }
                        // The card takes 80% of the available width and wraps its content height,
                        // centred vertically.
                        Modifier cardModifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 0.8f), Alignment.Companion.getCenterVertically(), false);
                        // The corner radius comes from R.dimen.Z and the elevation from R.dimen.t,
                        // both converted to dp through the current composer before DlgBridges
                        // builds the shape and elevation.
                        RoundedCornerShape shape = DlgBridges.roundedCornerShape(SizeExtensionKt.dimenToDp(R.dimen.Z, composer2, 0));
                        CardDefaults cardDefaults = CardDefaults.INSTANCE;
                        float elevation = SizeExtensionKt.dimenToDp(R.dimen.t, composer2, 0);
                        int stable = CardDefaults.$stable;
                        CardElevation cardElevation = DlgBridges.cardElevation(elevation, composer2, 0);
                        // Emits one layout node that fills the card's width, using a column
                        // measure policy with top arrangement and start alignment. It then invokes
                        // header, body and footer inside that node, so their call order is their
                        // top-to-bottom order on screen.
                        final class CardContent extends Lambda implements Function3 {
                            CardContent() {
                                super(3);
                            }

                            public final void drawContent(ColumnScope $this$Card, Composer composer3, int changed4) {
                                Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                                if ((changed4 & 81) == 16 && composer3.getSkipping()) {
                                    composer3.skipToGroupEnd();
                                    return;
                                }
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(350969441, changed4, -1, "com.elmefen.view.dlg.BaseDlg.<anonymous>.<anonymous> (BaseDlg.kt:54)");
                                }
                                Modifier columnModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                                Function3 function3 = header3;
                                Function3 function32 = body3;
                                Function3 function33 = footer3;
                                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
                                int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                                CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                                Modifier materialized = ComposedModifierKt.materializeModifier(composer3, columnModifier);
                                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                                Function0 constructor = nodeCompanion.getConstructor();
                                if (!(composer3.getApplier() instanceof Applier)) {
                                    ComposablesKt.invalidApplier();
                                }
                                // A new node is created only while the composer is inserting; on
                                // recomposition the existing node is reused and only its
                                // properties are updated below.
                                composer3.startReusableNode();
                                if (composer3.getInserting()) {
                                    composer3.createNode(constructor);
                                } else {
                                    composer3.useNode();
                                }
                                Composer updater = composer3;
                                ComposeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                                ComposeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                                Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
                                // The composite key hash is written to the node only on insertion
                                // or when it differs from the remembered value, which avoids
                                // redundant updates.
                                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                                    updater.updateRememberedValue(Integer.valueOf(keyHash));
                                    updater.apply(Integer.valueOf(keyHash), setKeyHash);
                                }
                                ComposeBridges.set(updater, materialized, nodeCompanion.getSetModifier());
                                ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;
                                // Each slot gets flag 6 and the same ColumnScope instance. All
                                // three calls sit between startReusableNode and endNode, so
                                // whatever they emit becomes children of this node.
                                function3.invoke(scope, composer3, 6);
                                function32.invoke(scope, composer3, 6);
                                function33.invoke(scope, composer3, 6);
                                composer3.endNode();
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }

                            @Override
                            public Object invoke(Object o, Object o1, Object o2) {
                                drawContent((ColumnScope) o, (Composer) o1, ((Number) o2).intValue());
                                return Unit.INSTANCE;
                            }
                        }
                        // Card colours are built from backgroundColor through
                        // DlgBridges.cardColors. The content lambda is remembered under key
                        // 350969441, so recomposition reuses the same instance.
                        CardKt.Card(cardModifier, shape, DlgBridges.cardColors(color, composer2, 0), cardElevation, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(350969441, true, new CardContent(), composer2, 54), composer2, 196614, 16);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        draw((Composer) o, ((Number) o1).intValue());
                        return Unit.INSTANCE;
                    }
                }
                // Dialog receives the remembered dismiss wrapper, the properties and a content
                // lambda remembered under key -1260802449.
                AndroidDialog_androidKt.Dialog(onDismissRequest, properties, (Function2) ComposableLambdaKt.rememberComposableLambda(-1260802449, true, new DialogContent(), q2, 54), q2, 384, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When endRestartGroup returns null there is no scope to update, so no restart lambda is
        // registered.
        ScopeUpdateScope scope = q2.endRestartGroup();
        if (scope != null) {
            final Function0 onDismiss2 = dismissAction;
            final boolean dismissOnBackPress2 = dismissOnBackPress;
            final boolean dismissOnClickOutside2 = dismissOnClickOutside;
            final long backgroundColor2 = backgroundColor;
            final Function3 header4 = header2;
            final Function3 body4 = body2;
            final Function3 footer4 = footer2;
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void reShow(Composer composer2, int changed2) {
                    // Re-enters show with the resolved arguments and the original defaults mask,
                    // setting bit 0 of changed before updateChangedFlags. The skip test at the top
                    // masks bit 0 and expects it clear, so a call that keeps that bit set draws
                    // instead of skipping.
                    BaseDlg.show(visible, onDismiss2, dismissOnBackPress2, dismissOnClickOutside2, backgroundColor2, header4, body4, footer4, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    reShow((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restart());
        }
    }
}
