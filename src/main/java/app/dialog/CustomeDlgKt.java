/*
 * Builds three Compose dialogs by passing BaseDlg.show a visibility flag, a remembered dismiss
 * wrapper, a body lambda and a button-row lambda. showDoNotWillDlg composes its own body: an icon,
 * a bold message and a text field whose text lives in remembered state. Its confirm button hands
 * that text to onConfirm. showOldAgeDlg and showWillDlg take their bodies from
 * CustomeDlgSingletons and differ only in their button labels. Every button row is a top divider
 * over two equal-weight boxes split by a vertical divider, and each tap goes through a 500 ms
 * throttle with its own remembered last-click time.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.elmefen.R;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import compose.util.ColorExtensionKt;
import compose.util.ComposeBridges;
import compose.util.SizeExtensionKt;

import textfield.CustomTextFieldKt;

import kotlin.Unit;



import app.util.LanguageTheme;
import app.util.PainterExtensionKt;

import kotlin.jvm.internal.Intrinsics;


/**
 * Holds only static composable entry points; the class is abstract, so it cannot be created with
 * new. Each function takes the composer and two bit masks as trailing arguments.
 */
public abstract class CustomeDlgKt {

    /**
     * Dialog with an icon, a message and a text input; the confirm button passes the entered text to onConfirm.
     * The entered text is cleared while the dialog is hidden.
     */
    public static final void showDoNotWillDlg(boolean visible, Function0 onDismiss, Function1 onConfirm, Function1 closeKeyBoard,
                                              Composer $composer, int $changed, int $default) {
        // Starts from the caller's change mask, where bit 0 stands apart and each parameter owns a
        // three-bit group above it: visible at 14, onDismiss at 112, onConfirm at 896 and
        // closeKeyBoard at 7168. Each block below fills a group the caller left at zero by asking
        // the composer whether the argument differs from the one recorded at the last composition.
        int $dirty = $changed;
        // checkNotNullParameter throws on a null argument. onConfirm is not checked: when bit 4 of
        // $default is set, the value passed for it is replaced by NoOpStringConsumer before use.
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(closeKeyBoard, "closeKeyBoard");
        // Opens a restart group under this fixed key. endRestartGroup, placed after the if/else,
        // closes it on both the skip path and the compose path, so the two calls must stay paired.
        Composer restartComposer = $composer.startRestartGroup(-1160912959);
        // An omitted argument ($default bit set) gets group value 6. Otherwise, a group the caller
        // left at 0 gets 4 when changed(visible) reports a difference and 2 when it does not. The
        // same pattern repeats for the later parameters, shifted three bits each time: 48/32/16,
        // 384/256/128 and 3072/2048/1024.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = (restartComposer.changed(visible) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= restartComposer.changedInstance(onDismiss) ? 32 : 16;
        }
        // The default bit is kept because the substitution happens later, inside the compose
        // branch. confirmAction holds the argument exactly as passed in all three branches, so a
        // skipped call hands the restart lambda the original value.
        int onConfirmDefault = $default & 4;
        Function1 confirmAction;
        if (onConfirmDefault != 0) {
            $dirty |= 384;
            confirmAction = onConfirm;
        } else if (($changed & 896) == 0) {
            confirmAction = onConfirm;
            $dirty |= restartComposer.changedInstance(onConfirm) ? 256 : 128;
        } else {
            confirmAction = onConfirm;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= restartComposer.changedInstance(closeKeyBoard) ? 2048 : 1024;
        }
        // The mask keeps bit 0 plus the lowest and highest bit of each group. Since 1170 =
        // 2+16+128+1024, skipping needs every group's lowest bit set and highest bit clear. Values
        // 2 and 6 pass and 4 fails, so one changed argument, such as visible going from false to
        // true, forces the body to run. getSkipping must also allow the skip.
        if (($dirty & 5851) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The substitution happens only on this path, so here both the button row and the
            // restart lambda receive a callable value instead of the one passed.
            if (onConfirmDefault != 0) {
                confirmAction = NoOpStringConsumer.INSTANCE;
            }
            // Tracing runs only while a composition trace is active. This start is matched by the
            // traceEventEnd after BaseDlg.show, and both must stay inside the same branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1160912959, $dirty, -1, "com.elmefen.view.dlg.DoNotWillDlg (CustomeDlg.kt:205)");
            }
            // Remembers one MutableState at this position, created once with the empty string and
            // structural equality, so writing an equal string does not invalidate its readers. The
            // body, the field's setter and the confirm button all use this one object. Remembered
            // slots are found by call order, so moving this block changes which slot it reads.
            restartComposer.startReplaceGroup(-1484360571);
            Object cachedText = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (cachedText == composerCompanion.getEmpty()) {
                cachedText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(cachedText);
            }
            MutableState inputText = (MutableState) cachedText;
            restartComposer.endReplaceGroup();
            // The reset runs on every composition while hidden, so the field starts empty each
            // time the dialog is shown again. While the dialog is visible, the typed text survives
            // recomposition.
            if (!visible) {
                inputText.setValue("");
            }
            // ($dirty & 112) == 32 holds only when onDismiss was judged different; the wrapper is
            // then rebuilt. Otherwise the stored wrapper is reused, so BaseDlg receives the
            // identical function object across recompositions while the callback stays the same.
            restartComposer.startReplaceGroup(-1484353463);
            boolean onDismissChanged = ($dirty & 112) == 32;
            Object cachedDismiss = restartComposer.rememberedValue();
            if (onDismissChanged || cachedDismiss == composerCompanion.getEmpty()) {
                // Captures onDismiss from the enclosing call and forwards each invocation to it,
                // returning Unit as Function0 requires.
                final class DoNotWillDismissLambda extends Lambda implements Function0 {
                    DoNotWillDismissLambda() {
                        super(0);
                    }

                    public final void invokeDismiss() {
                        onDismiss.invoke();
                    }

                    @Override
                    public Object invoke() {
                        invokeDismiss();
                        return Unit.INSTANCE;
                    }
                }
                cachedDismiss = new DoNotWillDismissLambda();
                restartComposer.updateRememberedValue(cachedDismiss);
            }
            Function0 dismissAction = (Function0) cachedDismiss;
            restartComposer.endReplaceGroup();
            // Body handed to BaseDlg: a full-width padded column, centred horizontally. It holds,
            // in order, the icon, the bold message, a spacer, the text field and a closing spacer,
            // and it reads closeKeyBoard and inputText captured from showDoNotWillDlg.
            final class DoNotWillContent extends Lambda implements Function3 {
                DoNotWillContent() {
                    super(3);
                }

                public final void invoke(ColumnScope baseDlg, Composer composer, int changed) {
                    Intrinsics.checkNotNullParameter(baseDlg, "$this$BaseDlg");
                    // Skips the whole body when the masked change flags equal 16 and the composer
                    // allows skipping; otherwise every child below is composed again.
                    if ((changed & 81) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1243053490, changed, -1, "com.elmefen.view.dlg.DoNotWillDlg.<anonymous> (CustomeDlg.kt:218)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    // Fills the width first, then applies padding through DlgBridges.padding,
                    // using a size converted by dimenToDp.
                    Modifier columnModifier = DlgBridges.padding(SizeKt.fillMaxWidth(modifier, 1.0f),
                            SizeExtensionKt.dimenToDp(R.dimen.k, composer, 0), 0.0f, 2, null);
                    Alignment.Companion alignment = Alignment.Companion;
                    Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
                    Function1 onCloseKeyBoard = closeKeyBoard;
                    MutableState text = inputText;
                    // Children stack from the top and are centred horizontally. The policy is
                    // obtained before the node is emitted because it is written into that node
                    // below.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                    // The steps up to composer.endNode emit one layout node by hand. They read the
                    // current key hash, the locals and the materialized modifier, create the node
                    // on first insertion or reuse the existing one, then write the measure policy,
                    // locals, key hash and modifier. Everything composed before endNode becomes a
                    // child of this node, so the column's children must stay between
                    // startReusableNode and endNode.
                    int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                    Function0 constructor = uiNode.getConstructor();
                    // Emitting a UI node needs an Applier on the composer; invalidApplier is
                    // called when there is none.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // getInserting is true on the first composition at this position, when the
                    // node is built with the constructor; later compositions reuse the node
                    // already in the tree.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = composer;
                    ComposeBridges.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
                    ComposeBridges.set(updater, locals, uiNode.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when it differs from the
                    // remembered copy, so recompositions do not re-apply an unchanged value.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                        updater.updateRememberedValue(keyHash);
                        updater.apply(keyHash, setKeyHash);
                    }
                    ComposeBridges.set(updater, materialized, uiNode.getSetModifier());
                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                    // The painter comes from willNotIcon and the content description from
                    // LanguageTheme's getUnWillingTitle, so accessibility services announce a
                    // localized title.
                    Painter icon = PainterExtensionKt.willNotIcon(composer, 0);
                    LanguageTheme languageTheme = LanguageTheme.INSTANCE;
                    String iconDescription = languageTheme.getLanguageTxt(composer, 6).getUnWillingTitle();
                    ContentScale contentScale = ContentScale.Companion.getFit();
                    // The image is sized and then centred inside the column through
                    // columnScope.align, then padded through DlgBridges.padding. ContentScale.Fit
                    // scales the painter to fit inside those bounds without cropping.
                    ImageKt.Image(icon, iconDescription,
                            DlgBridges.padding(columnScope.align(ComposeBridges.size(modifier, SizeExtensionKt.dimenToDp(R.dimen.f, composer, 0)),
                                    alignment.getCenterHorizontally()), 0.0f, SizeExtensionKt.dimenToDp(R.dimen.k, composer, 0), 1, null),
                            null, contentScale, 0.0f, null, composer, 24584, 104);
                    // The message uses LanguageTheme's getFeedbackTitle in bold, with a size from
                    // dimenToSp and a colour from toComposeColor. The text follows the language
                    // setting.
                    String message = languageTheme.getLanguageTxt(composer, 6).getFeedbackTitle();
                    long messageSize = SizeExtensionKt.dimenToSp(R.dimen.i, composer, 0);
                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    DlgBridges.text(message, Modifier.Companion, ColorExtensionKt.toComposeColor(R.color.b, composer, 0), messageSize, fontWeight, composer, 0);
                    DlgBridges.verticalSpacer(SizeExtensionKt.dimenToDp(R.dimen.k, composer, 0), composer, 0);
                    // Remembered with no key, so one InputTextSetter bound to inputText is created
                    // on first composition and reused afterwards. Because inputText is also
                    // remembered only once, the setter and the state stay paired at this position.
                    composer.startReplaceGroup(-431503646);
                    Object cachedSetter = composer.rememberedValue();
                    if (cachedSetter == Composer.Companion.getEmpty()) {
                        cachedSetter = new InputTextSetter(text);
                        composer.updateRememberedValue(cachedSetter);
                    }
                    Function1 onValueChange = (Function1) cachedSetter;
                    composer.endReplaceGroup();
                    // Field background: full width, a fixed height from dimenToDp, a colour from
                    // toComposeColor, and a rounded shape whose corner radius is another dimenToDp
                    // value.
                    Modifier inputModifier = DlgBridges.background(ComposeBridges.height(SizeKt.fillMaxWidth(modifier,
                            1.0f), SizeExtensionKt.dimenToDp(R.dimen.j0, composer, 0)), ColorExtensionKt.toComposeColor(R.color.x, composer, 0),
                            DlgBridges.roundedCornerShape(SizeExtensionKt.dimenToDp(R.dimen.O, composer, 0)));
                    String hint = languageTheme.getLanguageTxt(composer, 6).getHintAdviseTitle();
                    int inputColor = R.color.F;
                    // onValueChange writes into inputText, closeKeyBoard is passed through to the
                    // field unchanged, and the hint comes from LanguageTheme's getHintAdviseTitle.
                    CustomTextFieldKt.CustomTextField(onValueChange, null, inputModifier, hint, false, true, 0, 0, inputColor, inputColor, null, null, onCloseKeyBoard, composer, 221190, 0, 3266);
                    DlgBridges.verticalSpacer(SizeExtensionKt.dimenToDp(R.dimen.y, composer, 0), composer, 0);
                    // Closes the column node, so the spacer above is its last child.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer, Object changed) {
                    invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The key equals the one the body traces with. rememberComposableLambda keeps a single
            // lambda object at this position, so BaseDlg receives a stable reference.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1243053490, true, new DoNotWillContent(), restartComposer, 54);
            // confirmAction is assigned in several branches, so it is not effectively final. This
            // single-assignment copy lets the local class below capture it.
            Function1 buttonsConfirm = confirmAction;
            // Button row handed to BaseDlg: a horizontal divider, then a fixed-height row with the
            // cancel box, a vertical divider and the confirm box. Cancel runs onDismiss; confirm
            // runs onConfirm with the current text. Both are throttled.
            final class DoNotWillButtons extends Lambda implements Function3 {
                DoNotWillButtons() {
                    super(3);
                }

                public final void invoke(ColumnScope baseDlg, Composer composer, int changed) {
                    Intrinsics.checkNotNullParameter(baseDlg, "$this$BaseDlg");
                    if ((changed & 81) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-769534547, changed, -1, "com.elmefen.view.dlg.DoNotWillDlg.<anonymous> (CustomeDlg.kt:264)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    // The divider is emitted before the row as its sibling, not inside it, so in
                    // the enclosing column it appears above the buttons.
                    DlgBridges.horizontalDivider(SizeKt.fillMaxWidth(modifier, 1.0f), SizeExtensionKt.dimenToDp(R.dimen.a, composer, 0),
                            ColorExtensionKt.toComposeColor(R.color.s, composer, 0), composer, 6, 0);
                    // Full width with a fixed height from dimenToDp; the two boxes fill that
                    // height through fillMaxHeight.
                    Modifier rowModifier = ComposeBridges.height(SizeKt.fillMaxWidth(modifier,
                            1.0f), SizeExtensionKt.dimenToDp(R.dimen.X, composer, 0));
                    Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getCenter();
                    Alignment.Companion alignment = Alignment.Companion;
                    Alignment.Vertical centerVertically = alignment.getCenterVertically();
                    Function0 cancelAction = onDismiss;
                    Function1 confirm = buttonsConfirm;
                    MutableState text = inputText;
                    // Centres children on both axes. The row node is then emitted by the same
                    // create-or-reuse steps as the body's column.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, centerVertically, composer, 54);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                    Function0 rowConstructor = uiNode.getConstructor();
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer rowUpdater = composer;
                    ComposeBridges.set(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
                    ComposeBridges.set(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
                    Function2 rowSetKeyHash = uiNode.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        rowUpdater.updateRememberedValue(rowKeyHash);
                        rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                    }
                    ComposeBridges.set(rowUpdater, rowMaterialized, uiNode.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // Weight 1 with fill true on both boxes gives each half of the width left over
                    // after the unweighted divider. For example, a 300-unit row with a 1-unit
                    // divider leaves 149.5 units for each box.
                    Modifier leftModifier = SizeKt.fillMaxHeight(rowScope.weight(modifier, 1.0f, true), 1.0f);
                    // Two nested replace groups hold the remembered last-click time and the
                    // interaction source. The outer group closes only after the clickable modifier
                    // is built, so each start here needs its matching endReplaceGroup, in the same
                    // order.
                    composer.startReplaceGroup(271541866);
                    composer.startReplaceGroup(-2073473551);
                    Object cachedLeftTime = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    // The last-click time starts at 0, so the first tap always passes the throttle
                    // test: the current time in milliseconds minus 500 is far above 0.
                    if (cachedLeftTime == composerCompanion.getEmpty()) {
                        cachedLeftTime = SnapshotLongStateKt.mutableLongStateOf(0L);
                        composer.updateRememberedValue(cachedLeftTime);
                    }
                    MutableLongState leftLastClick = (MutableLongState) cachedLeftTime;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2073470763);
                    // One MutableInteractionSource per box, kept across recompositions and handed
                    // to clickable, so every tap on this box goes through the same source.
                    Object cachedLeftSource = composer.rememberedValue();
                    if (cachedLeftSource == composerCompanion.getEmpty()) {
                        cachedLeftSource = InteractionSourceKt.MutableInteractionSource();
                        composer.updateRememberedValue(cachedLeftSource);
                    }
                    MutableInteractionSource leftInteraction = (MutableInteractionSource) cachedLeftSource;
                    composer.endReplaceGroup();
                    // A new ThrottledCancelAction is built on each composition and carries the
                    // latest onDismiss. It shares the remembered leftLastClick, so the 500 ms
                    // window still spans recompositions. The true argument keeps the click
                    // enabled.
                    Modifier leftClickable = ComposeBridges.clickable(leftModifier, leftInteraction, null, true, null, null,
                            new ThrottledCancelAction(500, leftLastClick, cancelAction));
                    composer.endReplaceGroup();
                    // The box centres its single text child. Because leftClickable is materialized
                    // onto a box that fills the row height and its weighted width, a tap anywhere
                    // in that area counts.
                    MeasurePolicy leftBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                    int leftKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
                    Modifier leftMaterialized = ComposedModifierKt.materializeModifier(composer, leftClickable);
                    Function0 leftConstructor = uiNode.getConstructor();
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(leftConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer leftUpdater = composer;
                    ComposeBridges.set(leftUpdater, leftBoxPolicy, uiNode.getSetMeasurePolicy());
                    ComposeBridges.set(leftUpdater, leftLocals, uiNode.getSetResolvedCompositionLocals());
                    Function2 leftSetKeyHash = uiNode.getSetCompositeKeyHash();
                    if (leftUpdater.getInserting() || !Intrinsics.areEqual(leftUpdater.rememberedValue(), leftKeyHash)) {
                        leftUpdater.updateRememberedValue(leftKeyHash);
                        leftUpdater.apply(leftKeyHash, leftSetKeyHash);
                    }
                    ComposeBridges.set(leftUpdater, leftMaterialized, uiNode.getSetModifier());
                    androidx.compose.foundation.layout.BoxScopeInstance leftBoxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    LanguageTheme languageTheme = LanguageTheme.INSTANCE;
                    // The cancel label comes from LanguageTheme's getNoFeedbackBtnTitle, in bold,
                    // sized by dimenToSp. Its colour comes from a different toComposeColor
                    // argument than the confirm label's.
                    String cancelText = languageTheme.getLanguageTxt(composer, 6).getNoFeedbackBtnTitle();
                    long cancelSize = SizeExtensionKt.dimenToSp(R.dimen.n, composer, 0);
                    FontWeight.Companion weights = FontWeight.Companion;
                    FontWeight cancelWeight = FontWeight.Companion.getBold();
                    DlgBridges.text(cancelText, Modifier.Companion, ColorExtensionKt.toComposeColor(R.color.a, composer, 0), cancelSize, cancelWeight, composer, 0);
                    // Closes the left box, so the vertical divider below becomes the row's second
                    // child.
                    composer.endNode();
                    // Height and thickness are both dimenToDp values, and the colour matches the
                    // top divider's.
                    DlgBridges.verticalDivider(ComposeBridges.height(modifier, SizeExtensionKt.dimenToDp(R.dimen.Y, composer, 0)),
                            SizeExtensionKt.dimenToDp(R.dimen.a, composer, 0), ColorExtensionKt.toComposeColor(R.color.s, composer, 0), composer, 0, 0);
                    Modifier rightModifier = SizeKt.fillMaxHeight(rowScope.weight(modifier, 1.0f, true),
                            1.0f);
                    // Reuses the left button's group keys; the composer tells the two apart by
                    // position. The right button therefore gets its own last-click time, and a
                    // cancel tap does not block a confirm tap 100 ms later.
                    composer.startReplaceGroup(271541866);
                    composer.startReplaceGroup(-2073473551);
                    Object cachedRightTime = composer.rememberedValue();
                    if (cachedRightTime == composerCompanion.getEmpty()) {
                        cachedRightTime = SnapshotLongStateKt.mutableLongStateOf(0L);
                        composer.updateRememberedValue(cachedRightTime);
                    }
                    MutableLongState rightLastClick = (MutableLongState) cachedRightTime;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2073470763);
                    Object cachedRightSource = composer.rememberedValue();
                    if (cachedRightSource == composerCompanion.getEmpty()) {
                        cachedRightSource = InteractionSourceKt.MutableInteractionSource();
                        composer.updateRememberedValue(cachedRightSource);
                    }
                    MutableInteractionSource rightInteraction = (MutableInteractionSource) cachedRightSource;
                    composer.endReplaceGroup();
                    // ThrottledConfirmAction reads inputText when the tap is accepted, so
                    // onConfirm gets the text at that moment rather than the text from the last
                    // composition. A confirm right after typing therefore sends the latest value.
                    Modifier rightClickable = ComposeBridges.clickable(rightModifier, rightInteraction, null, true, null, null,
                            new ThrottledConfirmAction(500, rightLastClick, confirm, text));
                    composer.endReplaceGroup();
                    MeasurePolicy rightBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                    int rightKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rightLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rightMaterialized = ComposedModifierKt.materializeModifier(composer, rightClickable);
                    Function0 rightConstructor = uiNode.getConstructor();
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rightConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer rightUpdater = composer;
                    ComposeBridges.set(rightUpdater, rightBoxPolicy, uiNode.getSetMeasurePolicy());
                    ComposeBridges.set(rightUpdater, rightLocals, uiNode.getSetResolvedCompositionLocals());
                    Function2 rightSetKeyHash = uiNode.getSetCompositeKeyHash();
                    if (rightUpdater.getInserting() || !Intrinsics.areEqual(rightUpdater.rememberedValue(), rightKeyHash)) {
                        rightUpdater.updateRememberedValue(rightKeyHash);
                        rightUpdater.apply(rightKeyHash, rightSetKeyHash);
                    }
                    ComposeBridges.set(rightUpdater, rightMaterialized, uiNode.getSetModifier());
                    String confirmText = languageTheme.getLanguageTxt(composer, 6).getConfirmBtnTitle();
                    long confirmSize = SizeExtensionKt.dimenToSp(R.dimen.n, composer, 0);
                    FontWeight confirmWeight = FontWeight.Companion.getBold();
                    DlgBridges.text(confirmText, Modifier.Companion, ColorExtensionKt.toComposeColor(R.color.H, composer, 0), confirmSize, confirmWeight, composer, 0);
                    // This endNode closes the right box, and the next one closes the row; removing
                    // either would leave later nodes nested under the wrong parent.
                    composer.endNode();
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer, Object changed) {
                    invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Only visible's change bits are taken from $dirty (mask 14); the rest of that flag
            // argument is fixed. The body and the buttons are both passed as remembered composable
            // lambdas.
            BaseDlg.show(visible, dismissAction, false, false, 0L, null, content, ComposableLambdaKt.rememberComposableLambda(-769534547, true, new DoNotWillButtons(), restartComposer, 54), restartComposer,
                    $dirty & 14 | 14159232, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when this group needs no restart. Otherwise the lambda
        // registered below calls this function again with the same arguments.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Final copy for capture. It holds NoOpStringConsumer when the body ran with a
            // defaulted onConfirm, and the passed value when the body was skipped.
            Function1 restartConfirm = confirmAction;
            final class DoNotWillRestart extends Lambda implements Function2 {
                DoNotWillRestart() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    // Uses the original $changed and $default, not $dirty. Bit 0 is ORed in before
                    // updateChangedFlags adjusts the mask for the restart.
                    CustomeDlgKt.showDoNotWillDlg(visible, onDismiss, restartConfirm, closeKeyBoard, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new DoNotWillRestart());
        }
    }

    /**
     * Dialog with fixed cancel and confirm buttons below the shared content.
     */
    public static final void showOldAgeDlg(boolean visible, Function0 onDismiss, Function0 onConfirm,
                                           Composer $composer, int $changed, int $default) {
        // Same flag scheme as showDoNotWillDlg, but with three parameters: visible at 14,
        // onDismiss at 112 and onConfirm at 896.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer restartComposer = $composer.startRestartGroup(1105827785);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = (restartComposer.changed(visible) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= restartComposer.changedInstance(onDismiss) ? 32 : 16;
        }
        // A set bit 4 makes the compose branch use EmptyAction.instance; until then the passed
        // value is kept as is in every branch.
        int onConfirmDefault = $default & 4;
        Function0 confirmAction;
        if (onConfirmDefault != 0) {
            $dirty |= 384;
            confirmAction = onConfirm;
        } else if (($changed & 896) == 0) {
            confirmAction = onConfirm;
            $dirty |= restartComposer.changedInstance(onConfirm) ? 256 : 128;
        } else {
            confirmAction = onConfirm;
        }
        // 731 keeps bit 0 and the lowest and highest bit of the three groups. Since 146 =
        // 2+16+128, skipping needs every argument reported with value 2 or 6, and getSkipping must
        // be true.
        if (($dirty & 731) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (onConfirmDefault != 0) {
                // The no-argument default is EmptyAction.instance, applied only when the body
                // runs.
                confirmAction = EmptyAction.instance;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1105827785, $dirty, -1, "com.elmefen.view.dlg.OldAgeDlg (CustomeDlg.kt:50)");
            }
            restartComposer.startReplaceGroup(-1428066583);
            // Same caching as in showDoNotWillDlg: the dismiss wrapper is rebuilt only when
            // onDismiss is marked different (32) or nothing is stored yet.
            boolean onDismissChanged = ($dirty & 112) == 32;
            Object cachedDismiss = restartComposer.rememberedValue();
            if (onDismissChanged || cachedDismiss == Composer.Companion.getEmpty()) {
                final class DismissLambda extends Lambda implements Function0 {
                    DismissLambda() {
                        super(0);
                    }

                    public final void invokeDismiss() {
                        onDismiss.invoke();
                    }

                    @Override
                    public Object invoke() {
                        invokeDismiss();
                        return Unit.INSTANCE;
                    }
                }
                cachedDismiss = new DismissLambda();
                restartComposer.updateRememberedValue(cachedDismiss);
            }
            Function0 dismissAction = (Function0) cachedDismiss;
            restartComposer.endReplaceGroup();
            // The body comes from CustomeDlgSingletons instead of being built here, so this dialog
            // keeps no text state and its confirm callback takes no argument.
            Function3 content = CustomeDlgSingletons.INSTANCE.oldAgeContent();
            Function0 buttonsConfirm = confirmAction;
            // Despite being named as a body, this lambda builds the button row: a divider, then
            // the cancel box, a vertical divider and the confirm box, laid out as in
            // showDoNotWillDlg.
            final class BodyLambda extends Lambda implements Function3 {
                BodyLambda() {
                    super(3);
                }

                public final void invoke(ColumnScope baseDlg, Composer composer, int changed) {
                    Intrinsics.checkNotNullParameter(baseDlg, "$this$BaseDlg");
                    if ((changed & 81) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(406876765, changed, -1, "com.elmefen.view.dlg.OldAgeDlg.<anonymous> (CustomeDlg.kt:67)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    DlgBridges.horizontalDivider(SizeKt.fillMaxWidth(modifier, 1.0f), SizeExtensionKt.dimenToDp(R.dimen.a, composer, 0),
                            ColorExtensionKt.toComposeColor(R.color.s, composer, 0), composer, 6, 0);
                    Modifier rowModifier = ComposeBridges.height(SizeKt.fillMaxWidth(modifier,
                            1.0f), SizeExtensionKt.dimenToDp(R.dimen.X, composer, 0));
                    Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getCenter();
                    Alignment.Companion alignment = Alignment.Companion;
                    Alignment.Vertical centerVertically = alignment.getCenterVertically();
                    Function0 cancelAction = onDismiss;
                    Function0 confirm = buttonsConfirm;
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, centerVertically, composer, 54);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                    Function0 rowConstructor = uiNode.getConstructor();
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer rowUpdater = composer;
                    ComposeBridges.set(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
                    ComposeBridges.set(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
                    Function2 rowSetKeyHash = uiNode.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        rowUpdater.updateRememberedValue(rowKeyHash);
                        rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                    }
                    ComposeBridges.set(rowUpdater, rowMaterialized, uiNode.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // Both boxes take weight 1 with fill, splitting the space left after the
                    // vertical divider equally.
                    Modifier leftModifier = SizeKt.fillMaxHeight(rowScope.weight(modifier, 1.0f, true), 1.0f);
                    composer.startReplaceGroup(271541866);
                    composer.startReplaceGroup(-2073473551);
                    Object cachedLeftTime = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (cachedLeftTime == composerCompanion.getEmpty()) {
                        cachedLeftTime = SnapshotLongStateKt.mutableLongStateOf(0L);
                        composer.updateRememberedValue(cachedLeftTime);
                    }
                    MutableLongState leftLastClick = (MutableLongState) cachedLeftTime;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2073470763);
                    Object cachedLeftSource = composer.rememberedValue();
                    if (cachedLeftSource == composerCompanion.getEmpty()) {
                        cachedLeftSource = InteractionSourceKt.MutableInteractionSource();
                        composer.updateRememberedValue(cachedLeftSource);
                    }
                    MutableInteractionSource leftInteraction = (MutableInteractionSource) cachedLeftSource;
                    composer.endReplaceGroup();
                    // The left box runs onDismiss through the 500 ms throttle, using its own
                    // remembered last-click time that starts at 0.
                    Modifier leftClickable = ComposeBridges.clickable(leftModifier, leftInteraction, null, true, null, null,
                            new ThrottledCancelAction(500, leftLastClick, cancelAction));
                    composer.endReplaceGroup();
                    MeasurePolicy leftBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                    int leftKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
                    Modifier leftMaterialized = ComposedModifierKt.materializeModifier(composer, leftClickable);
                    Function0 leftConstructor = uiNode.getConstructor();
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(leftConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer leftUpdater = composer;
                    ComposeBridges.set(leftUpdater, leftBoxPolicy, uiNode.getSetMeasurePolicy());
                    ComposeBridges.set(leftUpdater, leftLocals, uiNode.getSetResolvedCompositionLocals());
                    Function2 leftSetKeyHash = uiNode.getSetCompositeKeyHash();
                    if (leftUpdater.getInserting() || !Intrinsics.areEqual(leftUpdater.rememberedValue(), leftKeyHash)) {
                        leftUpdater.updateRememberedValue(leftKeyHash);
                        leftUpdater.apply(leftKeyHash, leftSetKeyHash);
                    }
                    ComposeBridges.set(leftUpdater, leftMaterialized, uiNode.getSetModifier());
                    androidx.compose.foundation.layout.BoxScopeInstance leftBoxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    long cancelSize = SizeExtensionKt.dimenToSp(R.dimen.n, composer, 0);
                    FontWeight.Companion weights = FontWeight.Companion;
                    FontWeight cancelWeight = FontWeight.Companion.getBold();
                    // The label is a fixed string literal, not a LanguageTheme lookup, so it does
                    // not change with the language setting; showWillDlg uses LanguageTheme at the
                    // same place.
                    DlgBridges.text("\u53d6\u6d88", Modifier.Companion, ColorExtensionKt.toComposeColor(R.color.a, composer, 0), cancelSize, cancelWeight, composer, 0);
                    composer.endNode();
                    DlgBridges.verticalDivider(ComposeBridges.height(modifier, SizeExtensionKt.dimenToDp(R.dimen.Y, composer, 0)),
                            SizeExtensionKt.dimenToDp(R.dimen.a, composer, 0), ColorExtensionKt.toComposeColor(R.color.s, composer, 0), composer, 0, 0);
                    Modifier rightModifier = SizeKt.fillMaxHeight(rowScope.weight(modifier, 1.0f, true),
                            1.0f);
                    // Repeats the left button's group keys; position keeps the two last-click
                    // times separate, so each button throttles independently.
                    composer.startReplaceGroup(271541866);
                    composer.startReplaceGroup(-2073473551);
                    Object cachedRightTime = composer.rememberedValue();
                    if (cachedRightTime == composerCompanion.getEmpty()) {
                        cachedRightTime = SnapshotLongStateKt.mutableLongStateOf(0L);
                        composer.updateRememberedValue(cachedRightTime);
                    }
                    MutableLongState rightLastClick = (MutableLongState) cachedRightTime;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2073470763);
                    Object cachedRightSource = composer.rememberedValue();
                    if (cachedRightSource == composerCompanion.getEmpty()) {
                        cachedRightSource = InteractionSourceKt.MutableInteractionSource();
                        composer.updateRememberedValue(cachedRightSource);
                    }
                    MutableInteractionSource rightInteraction = (MutableInteractionSource) cachedRightSource;
                    composer.endReplaceGroup();
                    // onConfirm takes no argument here, so ThrottledCancelAction wraps it directly
                    // and the confirm tap is throttled exactly like cancel.
                    Modifier rightClickable = ComposeBridges.clickable(rightModifier, rightInteraction, null, true, null, null,
                            new ThrottledCancelAction(500, rightLastClick, confirm));
                    composer.endReplaceGroup();
                    MeasurePolicy rightBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                    int rightKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rightLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rightMaterialized = ComposedModifierKt.materializeModifier(composer, rightClickable);
                    Function0 rightConstructor = uiNode.getConstructor();
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rightConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer rightUpdater = composer;
                    ComposeBridges.set(rightUpdater, rightBoxPolicy, uiNode.getSetMeasurePolicy());
                    ComposeBridges.set(rightUpdater, rightLocals, uiNode.getSetResolvedCompositionLocals());
                    Function2 rightSetKeyHash = uiNode.getSetCompositeKeyHash();
                    if (rightUpdater.getInserting() || !Intrinsics.areEqual(rightUpdater.rememberedValue(), rightKeyHash)) {
                        rightUpdater.updateRememberedValue(rightKeyHash);
                        rightUpdater.apply(rightKeyHash, rightSetKeyHash);
                    }
                    ComposeBridges.set(rightUpdater, rightMaterialized, uiNode.getSetModifier());
                    long confirmSize = SizeExtensionKt.dimenToSp(R.dimen.n, composer, 0);
                    FontWeight confirmWeight = FontWeight.Companion.getBold();
                    // Also a fixed literal. It is coloured with the same toComposeColor argument
                    // as the confirm labels of the other two dialogs.
                    DlgBridges.text("\u786e\u5b9a", Modifier.Companion, ColorExtensionKt.toComposeColor(R.color.H, composer, 0), confirmSize, confirmWeight, composer, 0);
                    // Closes the right box; the endNode that follows closes the row.
                    composer.endNode();
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer, Object changed) {
                    invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Only visible's change bits are forwarded from $dirty through mask 14. The rest of
            // that argument, and the final mask, are fixed values.
            BaseDlg.show(visible, dismissAction, false, false, 0L, null, content, ComposableLambdaKt.rememberComposableLambda(406876765, true, new BodyLambda(), restartComposer, 54), restartComposer,
                    $dirty & 14 | 14155776, 60);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Final copy of confirmAction so RestartLambda can capture it. It holds
            // EmptyAction.instance only if the compose branch ran with the default.
            Function0 restartConfirm = confirmAction;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    // Re-invokes with the original $changed with bit 0 ORed in, and with the
                    // original $default, so an omitted onConfirm is defaulted again.
                    CustomeDlgKt.showOldAgeDlg(visible, onDismiss, restartConfirm, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }

    /**
     * Dialog with localized cancel and confirm buttons below the shared content.
     */
    public static final void showWillDlg(boolean visible, Function0 onDismiss, Function0 onConfirm,
                                         Composer $composer, int $changed, int $default) {
        // Three-parameter flag scheme, as in showOldAgeDlg: visible at 14, onDismiss at 112 and
        // onConfirm at 896.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer restartComposer = $composer.startRestartGroup(619791939);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = (restartComposer.changed(visible) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= restartComposer.changedInstance(onDismiss) ? 32 : 16;
        }
        int onConfirmDefault = $default & 4;
        Function0 confirmAction;
        if (onConfirmDefault != 0) {
            $dirty |= 384;
            confirmAction = onConfirm;
        } else if (($changed & 896) == 0) {
            confirmAction = onConfirm;
            $dirty |= restartComposer.changedInstance(onConfirm) ? 256 : 128;
        } else {
            confirmAction = onConfirm;
        }
        // Skips under the same test as showOldAgeDlg: 146 = 2+16+128 under mask 731, plus
        // getSkipping.
        if (($dirty & 731) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (onConfirmDefault != 0) {
                // EmptyAction.instance stands in for an omitted onConfirm, only on the compose
                // path.
                confirmAction = EmptyAction.instance;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(619791939, $dirty, -1, "com.elmefen.view.dlg.WillDlg (CustomeDlg.kt:119)");
            }
            restartComposer.startReplaceGroup(-601598289);
            // The wrapper is rebuilt only when onDismiss is judged different (group value 32) or
            // no value is stored yet.
            boolean onDismissChanged = ($dirty & 112) == 32;
            Object cachedDismiss = restartComposer.rememberedValue();
            if (onDismissChanged || cachedDismiss == Composer.Companion.getEmpty()) {
                final class WillDismissLambda extends Lambda implements Function0 {
                    WillDismissLambda() {
                        super(0);
                    }

                    public final void invokeDismiss() {
                        onDismiss.invoke();
                    }

                    @Override
                    public Object invoke() {
                        invokeDismiss();
                        return Unit.INSTANCE;
                    }
                }
                cachedDismiss = new WillDismissLambda();
                restartComposer.updateRememberedValue(cachedDismiss);
            }
            Function0 dismissAction = (Function0) cachedDismiss;
            restartComposer.endReplaceGroup();
            // The body comes from CustomeDlgSingletons' willContent; as in showOldAgeDlg, it
            // involves no text state.
            Function3 content = CustomeDlgSingletons.INSTANCE.willContent();
            Function0 buttonsConfirm = confirmAction;
            // Button row with the same layout and throttling as the other two dialogs; only the
            // label lookups differ.
            final class WillButtons extends Lambda implements Function3 {
                WillButtons() {
                    super(3);
                }

                public final void invoke(ColumnScope baseDlg, Composer composer, int changed) {
                    Intrinsics.checkNotNullParameter(baseDlg, "$this$BaseDlg");
                    if ((changed & 81) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1767524905, changed, -1, "com.elmefen.view.dlg.WillDlg.<anonymous> (CustomeDlg.kt:151)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    DlgBridges.horizontalDivider(SizeKt.fillMaxWidth(modifier, 1.0f), SizeExtensionKt.dimenToDp(R.dimen.a, composer, 0),
                            ColorExtensionKt.toComposeColor(R.color.s, composer, 0), composer, 6, 0);
                    Modifier rowModifier = ComposeBridges.height(SizeKt.fillMaxWidth(modifier,
                            1.0f), SizeExtensionKt.dimenToDp(R.dimen.X, composer, 0));
                    Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getCenter();
                    Alignment.Companion alignment = Alignment.Companion;
                    Alignment.Vertical centerVertically = alignment.getCenterVertically();
                    Function0 cancelAction = onDismiss;
                    Function0 confirm = buttonsConfirm;
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, centerVertically, composer, 54);
                    int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                    Function0 rowConstructor = uiNode.getConstructor();
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer rowUpdater = composer;
                    ComposeBridges.set(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
                    ComposeBridges.set(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
                    Function2 rowSetKeyHash = uiNode.getSetCompositeKeyHash();
                    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                        rowUpdater.updateRememberedValue(rowKeyHash);
                        rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                    }
                    ComposeBridges.set(rowUpdater, rowMaterialized, uiNode.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // Equal weights with fill split the row width remaining after the divider
                    // between the two boxes.
                    Modifier leftModifier = SizeKt.fillMaxHeight(rowScope.weight(modifier, 1.0f, true), 1.0f);
                    composer.startReplaceGroup(271541866);
                    composer.startReplaceGroup(-2073473551);
                    Object cachedLeftTime = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (cachedLeftTime == composerCompanion.getEmpty()) {
                        cachedLeftTime = SnapshotLongStateKt.mutableLongStateOf(0L);
                        composer.updateRememberedValue(cachedLeftTime);
                    }
                    MutableLongState leftLastClick = (MutableLongState) cachedLeftTime;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2073470763);
                    Object cachedLeftSource = composer.rememberedValue();
                    if (cachedLeftSource == composerCompanion.getEmpty()) {
                        cachedLeftSource = InteractionSourceKt.MutableInteractionSource();
                        composer.updateRememberedValue(cachedLeftSource);
                    }
                    MutableInteractionSource leftInteraction = (MutableInteractionSource) cachedLeftSource;
                    composer.endReplaceGroup();
                    // The left tap runs onDismiss at most once per 500 ms window measured from its
                    // last accepted tap.
                    Modifier leftClickable = ComposeBridges.clickable(leftModifier, leftInteraction, null, true, null, null,
                            new ThrottledCancelAction(500, leftLastClick, cancelAction));
                    composer.endReplaceGroup();
                    MeasurePolicy leftBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                    int leftKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
                    Modifier leftMaterialized = ComposedModifierKt.materializeModifier(composer, leftClickable);
                    Function0 leftConstructor = uiNode.getConstructor();
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(leftConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer leftUpdater = composer;
                    ComposeBridges.set(leftUpdater, leftBoxPolicy, uiNode.getSetMeasurePolicy());
                    ComposeBridges.set(leftUpdater, leftLocals, uiNode.getSetResolvedCompositionLocals());
                    Function2 leftSetKeyHash = uiNode.getSetCompositeKeyHash();
                    if (leftUpdater.getInserting() || !Intrinsics.areEqual(leftUpdater.rememberedValue(), leftKeyHash)) {
                        leftUpdater.updateRememberedValue(leftKeyHash);
                        leftUpdater.apply(leftKeyHash, leftSetKeyHash);
                    }
                    ComposeBridges.set(leftUpdater, leftMaterialized, uiNode.getSetModifier());
                    androidx.compose.foundation.layout.BoxScopeInstance leftBoxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    LanguageTheme languageTheme = LanguageTheme.INSTANCE;
                    // The cancel label uses LanguageTheme's getNoShareBtnTitle, so unlike
                    // showOldAgeDlg's literals it follows the language setting.
                    String cancelText = languageTheme.getLanguageTxt(composer, 6).getNoShareBtnTitle();
                    long cancelSize = SizeExtensionKt.dimenToSp(R.dimen.n, composer, 0);
                    FontWeight.Companion weights = FontWeight.Companion;
                    FontWeight cancelWeight = FontWeight.Companion.getBold();
                    DlgBridges.text(cancelText, Modifier.Companion, ColorExtensionKt.toComposeColor(R.color.a, composer, 0), cancelSize, cancelWeight, composer, 0);
                    composer.endNode();
                    DlgBridges.verticalDivider(ComposeBridges.height(modifier, SizeExtensionKt.dimenToDp(R.dimen.Y, composer, 0)),
                            SizeExtensionKt.dimenToDp(R.dimen.a, composer, 0), ColorExtensionKt.toComposeColor(R.color.s, composer, 0), composer, 0, 0);
                    Modifier rightModifier = SizeKt.fillMaxHeight(rowScope.weight(modifier, 1.0f, true),
                            1.0f);
                    // Same group keys as the left box; the composer separates them by position, so
                    // the right box keeps its own last-click time.
                    composer.startReplaceGroup(271541866);
                    composer.startReplaceGroup(-2073473551);
                    Object cachedRightTime = composer.rememberedValue();
                    if (cachedRightTime == composerCompanion.getEmpty()) {
                        cachedRightTime = SnapshotLongStateKt.mutableLongStateOf(0L);
                        composer.updateRememberedValue(cachedRightTime);
                    }
                    MutableLongState rightLastClick = (MutableLongState) cachedRightTime;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2073470763);
                    Object cachedRightSource = composer.rememberedValue();
                    if (cachedRightSource == composerCompanion.getEmpty()) {
                        cachedRightSource = InteractionSourceKt.MutableInteractionSource();
                        composer.updateRememberedValue(cachedRightSource);
                    }
                    MutableInteractionSource rightInteraction = (MutableInteractionSource) cachedRightSource;
                    composer.endReplaceGroup();
                    // onConfirm needs no argument, so ThrottledCancelAction wraps it with the
                    // right box's own last-click state.
                    Modifier rightClickable = ComposeBridges.clickable(rightModifier, rightInteraction, null, true, null, null,
                            new ThrottledCancelAction(500, rightLastClick, confirm));
                    composer.endReplaceGroup();
                    MeasurePolicy rightBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false);
                    int rightKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap rightLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rightMaterialized = ComposedModifierKt.materializeModifier(composer, rightClickable);
                    Function0 rightConstructor = uiNode.getConstructor();
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rightConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer rightUpdater = composer;
                    ComposeBridges.set(rightUpdater, rightBoxPolicy, uiNode.getSetMeasurePolicy());
                    ComposeBridges.set(rightUpdater, rightLocals, uiNode.getSetResolvedCompositionLocals());
                    Function2 rightSetKeyHash = uiNode.getSetCompositeKeyHash();
                    if (rightUpdater.getInserting() || !Intrinsics.areEqual(rightUpdater.rememberedValue(), rightKeyHash)) {
                        rightUpdater.updateRememberedValue(rightKeyHash);
                        rightUpdater.apply(rightKeyHash, rightSetKeyHash);
                    }
                    ComposeBridges.set(rightUpdater, rightMaterialized, uiNode.getSetModifier());
                    // The confirm label uses LanguageTheme's getShareBtnTitle, styled like the
                    // confirm labels in the other dialogs.
                    String confirmText = languageTheme.getLanguageTxt(composer, 6).getShareBtnTitle();
                    long confirmSize = SizeExtensionKt.dimenToSp(R.dimen.n, composer, 0);
                    FontWeight confirmWeight = FontWeight.Companion.getBold();
                    DlgBridges.text(confirmText, Modifier.Companion, ColorExtensionKt.toComposeColor(R.color.H, composer, 0), confirmSize, confirmWeight, composer, 0);
                    // Closes the right box; the endNode that follows closes the row that holds
                    // both boxes and the divider.
                    composer.endNode();
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer, Object changed) {
                    invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Forwards visible's bits from $dirty under mask 14, together with fixed flags, the
            // remembered dismiss wrapper and both content lambdas.
            BaseDlg.show(visible, dismissAction, false, false, 0L, null, content, ComposableLambdaKt.rememberComposableLambda(-1767524905, true, new WillButtons(), restartComposer, 54), restartComposer,
                    $dirty & 14 | 14159232, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means no restart is needed; otherwise WillRestart is registered to call
        // showWillDlg again.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Function0 restartConfirm = confirmAction;
            final class WillRestart extends Lambda implements Function2 {
                WillRestart() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    // Passes the original masks with bit 0 set, so a defaulted onConfirm is again
                    // replaced by EmptyAction.instance on the next run.
                    CustomeDlgKt.showWillDlg(visible, onDismiss, restartConfirm, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new WillRestart());
        }
    }
}
