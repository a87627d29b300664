package compose.util;

import ad.l_2;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.ui.platform.ComposeView;

import com.zenverio.groundservice.composewidget.R;

import e1.j_2;

import k1.m_2;

import l1.a2_2;
import l1.t4_2;
import l1.z1_2;

import s.c0_2;

import s0.d3_2;
import s0.n_2;
import s0.q_2;
import s0.r2_2;

public abstract class ComposeViewKt {
    /**
     * Draws R.drawable.ic_arrow as a size-by-size square tinted with tint. The restart lambda at
     * the end re-enters with the same arguments.
     */
    public static final void arrowImage(final float size, final long tint, n_2 composer, final int changed) {
        int dirty = changed;
        n_2 restartComposer = composer.q(1421733705);
        // Each parameter owns three bits of changed: size uses mask 14, tint uses mask 112. An
        // empty slot is filled with 4 or 2 from the check, and with 32 or 16 for tint.
        if ((changed & 14) == 0) {
            dirty = (restartComposer.g(size) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.i(tint) ? 32 : 16;
        }
        // 91 keeps bit 0 and the low and high bit of both slots. 18 is 2 + 16, so the body is
        // skipped only when both slots read "unchanged", bit 0 is clear and t() holds.
        if ((dirty & 91) == 18 && restartComposer.t()) {
            restartComposer.A();
        } else {
            if (q_2.H()) {
                q_2.Q(1421733705, dirty, -1, "com.example.groundservice.composewidget.util.ArrowImage (ComposeView.kt:67)");
            }
            q1.c_2 painter = g2.e_2.c(R.drawable.ic_arrow, restartComposer, 0);
            b2.h_2 contentScale = b2.h_2.a.d();
            c0_2.a(painter, null, p_2.m(j_2.a_6, size), null, contentScale, 0.0F,
                    a2_2.a_2.b(a2_2.b, tint, 0, 2, null), restartComposer, 24632, 40);
            if (q_2.H()) {
                q_2.P();
            }
        }
        // x() may return null; then no restart lambda is registered.
        d3_2 scope = restartComposer.x();
        if (scope != null) {
            final class ArrowImageRestart extends bd.q_2 implements ad.p_2 {
                ArrowImageRestart() {
                    super(2);
                }

                public final void invoke(n_2 nextComposer, int changedArg) {
                    // The original changed is passed with bit 0 set, not dirty, so slots are
                    // recomputed on restart.
                    ComposeViewKt.arrowImage(size, tint, nextComposer, r2_2.a(changed | 1));
                }

                @Override
                public Object o(Object composerArg, Object changedArg) {
                    invoke((n_2) composerArg, ((Number) changedArg).intValue());
                    return nc.c0_2.a;
                }
            }
            scope.a(new ArrowImageRestart());
        }
    }

    /**
     * Hosts a ComposeView that renders content and passes that view to localView on each update.
     */
    public static final void captureComposeView(final ad.p_2 content, final l_2 localView, n_2 composer, final int changed) {
        int dirty;
        bd.p_2.f(content, "content");
        bd.p_2.f(localView, "localView");
        n_2 restartComposer = composer.q(-799986086);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.k(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.k(localView) ? 32 : 16;
        }
        if ((dirty & 91) != 18 || !restartComposer.t()) {
            if (q_2.H()) {
                q_2.Q(-799986086, dirty, -1, "com.example.groundservice.composewidget.util.CaptureComposeView (ComposeView.kt:152)");
            }
            ComposeViewFactory composeViewFactory = ComposeViewFactory.INSTANCE;
            restartComposer.R(-41969373);
            // A slot reading 4 (content) or 32 (localView) marks that argument as changed.
            boolean contentChanged = (dirty & 14) == 4;
            boolean localViewChanged = (dirty & 112) == 32;
            Object cached = restartComposer.f();
            // The update lambda is rebuilt only on a change or when the cached value equals
            // n_2.a.a(); otherwise the stored instance is reused.
            if (contentChanged || localViewChanged || cached == n_2.a.a()) {
                final class CaptureUpdate extends bd.q_2 implements l_2 {
                    CaptureUpdate() {
                        super(1);
                    }

                    public final void invoke(ComposeView it) {
                        bd.p_2.f(it, "it");
                        // Content is set before localView is called, so the callback always gets a
                        // view that already has its content.
                        it.setContent(a1.c_2.b(-557445796, true, new CaptureContentLambda(content)));
                        localView.j(it);
                    }

                    @Override
                    public Object j(Object view) {
                        invoke((ComposeView) view);
                        return nc.c0_2.a;
                    }
                }
                cached = new CaptureUpdate();
                restartComposer.I(cached);
            }
            l_2 update = (l_2) cached;
            restartComposer.H();
            // ComposeViewFactory builds a new ComposeView per Context; the update lambda does the
            // rest.
            androidx.compose.ui.viewinterop.e_2.b(composeViewFactory, null, update, restartComposer, 6, 2);
            if (q_2.H()) {
                q_2.P();
            }
        } else {
            restartComposer.A();
        }
        d3_2 scope = restartComposer.x();
        if (scope != null) {
            final class CaptureRestart extends bd.q_2 implements ad.p_2 {
                CaptureRestart() {
                    super(2);
                }

                public final void invoke(n_2 nextComposer, int changedArg) {
                    ComposeViewKt.captureComposeView(content, localView, nextComposer, r2_2.a(changed | 1));
                }

                @Override
                public Object o(Object composerArg, Object changedArg) {
                    invoke((n_2) composerArg, ((Number) changedArg).intValue());
                    return nc.c0_2.a;
                }
            }
            scope.a(new CaptureRestart());
        }
    }

    /**
     * Bits of defaults mark omitted arguments: 1 modifier, 2 color, 4 strokeWidth, 8 dashLength,
     * 16 gapLength.
     */
    public static final void dashLine(j_2 modifier, long color, float strokeWidth, float dashLength, float gapLength, n_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        n_2 restartComposer = composer.q(1300601332);
        int modifierDefault = defaults & 1;
        j_2 currentModifier = modifier;
        if (modifierDefault != 0) {
            // A defaulted argument gets 6 in its slot (48, 384, 3072 and 24576 for the later
            // ones), so it is never checked.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        }
        int colorDefault = defaults & 2;
        if (colorDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.i(color) ? 32 : 16;
        }
        int strokeWidthDefault = defaults & 4;
        if (strokeWidthDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.g(strokeWidth) ? 256 : 128;
        }
        int dashLengthDefault = defaults & 8;
        if (dashLengthDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.g(dashLength) ? 2048 : 1024;
        }
        int gapLengthDefault = defaults & 16;
        if (gapLengthDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartComposer.g(gapLength) ? 16384 : 8192;
        }
        // 46811 is bit 0 plus the low and high bit of all five slots. 9362 is 2 + 16 + 128 + 1024
        // + 8192, meaning every slot reads "unchanged".
        if ((46811 & dirty) == 9362 && restartComposer.t()) {
            restartComposer.A();
        } else {
            // Defaults are applied only when the body runs; a skipped pass keeps the arguments as
            // passed.
            if (modifierDefault != 0) {
                currentModifier = j_2.a_6;
            }
            if (colorDefault != 0) {
                color = z1_2.b.a();
            }
            if (strokeWidthDefault != 0) {
                strokeWidth = w2.i_2.f(1);
            }
            // dashLength and gapLength go into the dash intervals unconverted, unlike strokeWidth.
            if (dashLengthDefault != 0) {
                dashLength = 1.0f;
            }
            if (gapLengthDefault != 0) {
                gapLength = 1.0f;
            }
            if (q_2.H()) {
                q_2.Q(1300601332, dirty, -1, "com.example.groundservice.composewidget.util.DashLine (ComposeView.kt:51)");
            }
            // (dirty >> 6) & 14 moves strokeWidth's slot (bits 7–9) down to bits 1–3, the slot
            // dpToPx reads.
            final float strokePx = SizeExtensionKt.dpToPx(strokeWidth, restartComposer, (dirty >> 6) & 14);
            // The canvas height is strokeWidth, the same value converted to strokePx for the
            // stroke.
            j_2 canvasModifier = p_2.h(j_2.a_6, strokeWidth).d(currentModifier);
            restartComposer.R(1540166031);
            // Single | operators, so g(strokePx) runs on every pass. The lambda is rebuilt when
            // color, dashLength or gapLength read 32, 2048 or 16384, or when that check is true.
            boolean invalid = ((dirty & 57344) == 16384) | (((dirty & 112) == 32) | restartComposer.g(strokePx) | ((dirty & 7168) == 2048));
            Object cached = restartComposer.f();
            if (invalid || cached == n_2.a.a()) {
                // Copied into finals so the draw lambda captures the values after defaults were
                // applied.
                final long lineColor = color;
                final float dash = dashLength;
                final float gap = gapLength;
                final class DashLineDraw extends bd.q_2 implements l_2 {
                    DashLineDraw() {
                        super(1);
                    }

                    public final void invoke(n1.g_2 Canvas) {
                        bd.p_2.f(Canvas, "$this$Canvas");
                        // The line lies on y = 0 with intervals {dash, gap} and phase 0. With the
                        // defaults 1 and 1, the pattern repeats every 2 units.
                        n1.f_2.i(Canvas, lineColor, k1.h_2.a(0.0F, 0.0F), k1.h_2.a(m_2.i(Canvas.b()), 0.0F), strokePx, 0,
                                t4_2.a.a(new float[]{dash, gap}, 0.0F), 0.0F, null, 0, 464, null);
                    }

                    @Override
                    public Object j(Object scope) {
                        invoke((n1.g_2) scope);
                        return nc.c0_2.a;
                    }
                }
                cached = new DashLineDraw();
                restartComposer.I(cached);
            }
            l_2 onDraw = (l_2) cached;
            restartComposer.H();
            s.i_2.a(canvasModifier, onDraw, restartComposer, 0);
            if (q_2.H()) {
                q_2.P();
            }
        }
        // The restart lambda reuses the values after defaults were applied.
        final j_2 restartModifier = currentModifier;
        final long restartColor = color;
        final float restartStrokeWidth = strokeWidth;
        final float restartDashLength = dashLength;
        final float restartGapLength = gapLength;
        d3_2 scope = restartComposer.x();
        if (scope != null) {
            final class DashLineRestart extends bd.q_2 implements ad.p_2 {
                DashLineRestart() {
                    super(2);
                }

                public final void invoke(n_2 nextComposer, int changedArg) {
                    // defaults is passed again, but the values already hold the defaults, so
                    // applying them again gives the same result.
                    ComposeViewKt.dashLine(restartModifier, restartColor, restartStrokeWidth, restartDashLength, restartGapLength,
                            nextComposer, r2_2.a(changed | 1), defaults);
                }

                @Override
                public Object o(Object composerArg, Object changedArg) {
                    invoke((n_2) composerArg, ((Number) changedArg).intValue());
                    return nc.c0_2.a;
                }
            }
            scope.a(new DashLineRestart());
        }
    }

    /**
     * Bit 1 of defaults marks color and bit 2 marks height. Height defaults to w2.i_2.f(1).
     */
    public static final void horizontalLine(final long color, float height, n_2 composer, final int changed, final int defaults) {
        int dirty;
        n_2 restartComposer = composer.q(-1642958059);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.i(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int heightDefault = defaults & 2;
        if (heightDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.g(height) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && restartComposer.t()) {
            restartComposer.A();
        } else {
            if (heightDefault != 0) {
                height = w2.i_2.f(1);
            }
            if (q_2.H()) {
                q_2.Q(-1642958059, dirty, -1, "com.example.groundservice.composewidget.util.HorizontalLine (ComposeView.kt:37)");
            }
            j_2 lineModifier = p_2.h(p_2.g(j_2.a_6, 0.0F, 1, null), height);
            restartComposer.R(1971025056);
            boolean colorChanged = (dirty & 14) == 4;
            Object cached = restartComposer.f();
            // Only a color change or an empty cache rebuilds the draw lambda; height affects only
            // lineModifier.
            if (colorChanged || cached == n_2.a.a()) {
                final class HorizontalLineDraw extends bd.q_2 implements l_2 {
                    HorizontalLineDraw() {
                        super(1);
                    }

                    public final void invoke(n1.g_2 Canvas) {
                        bd.p_2.f(Canvas, "$this$Canvas");
                        // The stroke is fixed at 2.0F whatever height is; height only sizes the
                        // canvas.
                        n1.f_2.i(Canvas, color, k1.h_2.a(0.0F, 0.0F), k1.h_2.a(m_2.i(Canvas.b()), 0.0F), 2.0F, 0, null,
                                0.0F, null, 0, 496, null);
                    }

                    @Override
                    public Object j(Object scope) {
                        invoke((n1.g_2) scope);
                        return nc.c0_2.a;
                    }
                }
                cached = new HorizontalLineDraw();
                restartComposer.I(cached);
            }
            l_2 onDraw = (l_2) cached;
            restartComposer.H();
            s.i_2.a(lineModifier, onDraw, restartComposer, 0);
            if (q_2.H()) {
                q_2.P();
            }
        }
        final float restartHeight = height;
        d3_2 scope = restartComposer.x();
        if (scope != null) {
            final class HorizontalLineRestart extends bd.q_2 implements ad.p_2 {
                HorizontalLineRestart() {
                    super(2);
                }

                public final void invoke(n_2 nextComposer, int changedArg) {
                    ComposeViewKt.horizontalLine(color, restartHeight, nextComposer, r2_2.a(changed | 1), defaults);
                }

                @Override
                public Object o(Object composerArg, Object changedArg) {
                    invoke((n_2) composerArg, ((Number) changedArg).intValue());
                    return nc.c0_2.a;
                }
            }
            scope.a(new HorizontalLineRestart());
        }
    }

    /**
     * This helper has no skip check: a new update lambda is built on every call. Bit 2 of defaults
     * selects the modifier default and bit 16 sets maxLines to 3.
     */
    public static final void htmlText(final Spanned msg, j_2 modifier, final int textColor, final float textSize, int maxLines, n_2 composer, final int changed, final int defaults) {
        bd.p_2.f(msg, "msg");
        n_2 restartComposer = composer.q(57138134);
        final j_2 currentModifier = (defaults & 2) != 0 ? j_2.a_6 : modifier;
        final int lines = (defaults & 16) != 0 ? 3 : maxLines;
        if (q_2.H()) {
            q_2.Q(57138134, changed, -1, "com.example.groundservice.composewidget.util.HtmlText (ComposeView.kt:129)");
        }
        final class HtmlTextUpdate extends bd.q_2 implements l_2 {
            HtmlTextUpdate() {
                super(1);
            }

            public final void invoke(TextView it) {
                bd.p_2.f(it, "it");
                it.setText(msg);
                it.setMaxLines(lines);
                it.setTextColor(textColor);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so textSize is taken in pixels, not sp.
                it.setTextSize(0, textSize);
                // Adds 1px of extra spacing with a multiplier of 1.0.
                it.setLineSpacing(1.0f, 1.0f);
                // Text beyond lines rows is cut with a trailing ellipsis.
                it.setEllipsize(TextUtils.TruncateAt.END);
            }

            @Override
            public Object j(Object view) {
                invoke((TextView) view);
                return nc.c0_2.a;
            }
        }
        androidx.compose.ui.viewinterop.e_2.b(TextViewFactory.INSTANCE, null, new HtmlTextUpdate(), restartComposer, 6, 2);
        if (q_2.H()) {
            q_2.P();
        }
        d3_2 scope = restartComposer.x();
        if (scope != null) {
            final class HtmlTextRestart extends bd.q_2 implements ad.p_2 {
                HtmlTextRestart() {
                    super(2);
                }

                public final void invoke(n_2 nextComposer, int changedArg) {
                    // lines already holds the default, so with bit 16 set, 3 is applied again to
                    // the same effect.
                    ComposeViewKt.htmlText(msg, currentModifier, textColor, textSize, lines, nextComposer, r2_2.a(changed | 1), defaults);
                }

                @Override
                public Object o(Object composerArg, Object changedArg) {
                    invoke((n_2) composerArg, ((Number) changedArg).intValue());
                    return nc.c0_2.a;
                }
            }
            scope.a(new HtmlTextRestart());
        }
    }

    public static final void htmlWebView(final String msg, final j_2 modifier, n_2 composer, final int changed) {
        int dirty;
        bd.p_2.f(msg, "msg");
        bd.p_2.f(modifier, "modifier");
        n_2 restartComposer = composer.q(1669054792);
        if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.Q(msg) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.Q(modifier) ? 32 : 16;
        }
        if ((dirty & 91) != 18 || !restartComposer.t()) {
            if (q_2.H()) {
                q_2.Q(1669054792, dirty, -1, "com.example.groundservice.composewidget.util.HtmlWebView (ComposeView.kt:111)");
            }
            restartComposer.R(1794291142);
            // Only a msg slot of 4 rebuilds the factory; a modifier change reuses it.
            boolean msgChanged = (dirty & 14) == 4;
            Object cached = restartComposer.f();
            if (msgChanged || cached == n_2.a.a()) {
                final class HtmlWebViewFactory extends bd.q_2 implements l_2 {
                    HtmlWebViewFactory() {
                        super(1);
                    }

                    public final WebView invoke(Context it) {
                        bd.p_2.f(it, "it");
                        WebView webView = new WebView(it);
                        // msg is loaded only inside the factory and no update lambda is passed
                        // (null). msg reaches the WebView only when the factory runs.
                        webView.loadData(msg, "text/html", "utf-8");
                        return webView;
                    }

                    @Override
                    public Object j(Object context) {
                        return invoke((Context) context);
                    }
                }
                cached = new HtmlWebViewFactory();
                restartComposer.I(cached);
            }
            l_2 factory = (l_2) cached;
            restartComposer.H();
            // dirty & 112 forwards modifier's slot in the same bit position it holds here.
            androidx.compose.ui.viewinterop.e_2.b(factory, modifier, null, restartComposer, dirty & 112, 4);
            if (q_2.H()) {
                q_2.P();
            }
        } else {
            restartComposer.A();
        }
        d3_2 scope = restartComposer.x();
        if (scope != null) {
            final class HtmlWebViewRestart extends bd.q_2 implements ad.p_2 {
                HtmlWebViewRestart() {
                    super(2);
                }

                public final void invoke(n_2 nextComposer, int changedArg) {
                    ComposeViewKt.htmlWebView(msg, modifier, nextComposer, r2_2.a(changed | 1));
                }

                @Override
                public Object o(Object composerArg, Object changedArg) {
                    invoke((n_2) composerArg, ((Number) changedArg).intValue());
                    return nc.c0_2.a;
                }
            }
            scope.a(new HtmlWebViewRestart());
        }
    }

    /**
     * Returns the receiver chained with a draw step that outlines the bounds with a dashed rounded
     * rectangle. The dash phase is 0.
     */
    public static final j_2 drawRectDash(j_2 $this$drawRectDash, final long color, final float strokeWidth, final float cornerRadius, final float dashLength, final float gapLength) {
        bd.p_2.f($this$drawRectDash, "$this$drawRectDash");
        final class DashRectDraw extends bd.q_2 implements l_2 {
            DashRectDraw() {
                super(1);
            }

            public final void invoke(n1.g_2 drawBehind) {
                bd.p_2.f(drawBehind, "$this$drawBehind");
                n1.f_2.o(drawBehind, color, 0L, 0L, k1.b_2.b(cornerRadius, 0.0F, 2, null),
                        new n1.m_2(strokeWidth, 0.0F, 0, 0, t4_2.a.a(new float[]{dashLength, gapLength}, 0.0F), 14, null),
                        0.0F, null, 0, 230, null);
            }

            @Override
            public Object j(Object scope) {
                invoke((n1.g_2) scope);
                return nc.c0_2.a;
            }
        }
        return androidx.compose.ui.draw.b_2.b($this$drawRectDash, new DashRectDraw());
    }
}
