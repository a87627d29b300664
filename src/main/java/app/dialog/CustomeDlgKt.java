package app.dialog;

import ad.l_2;

import androidx.compose.foundation.layout.m_2;

import b2.i0_2;

import bd.p_2;

import com.elmefen.R;

import e1.j_2;

import compose.util.ColorExtensionKt;
import compose.util.SizeExtensionKt;

import input.TextInputKt;

import nc.c0_2;

import o0.r0_2;

import s0.d3_2;
import s0.k_2;
import s0.l4_2;
import s0.n3_2;
import s0.n_2;
import s0.q_2;
import s0.r2_2;
import s0.t1_2;
import s0.v1_2;
import s0.v3_2;
import s0.z_2;

import app.util.LanguageTheme;
import app.util.PainterExtensionKt;

import widget.SpacerKt;

import x.b0_2;
import x.e_2;
import x.h_2;
import x.i_2;
import x.x_2;

public abstract class CustomeDlgKt {

    /**
     * Dialog with an icon, a message and a text input; the confirm button passes the entered text to onConfirm.
     * The entered text is cleared while the dialog is hidden.
     */
    public static final void showDoNotWillDlg(boolean visible, ad.a_2 onDismiss, l_2 onConfirm, l_2 closeKeyBoard,
                                              n_2 $composer, int $changed, int $default) {
        // $dirty holds one three-bit slot per parameter. visible uses mask 14, onDismiss uses 112,
        // onConfirm uses 896 and closeKeyBoard uses 7168. A set $default bit fills its whole slot
        // (6, 48, 384, 3072) without any comparison. Otherwise a slot is filled only when the
        // caller left it 0 in $changed.
        int $dirty = $changed;
        p_2.f(onDismiss, "onDismiss");
        p_2.f(closeKeyBoard, "closeKeyBoard");
        n_2 restartComposer = $composer.q(-1160912959);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            // When visible compares true through c(), the first slot gets 4; when it compares
            // false, it gets 2. The skip test further down looks for 2.
            $dirty = (restartComposer.c(visible) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            // A onDismiss slot of 32 means k() reported a difference, and 16 means it did not. The
            // dismiss wrapper below is rebuilt only on 32.
            $dirty |= restartComposer.k(onDismiss) ? 32 : 16;
        }
        // Bit 4 of $default marks onConfirm as omitted. The no-op is swapped in only after the
        // skip test. A skipped pass therefore keeps confirmAction equal to the argument as given.
        int onConfirmDefault = $default & 4;
        l_2 confirmAction;
        if (onConfirmDefault != 0) {
            $dirty |= 384;
            confirmAction = onConfirm;
        } else if (($changed & 896) == 0) {
            confirmAction = onConfirm;
            $dirty |= restartComposer.k(onConfirm) ? 256 : 128;
        } else {
            confirmAction = onConfirm;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= restartComposer.k(closeKeyBoard) ? 2048 : 1024;
        }
        // Skipping needs every slot to read "same": 2 + 16 + 128 + 1024 = 1170. The mask 5851 also
        // covers bit 0, so a $dirty with bit 0 set never matches. restartComposer.t() must hold as
        // well.
        if (($dirty & 5851) == 1170 && restartComposer.t()) {
            restartComposer.A();
        } else {
            // The substitution happens before buttonsConfirm and the restart capture
            // confirmAction. That way, neither of them sees the omitted argument on a full pass.
            if (onConfirmDefault != 0) {
                confirmAction = NoOpStringConsumer.INSTANCE;
            }
            if (q_2.H()) {
                q_2.Q(-1160912959, $dirty, -1, "com.elmefen.view.dlg.DoNotWillDlg (CustomeDlg.kt:205)");
            }
            restartComposer.R(-1484360571);
            Object cachedText = restartComposer.f();
            n_2.a_2 composerCompanion = n_2.a;
            // The text object is built only on a pass where f() returns n_2.a.a(), and then handed
            // to I(). Later passes reuse the same object, so typed text survives recomposition
            // while the dialog stays open.
            if (cachedText == composerCompanion.a()) {
                cachedText = v3_2.h("", null, 2, null);
                restartComposer.I(cachedText);
            }
            v1_2 inputText = (v1_2) cachedText;
            restartComposer.H();
            // Clearing on every hidden pass means a reopened dialog starts empty. A confirm tap
            // made before typing passes an empty string to onConfirm.
            if (!visible) {
                inputText.setValue("");
            }
            restartComposer.R(-1484353463);
            // The wrapper captures onDismiss from the pass that built it. It is rebuilt when the
            // slot reads 32 or nothing is cached yet. Otherwise the older wrapper and its older
            // onDismiss stay in use.
            boolean onDismissChanged = ($dirty & 112) == 32;
            Object cachedDismiss = restartComposer.f();
            if (onDismissChanged || cachedDismiss == composerCompanion.a()) {
                final class DoNotWillDismissLambda extends bd.q_2 implements ad.a_2 {
                    DoNotWillDismissLambda() {
                        super(0);
                    }

                    public final void invoke() {
                        onDismiss.c();
                    }

                    @Override
                    public Object c() {
                        invoke();
                        return c0_2.a;
                    }
                }
                cachedDismiss = new DoNotWillDismissLambda();
                restartComposer.I(cachedDismiss);
            }
            ad.a_2 dismissAction = (ad.a_2) cachedDismiss;
            restartComposer.H();
            // This is the dialog body: an icon, the message, and the input field in one
            // horizontally centred column. It captures inputText and closeKeyBoard from the pass
            // that built it.
            final class DoNotWillContent extends bd.q_2 implements ad.q_2 {
                DoNotWillContent() {
                    super(3);
                }

                public final void invoke(h_2 baseDlg, n_2 composer, int changed) {
                    p_2.f(baseDlg, "$this$BaseDlg");
                    // The body returns early only when changed masked with 81 reads 16 and
                    // composer.t() holds. In that case nothing below runs, and the column is left
                    // as last emitted.
                    if ((changed & 81) == 16 && composer.t()) {
                        composer.A();
                        return;
                    }
                    if (q_2.H()) {
                        q_2.Q(-1243053490, changed, -1, "com.elmefen.view.dlg.DoNotWillDlg.<anonymous> (CustomeDlg.kt:218)");
                    }
                    j_2.a_2 modifier = j_2.a_6;
                    j_2 columnModifier = m_2.j(androidx.compose.foundation.layout.p_2.g(modifier, 0.0f, 1, null),
                            SizeExtensionKt.dimenToDp(R.dimen.k, composer, 0), 0.0f, 2, null);
                    e1.c_2.a_2 alignment = e1.c_2.a;
                    e1.c_2.b_2 centerHorizontally = alignment.g();
                    l_2 onCloseKeyBoard = closeKeyBoard;
                    v1_2 text = inputText;
                    i0_2 measurePolicy = e_2.a(x.a_2.a.f(), centerHorizontally, composer, 48);
                    int keyHash = k_2.a(composer, 0);
                    z_2 locals = composer.E();
                    j_2 materialized = e1.h_2.e(composer, columnModifier);
                    d2.g_2.a_2 uiNode = d2.g_2.c0;
                    ad.a_2 constructor = uiNode.a();
                    if (!(composer.v() instanceof s0.g_2)) {
                        k_2.c();
                    }
                    // Every s() in this file is paired with exactly one O(). Children emitted
                    // before that O() belong to this column. Adding or removing a node without
                    // keeping the pairing shifts every later group.
                    composer.s();
                    if (composer.l()) {
                        composer.B(constructor);
                    } else {
                        composer.G();
                    }
                    n_2 updater = l4_2.a(composer);
                    l4_2.b(updater, measurePolicy, uiNode.c());
                    l4_2.b(updater, locals, uiNode.e());
                    ad.p_2 setKeyHash = uiNode.b();
                    // The key hash is written only when updater.l() holds or the stored value
                    // differs from keyHash. An unchanged hash causes no write.
                    if (updater.l() || !p_2.a(updater.f(), keyHash)) {
                        updater.I(keyHash);
                        updater.S(keyHash, setKeyHash);
                    }
                    l4_2.b(updater, materialized, uiNode.d());
                    h_2 columnScope = i_2.a;
                    q1.c_2 icon = PainterExtensionKt.willNotIcon(composer, 0);
                    LanguageTheme languageTheme = LanguageTheme.INSTANCE;
                    String iconDescription = languageTheme.strings(composer, 6).iconDescription();
                    b2.h_2 contentScale = b2.h_2.a.d();
                    s.c0_2.a(icon, iconDescription,
                            m_2.j(columnScope.b(androidx.compose.foundation.layout.p_2.m(modifier, SizeExtensionKt.dimenToDp(R.dimen.f, composer, 0)),
                                    alignment.g()), 0.0f, SizeExtensionKt.dimenToDp(R.dimen.k, composer, 0), 1, null),
                            null, contentScale, 0.0f, null, composer, 24584, 104);
                    String message = languageTheme.strings(composer, 6).doNotWillMessage();
                    long messageSize = SizeExtensionKt.dimenToSp(R.dimen.i, composer, 0);
                    p2.q_2 fontWeight = p2.q_2.e.d();
                    r0_2.a(message, null, ColorExtensionKt.toComposeColor(R.color.b, composer, 0), messageSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
                    SpacerKt.verticalSpacer(SizeExtensionKt.dimenToDp(R.dimen.k, composer, 0), composer, 0);
                    // The setter is cached with no key, so it is built once and keeps the first
                    // inputText. That is correct only because inputText is itself cached once per
                    // dialog instance.
                    composer.R(-431503646);
                    Object cachedSetter = composer.f();
                    if (cachedSetter == n_2.a.a()) {
                        cachedSetter = new InputTextSetter(text);
                        composer.I(cachedSetter);
                    }
                    l_2 onValueChange = (l_2) cachedSetter;
                    composer.H();
                    j_2 inputModifier = androidx.compose.foundation.b_2.c(androidx.compose.foundation.layout.p_2.h(androidx.compose.foundation.layout.p_2.g(modifier,
                            0.0f, 1, null), SizeExtensionKt.dimenToDp(R.dimen.j0, composer, 0)), ColorExtensionKt.toComposeColor(R.color.x, composer, 0),
                            d0.g_2.c(SizeExtensionKt.dimenToDp(R.dimen.O, composer, 0)));
                    String hint = languageTheme.strings(composer, 6).inputHint();
                    int inputColor = R.color.F;
                    // onCloseKeyBoard is the closeKeyBoard argument as captured when this body
                    // lambda was created, not necessarily the latest one.
                    TextInputKt.textInput(onValueChange, null, inputModifier, hint, false, true, 0, 0, inputColor, inputColor, null, null, onCloseKeyBoard, composer, 221190, 0, 3266);
                    SpacerKt.verticalSpacer(SizeExtensionKt.dimenToDp(R.dimen.y, composer, 0), composer, 0);
                    // This closes the column; the next O() belongs to the caller.
                    composer.O();
                    if (q_2.H()) {
                        q_2.P();
                    }
                }

                @Override
                public Object g(Object scope, Object composer, Object changed) {
                    invoke((h_2) scope, (n_2) composer, ((Number) changed).intValue());
                    return c0_2.a;
                }
            }
            a1.a_2 content = a1.c_2.d(-1243053490, true, new DoNotWillContent(), restartComposer, 54);
            // buttonsConfirm is read after the no-op substitution. The confirm box therefore gets
            // the resolved action, not a possibly omitted argument.
            l_2 buttonsConfirm = confirmAction;
            // This builds the button row: two boxes with the same 1.0f factor. The left box runs
            // onDismiss, and the right box hands the current input text to the confirm action.
            final class DoNotWillButtons extends bd.q_2 implements ad.q_2 {
                DoNotWillButtons() {
                    super(3);
                }

                public final void invoke(h_2 baseDlg, n_2 composer, int changed) {
                    p_2.f(baseDlg, "$this$BaseDlg");
                    // The skip rule is the same as in the body lambda: mask 81 must read 16 and
                    // composer.t() must hold.
                    if ((changed & 81) == 16 && composer.t()) {
                        composer.A();
                        return;
                    }
                    if (q_2.H()) {
                        q_2.Q(-769534547, changed, -1, "com.elmefen.view.dlg.DoNotWillDlg.<anonymous> (CustomeDlg.kt:264)");
                    }
                    j_2.a_2 modifier = j_2.a_6;
                    o0.n_2.a(androidx.compose.foundation.layout.p_2.g(modifier, 0.0f, 1, null), SizeExtensionKt.dimenToDp(R.dimen.a, composer, 0),
                            ColorExtensionKt.toComposeColor(R.color.s, composer, 0), composer, 6, 0);
                    j_2 rowModifier = androidx.compose.foundation.layout.p_2.h(androidx.compose.foundation.layout.p_2.g(modifier,
                            0.0f, 1, null), SizeExtensionKt.dimenToDp(R.dimen.X, composer, 0));
                    x.a_2.f_2 horizontal = x.a_2.a.c();
                    e1.c_2.a_2 alignment = e1.c_2.a;
                    e1.c_2.c_3 centerVertically = alignment.i();
                    ad.a_2 cancelAction = onDismiss;
                    l_2 confirm = buttonsConfirm;
                    v1_2 text = inputText;
                    i0_2 rowPolicy = x_2.b(horizontal, centerVertically, composer, 54);
                    int rowKeyHash = k_2.a(composer, 0);
                    z_2 rowLocals = composer.E();
                    j_2 rowMaterialized = e1.h_2.e(composer, rowModifier);
                    d2.g_2.a_2 uiNode = d2.g_2.c0;
                    ad.a_2 rowConstructor = uiNode.a();
                    if (!(composer.v() instanceof s0.g_2)) {
                        k_2.c();
                    }
                    composer.s();
                    if (composer.l()) {
                        composer.B(rowConstructor);
                    } else {
                        composer.G();
                    }
                    n_2 rowUpdater = l4_2.a(composer);
                    l4_2.b(rowUpdater, rowPolicy, uiNode.c());
                    l4_2.b(rowUpdater, rowLocals, uiNode.e());
                    ad.p_2 rowSetKeyHash = uiNode.b();
                    if (rowUpdater.l() || !p_2.a(rowUpdater.f(), rowKeyHash)) {
                        rowUpdater.I(rowKeyHash);
                        rowUpdater.S(rowKeyHash, rowSetKeyHash);
                    }
                    l4_2.b(rowUpdater, rowMaterialized, uiNode.d());
                    b0_2 rowScope = b0_2.a;
                    j_2 leftModifier = androidx.compose.foundation.layout.p_2.c(x.z_2.a(rowScope, modifier, 1.0f, false, 2, null), 0.0f, 1, null);
                    // Every R() here is matched by a later H(). The outer group 271541866 closes
                    // only after the clickable modifier is built. Moving steps across these calls
                    // changes which cached slots are read.
                    composer.R(271541866);
                    composer.R(-2073473551);
                    Object cachedLeftTime = composer.f();
                    n_2.a_2 composerCompanion = n_2.a;
                    // Each button caches its own last-click time, starting at 0, so the first tap
                    // always passes the throttle. Cancel and confirm also throttle independently
                    // of each other.
                    if (cachedLeftTime == composerCompanion.a()) {
                        cachedLeftTime = n3_2.a(0L);
                        composer.I(cachedLeftTime);
                    }
                    t1_2 leftLastClick = (t1_2) cachedLeftTime;
                    composer.H();
                    composer.R(-2073470763);
                    Object cachedLeftSource = composer.f();
                    // The w.j_2.a() result is created once per button and then reused, so the
                    // clickable gets the same object on every pass.
                    if (cachedLeftSource == composerCompanion.a()) {
                        cachedLeftSource = w.j_2.a();
                        composer.I(cachedLeftSource);
                    }
                    w.k_2 leftInteraction = (w.k_2) cachedLeftSource;
                    composer.H();
                    // 500 is compared against differences of System.currentTimeMillis, so it is
                    // milliseconds. Taps closer together than that on the cancel box are dropped.
                    j_2 leftClickable = androidx.compose.foundation.e_2.a(leftModifier, leftInteraction, null, true, null, null,
                            new ThrottledCancelAction(500, leftLastClick, cancelAction));
                    composer.H();
                    i0_2 leftBoxPolicy = androidx.compose.foundation.layout.b_2.h(alignment.e(), false);
                    int leftKeyHash = k_2.a(composer, 0);
                    z_2 leftLocals = composer.E();
                    j_2 leftMaterialized = e1.h_2.e(composer, leftClickable);
                    ad.a_2 leftConstructor = uiNode.a();
                    if (!(composer.v() instanceof s0.g_2)) {
                        k_2.c();
                    }
                    composer.s();
                    if (composer.l()) {
                        composer.B(leftConstructor);
                    } else {
                        composer.G();
                    }
                    n_2 leftUpdater = l4_2.a(composer);
                    l4_2.b(leftUpdater, leftBoxPolicy, uiNode.c());
                    l4_2.b(leftUpdater, leftLocals, uiNode.e());
                    ad.p_2 leftSetKeyHash = uiNode.b();
                    if (leftUpdater.l() || !p_2.a(leftUpdater.f(), leftKeyHash)) {
                        leftUpdater.I(leftKeyHash);
                        leftUpdater.S(leftKeyHash, leftSetKeyHash);
                    }
                    l4_2.b(leftUpdater, leftMaterialized, uiNode.d());
                    androidx.compose.foundation.layout.d_2 leftBoxScope = androidx.compose.foundation.layout.d_2.a;
                    LanguageTheme languageTheme = LanguageTheme.INSTANCE;
                    String cancelText = languageTheme.strings(composer, 6).cancelText();
                    long cancelSize = SizeExtensionKt.dimenToSp(R.dimen.n, composer, 0);
                    p2.q_2.a_2 weights = p2.q_2.e;
                    p2.q_2 cancelWeight = weights.d();
                    r0_2.a(cancelText, null, ColorExtensionKt.toComposeColor(R.color.a, composer, 0), cancelSize, null, cancelWeight, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 196608, 0, 131026);
                    // This closes the left box. The o0.n_2.b call that follows sits between the
                    // two boxes in the row.
                    composer.O();
                    o0.n_2.b(androidx.compose.foundation.layout.p_2.h(modifier, SizeExtensionKt.dimenToDp(R.dimen.Y, composer, 0)),
                            SizeExtensionKt.dimenToDp(R.dimen.a, composer, 0), ColorExtensionKt.toComposeColor(R.color.s, composer, 0), composer, 0, 0);
                    j_2 rightModifier = androidx.compose.foundation.layout.p_2.c(x.z_2.a(rowScope, modifier, 1.0f, false, 2, null),
                            0.0f, 1, null);
                    // These group ids repeat the left box's ids on purpose, because the right box
                    // is built in the same shape.
                    composer.R(271541866);
                    composer.R(-2073473551);
                    Object cachedRightTime = composer.f();
                    if (cachedRightTime == composerCompanion.a()) {
                        cachedRightTime = n3_2.a(0L);
                        composer.I(cachedRightTime);
                    }
                    t1_2 rightLastClick = (t1_2) cachedRightTime;
                    composer.H();
                    composer.R(-2073470763);
                    Object cachedRightSource = composer.f();
                    if (cachedRightSource == composerCompanion.a()) {
                        cachedRightSource = w.j_2.a();
                        composer.I(cachedRightSource);
                    }
                    w.k_2 rightInteraction = (w.k_2) cachedRightSource;
                    composer.H();
                    // ThrottledConfirmAction receives the text object, not its value. The text is
                    // read at tap time, so typing after this pass is still delivered.
                    j_2 rightClickable = androidx.compose.foundation.e_2.a(rightModifier, rightInteraction, null, true, null, null,
                            new ThrottledConfirmAction(500, rightLastClick, confirm, text));
                    composer.H();
                    i0_2 rightBoxPolicy = androidx.compose.foundation.layout.b_2.h(alignment.e(), false);
                    int rightKeyHash = k_2.a(composer, 0);
                    z_2 rightLocals = composer.E();
                    j_2 rightMaterialized = e1.h_2.e(composer, rightClickable);
                    ad.a_2 rightConstructor = uiNode.a();
                    if (!(composer.v() instanceof s0.g_2)) {
                        k_2.c();
                    }
                    composer.s();
                    if (composer.l()) {
                        composer.B(rightConstructor);
                    } else {
                        composer.G();
                    }
                    n_2 rightUpdater = l4_2.a(composer);
                    l4_2.b(rightUpdater, rightBoxPolicy, uiNode.c());
                    l4_2.b(rightUpdater, rightLocals, uiNode.e());
                    ad.p_2 rightSetKeyHash = uiNode.b();
                    if (rightUpdater.l() || !p_2.a(rightUpdater.f(), rightKeyHash)) {
                        rightUpdater.I(rightKeyHash);
                        rightUpdater.S(rightKeyHash, rightSetKeyHash);
                    }
                    l4_2.b(rightUpdater, rightMaterialized, uiNode.d());
                    String confirmText = languageTheme.strings(composer, 6).confirmText();
                    long confirmSize = SizeExtensionKt.dimenToSp(R.dimen.n, composer, 0);
                    p2.q_2 confirmWeight = weights.d();
                    r0_2.a(confirmText, null, ColorExtensionKt.toComposeColor(R.color.H, composer, 0), confirmSize, null, confirmWeight, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 196608, 0, 131026);
                    // The first O() closes the right box and the second closes the row. Both are
                    // needed before the lambda returns.
                    composer.O();
                    composer.O();
                    if (q_2.H()) {
                        q_2.P();
                    }
                }

                @Override
                public Object g(Object scope, Object composer, Object changed) {
                    invoke((h_2) scope, (n_2) composer, ((Number) changed).intValue());
                    return c0_2.a;
                }
            }
            // $dirty & 14 forwards only the visible slot; every other flag bit in the call is a
            // constant. content and the buttons lambda come from a1.c_2.d with keys equal to their
            // traced ids.
            BaseDlg.show(visible, dismissAction, false, false, 0L, null, content, a1.c_2.d(-769534547, true, new DoNotWillButtons(), restartComposer, 54), restartComposer,
                    $dirty & 14 | 14159232, 48);
            if (q_2.H()) {
                q_2.P();
            }
        }
        // The restart re-calls this method with the same visible, onDismiss, closeKeyBoard and
        // $default. It passes confirmAction, which holds the no-op only when onConfirm was omitted
        // on a full pass. The $default bit swaps the no-op in again regardless.
        d3_2 scope = restartComposer.x();
        if (scope != null) {
            l_2 restartConfirm = confirmAction;
            final class DoNotWillRestart extends bd.q_2 implements ad.p_2 {
                DoNotWillRestart() {
                    super(2);
                }

                public final void invoke(n_2 composer, int changed) {
                    // $changed is passed on with bit 0 set, through r2_2.a. $default is passed
                    // unchanged, so omitted parameters stay omitted.
                    CustomeDlgKt.showDoNotWillDlg(visible, onDismiss, restartConfirm, closeKeyBoard, composer, r2_2.a($changed | 1), $default);
                }

                @Override
                public Object o(Object composer, Object changed) {
                    invoke((n_2) composer, ((Number) changed).intValue());
                    return c0_2.a;
                }
            }
            scope.a(new DoNotWillRestart());
        }
    }

    /**
     * Dialog with fixed cancel and confirm buttons below the shared content.
     */
    public static final void showOldAgeDlg(boolean visible, ad.a_2 onDismiss, ad.a_2 onConfirm,
                                           n_2 $composer, int $changed, int $default) {
        // The slot layout is the same as in showDoNotWillDlg without closeKeyBoard: masks 14, 112
        // and 896.
        int $dirty = $changed;
        p_2.f(onDismiss, "onDismiss");
        n_2 restartComposer = $composer.q(1105827785);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = (restartComposer.c(visible) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= restartComposer.k(onDismiss) ? 32 : 16;
        }
        int onConfirmDefault = $default & 4;
        ad.a_2 confirmAction;
        if (onConfirmDefault != 0) {
            $dirty |= 384;
            confirmAction = onConfirm;
        } else if (($changed & 896) == 0) {
            confirmAction = onConfirm;
            $dirty |= restartComposer.k(onConfirm) ? 256 : 128;
        } else {
            confirmAction = onConfirm;
        }
        // "All same" here is 2 + 16 + 128 = 146 under mask 731. Any slot reading 4, or bit 0 being
        // set, forces a full pass.
        if (($dirty & 731) == 146 && restartComposer.t()) {
            restartComposer.A();
        } else {
            if (onConfirmDefault != 0) {
                // When onConfirm was omitted, the confirm box runs NoOpAction and nothing happens
                // on confirm.
                confirmAction = NoOpAction.INSTANCE;
            }
            if (q_2.H()) {
                q_2.Q(1105827785, $dirty, -1, "com.elmefen.view.dlg.OldAgeDlg (CustomeDlg.kt:50)");
            }
            restartComposer.R(-1428066583);
            // The dismiss wrapper is rebuilt only when the onDismiss slot reads 32 or the cache is
            // empty. Otherwise it keeps the onDismiss it captured earlier.
            boolean onDismissChanged = ($dirty & 112) == 32;
            Object cachedDismiss = restartComposer.f();
            if (onDismissChanged || cachedDismiss == n_2.a.a()) {
                final class DismissLambda extends bd.q_2 implements ad.a_2 {
                    DismissLambda() {
                        super(0);
                    }

                    public final void invoke() {
                        onDismiss.c();
                    }

                    @Override
                    public Object c() {
                        invoke();
                        return c0_2.a;
                    }
                }
                cachedDismiss = new DismissLambda();
                restartComposer.I(cachedDismiss);
            }
            ad.a_2 dismissAction = (ad.a_2) cachedDismiss;
            restartComposer.H();
            // The body comes from CustomeDlgSingletons, so it captures no parameter of this call.
            // Only the buttons depend on onDismiss and onConfirm.
            ad.q_2 content = CustomeDlgSingletons.INSTANCE.oldAgeContent();
            ad.a_2 buttonsConfirm = confirmAction;
            // This builds the button row: cancel goes through ThrottledDismissAction and confirm
            // through ThrottledConfirmWillAction. Both use 500 ms and keep their own last-click
            // time.
            final class BodyLambda extends bd.q_2 implements ad.q_2 {
                BodyLambda() {
                    super(3);
                }

                public final void invoke(h_2 baseDlg, n_2 composer, int changed) {
                    p_2.f(baseDlg, "$this$BaseDlg");
                    // The same skip rule applies here: mask 81 reads 16 and composer.t() holds.
                    if ((changed & 81) == 16 && composer.t()) {
                        composer.A();
                        return;
                    }
                    if (q_2.H()) {
                        q_2.Q(406876765, changed, -1, "com.elmefen.view.dlg.OldAgeDlg.<anonymous> (CustomeDlg.kt:67)");
                    }
                    j_2.a_2 modifier = j_2.a_6;
                    o0.n_2.a(androidx.compose.foundation.layout.p_2.g(modifier, 0.0f, 1, null), SizeExtensionKt.dimenToDp(R.dimen.a, composer, 0),
                            ColorExtensionKt.toComposeColor(R.color.s, composer, 0), composer, 6, 0);
                    j_2 rowModifier = androidx.compose.foundation.layout.p_2.h(androidx.compose.foundation.layout.p_2.g(modifier,
                            0.0f, 1, null), SizeExtensionKt.dimenToDp(R.dimen.X, composer, 0));
                    x.a_2.f_2 horizontal = x.a_2.a.c();
                    e1.c_2.a_2 alignment = e1.c_2.a;
                    e1.c_2.c_3 centerVertically = alignment.i();
                    ad.a_2 cancelAction = onDismiss;
                    ad.a_2 confirm = buttonsConfirm;
                    i0_2 rowPolicy = x_2.b(horizontal, centerVertically, composer, 54);
                    int rowKeyHash = k_2.a(composer, 0);
                    z_2 rowLocals = composer.E();
                    j_2 rowMaterialized = e1.h_2.e(composer, rowModifier);
                    d2.g_2.a_2 uiNode = d2.g_2.c0;
                    ad.a_2 rowConstructor = uiNode.a();
                    if (!(composer.v() instanceof s0.g_2)) {
                        k_2.c();
                    }
                    composer.s();
                    if (composer.l()) {
                        composer.B(rowConstructor);
                    } else {
                        composer.G();
                    }
                    n_2 rowUpdater = l4_2.a(composer);
                    l4_2.b(rowUpdater, rowPolicy, uiNode.c());
                    l4_2.b(rowUpdater, rowLocals, uiNode.e());
                    ad.p_2 rowSetKeyHash = uiNode.b();
                    if (rowUpdater.l() || !p_2.a(rowUpdater.f(), rowKeyHash)) {
                        rowUpdater.I(rowKeyHash);
                        rowUpdater.S(rowKeyHash, rowSetKeyHash);
                    }
                    l4_2.b(rowUpdater, rowMaterialized, uiNode.d());
                    b0_2 rowScope = b0_2.a;
                    j_2 leftModifier = androidx.compose.foundation.layout.p_2.c(x.z_2.a(rowScope, modifier, 1.0f, false, 2, null), 0.0f, 1, null);
                    // The R()/H() pairing must stay exactly as in showDoNotWillDlg, or cached
                    // click times and sources are read from the wrong slots.
                    composer.R(271541866);
                    composer.R(-2073473551);
                    Object cachedLeftTime = composer.f();
                    n_2.a_2 composerCompanion = n_2.a;
                    if (cachedLeftTime == composerCompanion.a()) {
                        cachedLeftTime = n3_2.a(0L);
                        composer.I(cachedLeftTime);
                    }
                    t1_2 leftLastClick = (t1_2) cachedLeftTime;
                    composer.H();
                    composer.R(-2073470763);
                    Object cachedLeftSource = composer.f();
                    if (cachedLeftSource == composerCompanion.a()) {
                        cachedLeftSource = w.j_2.a();
                        composer.I(cachedLeftSource);
                    }
                    w.k_2 leftInteraction = (w.k_2) cachedLeftSource;
                    composer.H();
                    j_2 leftClickable = androidx.compose.foundation.e_2.a(leftModifier, leftInteraction, null, true, null, null,
                            new ThrottledDismissAction(500, leftLastClick, cancelAction));
                    composer.H();
                    i0_2 leftBoxPolicy = androidx.compose.foundation.layout.b_2.h(alignment.e(), false);
                    int leftKeyHash = k_2.a(composer, 0);
                    z_2 leftLocals = composer.E();
                    j_2 leftMaterialized = e1.h_2.e(composer, leftClickable);
                    ad.a_2 leftConstructor = uiNode.a();
                    if (!(composer.v() instanceof s0.g_2)) {
                        k_2.c();
                    }
                    composer.s();
                    if (composer.l()) {
                        composer.B(leftConstructor);
                    } else {
                        composer.G();
                    }
                    n_2 leftUpdater = l4_2.a(composer);
                    l4_2.b(leftUpdater, leftBoxPolicy, uiNode.c());
                    l4_2.b(leftUpdater, leftLocals, uiNode.e());
                    ad.p_2 leftSetKeyHash = uiNode.b();
                    if (leftUpdater.l() || !p_2.a(leftUpdater.f(), leftKeyHash)) {
                        leftUpdater.I(leftKeyHash);
                        leftUpdater.S(leftKeyHash, leftSetKeyHash);
                    }
                    l4_2.b(leftUpdater, leftMaterialized, uiNode.d());
                    androidx.compose.foundation.layout.d_2 leftBoxScope = androidx.compose.foundation.layout.d_2.a;
                    long cancelSize = SizeExtensionKt.dimenToSp(R.dimen.n, composer, 0);
                    p2.q_2.a_2 weights = p2.q_2.e;
                    p2.q_2 cancelWeight = weights.d();
                    // Both labels in this dialog are fixed literals. Unlike the other two dialogs,
                    // they do not change with LanguageTheme.
                    r0_2.a("\u53d6\u6d88", null, ColorExtensionKt.toComposeColor(R.color.a, composer, 0), cancelSize, null, cancelWeight, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131026);
                    // This closes the left box before the separator and the right box are emitted.
                    composer.O();
                    o0.n_2.b(androidx.compose.foundation.layout.p_2.h(modifier, SizeExtensionKt.dimenToDp(R.dimen.Y, composer, 0)),
                            SizeExtensionKt.dimenToDp(R.dimen.a, composer, 0), ColorExtensionKt.toComposeColor(R.color.s, composer, 0), composer, 0, 0);
                    j_2 rightModifier = androidx.compose.foundation.layout.p_2.c(x.z_2.a(rowScope, modifier, 1.0f, false, 2, null),
                            0.0f, 1, null);
                    composer.R(271541866);
                    composer.R(-2073473551);
                    Object cachedRightTime = composer.f();
                    if (cachedRightTime == composerCompanion.a()) {
                        cachedRightTime = n3_2.a(0L);
                        composer.I(cachedRightTime);
                    }
                    t1_2 rightLastClick = (t1_2) cachedRightTime;
                    composer.H();
                    composer.R(-2073470763);
                    Object cachedRightSource = composer.f();
                    if (cachedRightSource == composerCompanion.a()) {
                        cachedRightSource = w.j_2.a();
                        composer.I(cachedRightSource);
                    }
                    w.k_2 rightInteraction = (w.k_2) cachedRightSource;
                    composer.H();
                    j_2 rightClickable = androidx.compose.foundation.e_2.a(rightModifier, rightInteraction, null, true, null, null,
                            new ThrottledConfirmWillAction(500, rightLastClick, confirm));
                    composer.H();
                    i0_2 rightBoxPolicy = androidx.compose.foundation.layout.b_2.h(alignment.e(), false);
                    int rightKeyHash = k_2.a(composer, 0);
                    z_2 rightLocals = composer.E();
                    j_2 rightMaterialized = e1.h_2.e(composer, rightClickable);
                    ad.a_2 rightConstructor = uiNode.a();
                    if (!(composer.v() instanceof s0.g_2)) {
                        k_2.c();
                    }
                    composer.s();
                    if (composer.l()) {
                        composer.B(rightConstructor);
                    } else {
                        composer.G();
                    }
                    n_2 rightUpdater = l4_2.a(composer);
                    l4_2.b(rightUpdater, rightBoxPolicy, uiNode.c());
                    l4_2.b(rightUpdater, rightLocals, uiNode.e());
                    ad.p_2 rightSetKeyHash = uiNode.b();
                    if (rightUpdater.l() || !p_2.a(rightUpdater.f(), rightKeyHash)) {
                        rightUpdater.I(rightKeyHash);
                        rightUpdater.S(rightKeyHash, rightSetKeyHash);
                    }
                    l4_2.b(rightUpdater, rightMaterialized, uiNode.d());
                    long confirmSize = SizeExtensionKt.dimenToSp(R.dimen.n, composer, 0);
                    p2.q_2 confirmWeight = weights.d();
                    r0_2.a("\u786e\u5b9a", null, ColorExtensionKt.toComposeColor(R.color.H, composer, 0), confirmSize, null, confirmWeight, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131026);
                    // The first O() closes the right box and the second closes the row.
                    composer.O();
                    composer.O();
                    if (q_2.H()) {
                        q_2.P();
                    }
                }

                @Override
                public Object g(Object scope, Object composer, Object changed) {
                    invoke((h_2) scope, (n_2) composer, ((Number) changed).intValue());
                    return c0_2.a;
                }
            }
            // The flag bits passed here differ from those in the other two dialogs. Only the
            // visible slot comes from $dirty.
            BaseDlg.show(visible, dismissAction, false, false, 0L, null, content, a1.c_2.d(406876765, true, new BodyLambda(), restartComposer, 54), restartComposer,
                    $dirty & 14 | 14155776, 60);
            if (q_2.H()) {
                q_2.P();
            }
        }
        // The restart carries confirmAction and the original $default, so an omitted onConfirm
        // resolves to NoOpAction again.
        d3_2 scope = restartComposer.x();
        if (scope != null) {
            ad.a_2 restartConfirm = confirmAction;
            final class RestartLambda extends bd.q_2 implements ad.p_2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(n_2 composer, int changed) {
                    CustomeDlgKt.showOldAgeDlg(visible, onDismiss, restartConfirm, composer, r2_2.a($changed | 1), $default);
                }

                @Override
                public Object o(Object composer, Object changed) {
                    invoke((n_2) composer, ((Number) changed).intValue());
                    return c0_2.a;
                }
            }
            scope.a(new RestartLambda());
        }
    }

    /**
     * Dialog with localized cancel and confirm buttons below the shared content.
     */
    public static final void showWillDlg(boolean visible, ad.a_2 onDismiss, ad.a_2 onConfirm,
                                         n_2 $composer, int $changed, int $default) {
        // The same three slots are used as in showOldAgeDlg, with the same 146 / 731 skip test
        // below.
        int $dirty = $changed;
        p_2.f(onDismiss, "onDismiss");
        n_2 restartComposer = $composer.q(619791939);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = (restartComposer.c(visible) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= restartComposer.k(onDismiss) ? 32 : 16;
        }
        int onConfirmDefault = $default & 4;
        ad.a_2 confirmAction;
        if (onConfirmDefault != 0) {
            $dirty |= 384;
            confirmAction = onConfirm;
        } else if (($changed & 896) == 0) {
            confirmAction = onConfirm;
            $dirty |= restartComposer.k(onConfirm) ? 256 : 128;
        } else {
            confirmAction = onConfirm;
        }
        if (($dirty & 731) == 146 && restartComposer.t()) {
            restartComposer.A();
        } else {
            if (onConfirmDefault != 0) {
                // When onConfirm was omitted, confirm runs NoOpWillAction.
                confirmAction = NoOpWillAction.INSTANCE;
            }
            if (q_2.H()) {
                q_2.Q(619791939, $dirty, -1, "com.elmefen.view.dlg.WillDlg (CustomeDlg.kt:119)");
            }
            restartComposer.R(-601598289);
            // This wrapper captures onDismiss and is replaced only when the slot reads 32 or
            // nothing is cached.
            boolean onDismissChanged = ($dirty & 112) == 32;
            Object cachedDismiss = restartComposer.f();
            if (onDismissChanged || cachedDismiss == n_2.a.a()) {
                final class WillDismissLambda extends bd.q_2 implements ad.a_2 {
                    WillDismissLambda() {
                        super(0);
                    }

                    public final void invoke() {
                        onDismiss.c();
                    }

                    @Override
                    public Object c() {
                        invoke();
                        return c0_2.a;
                    }
                }
                cachedDismiss = new WillDismissLambda();
                restartComposer.I(cachedDismiss);
            }
            ad.a_2 dismissAction = (ad.a_2) cachedDismiss;
            restartComposer.H();
            // The body comes from CustomeDlgSingletons.willContent; only the button row below is
            // built per call.
            ad.q_2 content = CustomeDlgSingletons.INSTANCE.willContent();
            ad.a_2 buttonsConfirm = confirmAction;
            // This builds the button row with labels from LanguageTheme (willCancelText,
            // willConfirmText). Each box has its own 500 ms throttle.
            final class WillButtons extends bd.q_2 implements ad.q_2 {
                WillButtons() {
                    super(3);
                }

                public final void invoke(h_2 baseDlg, n_2 composer, int changed) {
                    p_2.f(baseDlg, "$this$BaseDlg");
                    // The same skip rule applies: mask 81 reads 16 and composer.t() holds.
                    if ((changed & 81) == 16 && composer.t()) {
                        composer.A();
                        return;
                    }
                    if (q_2.H()) {
                        q_2.Q(-1767524905, changed, -1, "com.elmefen.view.dlg.WillDlg.<anonymous> (CustomeDlg.kt:151)");
                    }
                    j_2.a_2 modifier = j_2.a_6;
                    o0.n_2.a(androidx.compose.foundation.layout.p_2.g(modifier, 0.0f, 1, null), SizeExtensionKt.dimenToDp(R.dimen.a, composer, 0),
                            ColorExtensionKt.toComposeColor(R.color.s, composer, 0), composer, 6, 0);
                    j_2 rowModifier = androidx.compose.foundation.layout.p_2.h(androidx.compose.foundation.layout.p_2.g(modifier,
                            0.0f, 1, null), SizeExtensionKt.dimenToDp(R.dimen.X, composer, 0));
                    x.a_2.f_2 horizontal = x.a_2.a.c();
                    e1.c_2.a_2 alignment = e1.c_2.a;
                    e1.c_2.c_3 centerVertically = alignment.i();
                    ad.a_2 cancelAction = onDismiss;
                    ad.a_2 confirm = buttonsConfirm;
                    i0_2 rowPolicy = x_2.b(horizontal, centerVertically, composer, 54);
                    int rowKeyHash = k_2.a(composer, 0);
                    z_2 rowLocals = composer.E();
                    j_2 rowMaterialized = e1.h_2.e(composer, rowModifier);
                    d2.g_2.a_2 uiNode = d2.g_2.c0;
                    ad.a_2 rowConstructor = uiNode.a();
                    if (!(composer.v() instanceof s0.g_2)) {
                        k_2.c();
                    }
                    composer.s();
                    if (composer.l()) {
                        composer.B(rowConstructor);
                    } else {
                        composer.G();
                    }
                    n_2 rowUpdater = l4_2.a(composer);
                    l4_2.b(rowUpdater, rowPolicy, uiNode.c());
                    l4_2.b(rowUpdater, rowLocals, uiNode.e());
                    ad.p_2 rowSetKeyHash = uiNode.b();
                    if (rowUpdater.l() || !p_2.a(rowUpdater.f(), rowKeyHash)) {
                        rowUpdater.I(rowKeyHash);
                        rowUpdater.S(rowKeyHash, rowSetKeyHash);
                    }
                    l4_2.b(rowUpdater, rowMaterialized, uiNode.d());
                    b0_2 rowScope = b0_2.a;
                    j_2 leftModifier = androidx.compose.foundation.layout.p_2.c(x.z_2.a(rowScope, modifier, 1.0f, false, 2, null), 0.0f, 1, null);
                    // The R()/H() pairing matches the other dialogs. The outer group closes only
                    // after the clickable is built.
                    composer.R(271541866);
                    composer.R(-2073473551);
                    Object cachedLeftTime = composer.f();
                    n_2.a_2 composerCompanion = n_2.a;
                    if (cachedLeftTime == composerCompanion.a()) {
                        cachedLeftTime = n3_2.a(0L);
                        composer.I(cachedLeftTime);
                    }
                    t1_2 leftLastClick = (t1_2) cachedLeftTime;
                    composer.H();
                    composer.R(-2073470763);
                    Object cachedLeftSource = composer.f();
                    if (cachedLeftSource == composerCompanion.a()) {
                        cachedLeftSource = w.j_2.a();
                        composer.I(cachedLeftSource);
                    }
                    w.k_2 leftInteraction = (w.k_2) cachedLeftSource;
                    composer.H();
                    j_2 leftClickable = androidx.compose.foundation.e_2.a(leftModifier, leftInteraction, null, true, null, null,
                            new ThrottledDismissWillAction(500, leftLastClick, cancelAction));
                    composer.H();
                    i0_2 leftBoxPolicy = androidx.compose.foundation.layout.b_2.h(alignment.e(), false);
                    int leftKeyHash = k_2.a(composer, 0);
                    z_2 leftLocals = composer.E();
                    j_2 leftMaterialized = e1.h_2.e(composer, leftClickable);
                    ad.a_2 leftConstructor = uiNode.a();
                    if (!(composer.v() instanceof s0.g_2)) {
                        k_2.c();
                    }
                    composer.s();
                    if (composer.l()) {
                        composer.B(leftConstructor);
                    } else {
                        composer.G();
                    }
                    n_2 leftUpdater = l4_2.a(composer);
                    l4_2.b(leftUpdater, leftBoxPolicy, uiNode.c());
                    l4_2.b(leftUpdater, leftLocals, uiNode.e());
                    ad.p_2 leftSetKeyHash = uiNode.b();
                    if (leftUpdater.l() || !p_2.a(leftUpdater.f(), leftKeyHash)) {
                        leftUpdater.I(leftKeyHash);
                        leftUpdater.S(leftKeyHash, leftSetKeyHash);
                    }
                    l4_2.b(leftUpdater, leftMaterialized, uiNode.d());
                    androidx.compose.foundation.layout.d_2 leftBoxScope = androidx.compose.foundation.layout.d_2.a;
                    LanguageTheme languageTheme = LanguageTheme.INSTANCE;
                    String cancelText = languageTheme.strings(composer, 6).willCancelText();
                    long cancelSize = SizeExtensionKt.dimenToSp(R.dimen.n, composer, 0);
                    p2.q_2.a_2 weights = p2.q_2.e;
                    p2.q_2 cancelWeight = weights.d();
                    r0_2.a(cancelText, null, ColorExtensionKt.toComposeColor(R.color.a, composer, 0), cancelSize, null, cancelWeight, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 196608, 0, 131026);
                    // This closes the left box.
                    composer.O();
                    o0.n_2.b(androidx.compose.foundation.layout.p_2.h(modifier, SizeExtensionKt.dimenToDp(R.dimen.Y, composer, 0)),
                            SizeExtensionKt.dimenToDp(R.dimen.a, composer, 0), ColorExtensionKt.toComposeColor(R.color.s, composer, 0), composer, 0, 0);
                    j_2 rightModifier = androidx.compose.foundation.layout.p_2.c(x.z_2.a(rowScope, modifier, 1.0f, false, 2, null),
                            0.0f, 1, null);
                    composer.R(271541866);
                    composer.R(-2073473551);
                    Object cachedRightTime = composer.f();
                    if (cachedRightTime == composerCompanion.a()) {
                        cachedRightTime = n3_2.a(0L);
                        composer.I(cachedRightTime);
                    }
                    t1_2 rightLastClick = (t1_2) cachedRightTime;
                    composer.H();
                    composer.R(-2073470763);
                    Object cachedRightSource = composer.f();
                    if (cachedRightSource == composerCompanion.a()) {
                        cachedRightSource = w.j_2.a();
                        composer.I(cachedRightSource);
                    }
                    w.k_2 rightInteraction = (w.k_2) cachedRightSource;
                    composer.H();
                    j_2 rightClickable = androidx.compose.foundation.e_2.a(rightModifier, rightInteraction, null, true, null, null,
                            new ThrottledConfirmWillSecondAction(500, rightLastClick, confirm));
                    composer.H();
                    i0_2 rightBoxPolicy = androidx.compose.foundation.layout.b_2.h(alignment.e(), false);
                    int rightKeyHash = k_2.a(composer, 0);
                    z_2 rightLocals = composer.E();
                    j_2 rightMaterialized = e1.h_2.e(composer, rightClickable);
                    ad.a_2 rightConstructor = uiNode.a();
                    if (!(composer.v() instanceof s0.g_2)) {
                        k_2.c();
                    }
                    composer.s();
                    if (composer.l()) {
                        composer.B(rightConstructor);
                    } else {
                        composer.G();
                    }
                    n_2 rightUpdater = l4_2.a(composer);
                    l4_2.b(rightUpdater, rightBoxPolicy, uiNode.c());
                    l4_2.b(rightUpdater, rightLocals, uiNode.e());
                    ad.p_2 rightSetKeyHash = uiNode.b();
                    if (rightUpdater.l() || !p_2.a(rightUpdater.f(), rightKeyHash)) {
                        rightUpdater.I(rightKeyHash);
                        rightUpdater.S(rightKeyHash, rightSetKeyHash);
                    }
                    l4_2.b(rightUpdater, rightMaterialized, uiNode.d());
                    String confirmText = languageTheme.strings(composer, 6).willConfirmText();
                    long confirmSize = SizeExtensionKt.dimenToSp(R.dimen.n, composer, 0);
                    p2.q_2 confirmWeight = weights.d();
                    r0_2.a(confirmText, null, ColorExtensionKt.toComposeColor(R.color.H, composer, 0), confirmSize, null, confirmWeight, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 196608, 0, 131026);
                    // The first O() closes the right box and the second closes the row.
                    composer.O();
                    composer.O();
                    if (q_2.H()) {
                        q_2.P();
                    }
                }

                @Override
                public Object g(Object scope, Object composer, Object changed) {
                    invoke((h_2) scope, (n_2) composer, ((Number) changed).intValue());
                    return c0_2.a;
                }
            }
            BaseDlg.show(visible, dismissAction, false, false, 0L, null, content, a1.c_2.d(-1767524905, true, new WillButtons(), restartComposer, 54), restartComposer,
                    $dirty & 14 | 14159232, 48);
            if (q_2.H()) {
                q_2.P();
            }
        }
        d3_2 scope = restartComposer.x();
        if (scope != null) {
            ad.a_2 restartConfirm = confirmAction;
            final class WillRestart extends bd.q_2 implements ad.p_2 {
                WillRestart() {
                    super(2);
                }

                public final void invoke(n_2 composer, int changed) {
                    // The restart passes the same $default, so an omitted onConfirm is replaced by
                    // NoOpWillAction again.
                    CustomeDlgKt.showWillDlg(visible, onDismiss, restartConfirm, composer, r2_2.a($changed | 1), $default);
                }

                @Override
                public Object o(Object composer, Object changed) {
                    invoke((n_2) composer, ((Number) changed).intValue());
                    return c0_2.a;
                }
            }
            scope.a(new WillRestart());
        }
    }
}
