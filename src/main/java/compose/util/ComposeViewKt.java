/*
 * Small composable building blocks: an arrow image, solid and dashed horizontal lines, text or
 * HTML shown through platform TextView and WebView views, a host that renders content inside a
 * ComposeView, and a dashed-outline Modifier. Most composables follow one pattern: they work out
 * which arguments changed into a dirty bit set, skip the body when nothing changed and the
 * composer allows it, and otherwise cache draw or update lambdas with rememberedValue. Each
 * composable finally registers a restart lambda that calls the same method again with the same
 * arguments when its scope is invalidated.
 */
package compose.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.zenverio.groundservice.composewidget.R;

public abstract class ComposeViewKt {
    /**
     * Draws the ic_arrow drawable scaled to fill the width, sized through ComposeBridges.size and
     * tinted with tint; it keeps no state, so when neither size nor tint changed it can skip
     * entirely.
     */
    public static final void arrowImage(final float size, final long tint, Composer composer, final int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1421733705);
        // Each argument owns a 3-bit slot in the flags: size in 14 and tint in 112. A slot the
        // caller left at zero is filled here by asking the composer, giving 4 (or 32) when the
        // value differs from last time and 2 (or 16) when it is the same.
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(size) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(tint) ? 32 : 16;
        }
        // 91 masks bit 0 plus the low two bits of both slots, and 18 is 2 + 16, both slots
        // unchanged. E.g. dirty 18 skips while the composer is skipping; a new tint gives 2 + 32 =
        // 34, and 34 & 91 = 2, not 18, so the body runs.
        if ((dirty & 91) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1421733705, dirty, -1, "com.example.groundservice.composewidget.util.ArrowImage (ComposeView.kt:67)");
            }
            // The drawable is fixed; only size and tint vary between calls, which is why just
            // those two feed the skip test.
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_arrow, restartComposer, 0);
            ContentScale contentScale = ContentScale.Companion.getFillWidth();
            ImageKt.Image(painter, null, ComposeBridges.size(Modifier.Companion, size), null, contentScale, 0.0F,
                    ComposeBridges.tint(tint), restartComposer, 24632, 40);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing was read that could invalidate this scope;
        // otherwise the lambda registered here lets the runtime rerun arrowImage on its own with
        // the captured size and tint.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class ArrowImageRestart extends Lambda implements Function2 {
                ArrowImageRestart() {
                    super(2);
                }

                public final void invoke(Composer nextComposer, int changedArg) {
                    // ORs bit 0 into the caller's original changed flags before passing them
                    // through updateChangedFlags, so the rerun starts from what this call received
                    // rather than from the computed dirty bits.
                    ComposeViewKt.arrowImage(size, tint, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ArrowImageRestart());
        }
    }

    /**
     * Hosts a ComposeView inside composition through AndroidView: ComposeViewFactory makes the
     * view, and a remembered update lambda installs content as that view's own composition and
     * then hands the view to localView. content and localView are compared with changedInstance,
     * so only a different instance counts as a change.
     */
    public static final void captureComposeView(final Function2 content, final Function1 localView, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(localView, "localView");
        Composer restartComposer = composer.startRestartGroup(-799986086);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.changedInstance(localView) ? 32 : 16;
        }
        if ((dirty & 91) != 18 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-799986086, dirty, -1, "com.example.groundservice.composewidget.util.CaptureComposeView (ComposeView.kt:152)");
            }
            ComposeViewFactory composeViewFactory = ComposeViewFactory.INSTANCE;
            restartComposer.startReplaceGroup(-41969373);
            // True only when the slot holds 4 (or 32 for localView), the value written above for a
            // different instance.
            boolean contentChanged = (dirty & 14) == 4;
            boolean localViewChanged = (dirty & 112) == 32;
            Object cached = restartComposer.rememberedValue();
            // Empty is what rememberedValue returns before anything was stored, so the first
            // composition always builds and stores the lambda; later passes reuse the same object
            // until content or localView changes.
            if (contentChanged || localViewChanged || cached == Composer.Companion.getEmpty()) {
                final class CaptureUpdate extends Lambda implements Function1 {
                    CaptureUpdate() {
                        super(1);
                    }

                    public final void invoke(ComposeView it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The content is wrapped in CaptureContentLambda and made restartable
                        // through composableLambdaInstance with tracking on, so it composes in the
                        // ComposeView's own composition rather than in the caller's.
                        it.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-557445796, true, new CaptureContentLambda(content)));
                        // localView runs after setContent, so it receives the view with its
                        // content already set.
                        localView.invoke(it);
                    }

                    @Override
                    public Object invoke(Object view) {
                        invoke((ComposeView) view);
                        return Unit.INSTANCE;
                    }
                }
                cached = new CaptureUpdate();
                restartComposer.updateRememberedValue(cached);
            }
            Function1 update = (Function1) cached;
            restartComposer.endReplaceGroup();
            // Bit 2 of defaults marks AndroidView's second argument, so the null modifier passed
            // here is replaced by its default.
            AndroidView_androidKt.AndroidView(composeViewFactory, null, update, restartComposer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class CaptureRestart extends Lambda implements Function2 {
                CaptureRestart() {
                    super(2);
                }

                public final void invoke(Composer nextComposer, int changedArg) {
                    ComposeViewKt.captureComposeView(content, localView, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new CaptureRestart());
        }
    }

    /**
     * Draws a horizontal dashed line on a Canvas whose height is set from the stroke width, with
     * the caller's modifier applied after that height. Each of the five arguments may be left to a
     * default via one bit of defaults; the draw lambda is remembered and rebuilt only when a value
     * it captures changes.
     */
    public static final void dashLine(Modifier modifier, long color, float strokeWidth, float dashLength, float gapLength, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1300601332);
        int modifierDefault = defaults & 1;
        Modifier currentModifier = modifier;
        // Bits 1, 2, 4, 8 and 16 of defaults stand for modifier, color, strokeWidth, dashLength
        // and gapLength. A defaulted argument is not compared; its slot is set to 6 (shifted three
        // bits per argument: 48, 384, 3072, 24576), whose low two bits read as unchanged.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        int colorDefault = defaults & 2;
        if (colorDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(color) ? 32 : 16;
        }
        int strokeWidthDefault = defaults & 4;
        if (strokeWidthDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(strokeWidth) ? 256 : 128;
        }
        int dashLengthDefault = defaults & 8;
        if (dashLengthDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.changed(dashLength) ? 2048 : 1024;
        }
        int gapLengthDefault = defaults & 16;
        if (gapLengthDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartComposer.changed(gapLength) ? 16384 : 8192;
        }
        // 46811 masks bit 0 plus the low two bits of all five slots, and 9362 is 2 + 16 + 128 +
        // 1024 + 8192, every slot unchanged. With all five defaulted, dirty carries 6, 48, 384,
        // 3072 and 24576, which mask to exactly 9362, so a fully defaulted line can skip.
        if ((46811 & dirty) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are applied only when the body runs; when it skips, the restart lambda gets
            // the raw arguments and the defaults bits apply them on the next run.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (colorDefault != 0) {
                color = ColorKt.Color(0xFF000000L);
            }
            if (strokeWidthDefault != 0) {
                strokeWidth = 1;
            }
            if (dashLengthDefault != 0) {
                dashLength = 1.0f;
            }
            if (gapLengthDefault != 0) {
                gapLength = 1.0f;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1300601332, dirty, -1, "com.example.groundservice.composewidget.util.DashLine (ComposeView.kt:51)");
            }
            // (dirty >> 6) & 14 moves strokeWidth's slot, bits 7 to 9, down to bits 1 to 3, the
            // first slot of dpToPx, so dpToPx sees whether strokeWidth changed; e.g. 256 >> 6 = 4,
            // a change.
            final float strokePx = SizeExtensionKt.dpToPx(strokeWidth, restartComposer, (dirty >> 6) & 14);
            // The Canvas height comes from strokeWidth first, and the caller's modifier is chained
            // on after it.
            Modifier canvasModifier = ComposeBridges.height(Modifier.Companion, strokeWidth).then(currentModifier);
            restartComposer.startReplaceGroup(1540166031);
            // Rebuilds the draw lambda when gapLength (16384), color (32) or dashLength (2048)
            // report a change, or when composer.changed sees a new strokePx. The non-short-circuit
            // | makes changed(strokePx) run on every pass, so it always records the latest value;
            // modifier is not captured by the lambda and is left out.
            boolean invalid = ((dirty & 57344) == 16384) | (((dirty & 112) == 32) | restartComposer.changed(strokePx) | ((dirty & 7168) == 2048));
            Object cached = restartComposer.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                final long lineColor = color;
                final float dash = dashLength;
                final float gap = gapLength;
                final class DashLineDraw extends Lambda implements Function1 {
                    DashLineDraw() {
                        super(1);
                    }

                    public final void invoke(DrawScope Canvas) {
                        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                        // Draws from (0, 0) to (width, 0) with a pattern of dash on, gap off
                        // starting at phase 0; e.g. dash 4 and gap 2 repeats 4 px drawn, 2 px
                        // blank.
                        ComposeBridges.drawLine(Canvas, lineColor, 0.0F, 0.0F, ComposeBridges.width(Canvas), 0.0F, strokePx,
                                PathEffect.Companion.dashPathEffect(new float[]{dash, gap}, 0.0F));
                    }

                    @Override
                    public Object invoke(Object scope) {
                        invoke((DrawScope) scope);
                        return Unit.INSTANCE;
                    }
                }
                cached = new DashLineDraw();
                restartComposer.updateRememberedValue(cached);
            }
            Function1 onDraw = (Function1) cached;
            restartComposer.endReplaceGroup();
            CanvasKt.Canvas(canvasModifier, onDraw, restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda reuses the values after defaults were applied.
        final Modifier restartModifier = currentModifier;
        final long restartColor = color;
        final float restartStrokeWidth = strokeWidth;
        final float restartDashLength = dashLength;
        final float restartGapLength = gapLength;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class DashLineRestart extends Lambda implements Function2 {
                DashLineRestart() {
                    super(2);
                }

                public final void invoke(Composer nextComposer, int changedArg) {
                    // defaults is passed again alongside the resolved values; reapplying them
                    // yields the same constants, so the rerun draws the same line.
                    ComposeViewKt.dashLine(restartModifier, restartColor, restartStrokeWidth, restartDashLength, restartGapLength,
                            nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new DashLineRestart());
        }
    }

    /**
     * Draws a solid line across the full width in a Canvas of the given height; when bit 2 of
     * defaults is set only height is replaced (by 1), and the draw lambda is cached until color
     * changes.
     */
    public static final void horizontalLine(final long color, float height, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(-1642958059);
        // Bit 1 of defaults marks color; its slot is set to 6, which the colorChanged test below
        // reads as no change, so a defaulted color never rebuilds the draw lambda.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int heightDefault = defaults & 2;
        if (heightDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(height) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (heightDefault != 0) {
                height = 1;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1642958059, dirty, -1, "com.example.groundservice.composewidget.util.HorizontalLine (ComposeView.kt:37)");
            }
            Modifier lineModifier = ComposeBridges.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), height);
            restartComposer.startReplaceGroup(1971025056);
            // height is not captured by the draw lambda, so a new height only changes
            // lineModifier; e.g. a color slot of 4 rebuilds the lambda, 2 reuses it.
            boolean colorChanged = (dirty & 14) == 4;
            Object cached = restartComposer.rememberedValue();
            if (colorChanged || cached == Composer.Companion.getEmpty()) {
                final class HorizontalLineDraw extends Lambda implements Function1 {
                    HorizontalLineDraw() {
                        super(1);
                    }

                    public final void invoke(DrawScope Canvas) {
                        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                        // The stroke is a fixed 2.0F, independent of height, so the canvas height
                        // and the drawn thickness can differ.
                        ComposeBridges.drawLine(Canvas, color, 0.0F, 0.0F, ComposeBridges.width(Canvas), 0.0F, 2.0F,
                                null);
                    }

                    @Override
                    public Object invoke(Object scope) {
                        invoke((DrawScope) scope);
                        return Unit.INSTANCE;
                    }
                }
                cached = new HorizontalLineDraw();
                restartComposer.updateRememberedValue(cached);
            }
            Function1 onDraw = (Function1) cached;
            restartComposer.endReplaceGroup();
            CanvasKt.Canvas(lineModifier, onDraw, restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Holds the value after any default the body applied, so the rerun does not depend on the
        // caller's original height when the body ran.
        final float restartHeight = height;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class HorizontalLineRestart extends Lambda implements Function2 {
                HorizontalLineRestart() {
                    super(2);
                }

                public final void invoke(Composer nextComposer, int changedArg) {
                    ComposeViewKt.horizontalLine(color, restartHeight, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new HorizontalLineRestart());
        }
    }

    /**
     * Shows a Spanned message in a platform TextView via AndroidView, limited to maxLines with an
     * end ellipsis. No changed flags are computed, so the body runs on every composition and a new
     * update lambda is passed each time.
     */
    public static final void htmlText(final Spanned msg, Modifier modifier, final int textColor, final float textSize, int maxLines, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Composer restartComposer = composer.startRestartGroup(57138134);
        // Bit 2 of defaults stands for modifier and bit 16 for maxLines; e.g. defaults 18 uses
        // Modifier.Companion and 3 lines. Other bits of defaults are not read here.
        final Modifier currentModifier = (defaults & 2) != 0 ? Modifier.Companion : modifier;
        final int lines = (defaults & 16) != 0 ? 3 : maxLines;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(57138134, changed, -1, "com.example.groundservice.composewidget.util.HtmlText (ComposeView.kt:129)");
        }
        final class HtmlTextUpdate extends Lambda implements Function1 {
            HtmlTextUpdate() {
                super(1);
            }

            public final void invoke(TextView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.setText(msg);
                it.setMaxLines(lines);
                it.setTextColor(textColor);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so textSize is taken as raw pixels, not
                // sp.
                it.setTextSize(0, textSize);
                // Adds 1 px of extra spacing with a multiplier of 1, so lines sit one pixel
                // further apart than the font alone gives.
                it.setLineSpacing(1.0f, 1.0f);
                it.setEllipsize(TextUtils.TruncateAt.END);
            }

            @Override
            public Object invoke(Object view) {
                invoke((TextView) view);
                return Unit.INSTANCE;
            }
        }
        // TextViewFactory builds the view; defaults 0 means AndroidView uses currentModifier
        // exactly as resolved above.
        AndroidView_androidKt.AndroidView(TextViewFactory.INSTANCE, currentModifier, new HtmlTextUpdate(), restartComposer, 6, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class HtmlTextRestart extends Lambda implements Function2 {
                HtmlTextRestart() {
                    super(2);
                }

                public final void invoke(Composer nextComposer, int changedArg) {
                    // Reruns with the resolved modifier and line count but the same defaults bits,
                    // which choose the same values again.
                    ComposeViewKt.htmlText(msg, currentModifier, textColor, textSize, lines, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new HtmlTextRestart());
        }
    }

    /**
     * Renders an HTML string in a platform WebView. A remembered factory and a remembered update
     * lambda both follow msg, and the update loads msg as text/html in UTF-8.
     */
    public static final void htmlWebView(final String msg, final Modifier modifier, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer restartComposer = composer.startRestartGroup(1669054792);
        if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.changed(msg) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // Same skip rule as arrowImage: msg sits in slot 14, compared by equality, and modifier in
        // slot 112.
        if ((dirty & 91) != 18 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1669054792, dirty, -1, "com.example.groundservice.composewidget.util.HtmlWebView (ComposeView.kt:111)");
            }
            restartComposer.startReplaceGroup(1794291142);
            // Computed once and used for both remembered values, so the factory and update lambdas
            // are replaced together when msg changes.
            boolean msgChanged = (dirty & 14) == 4;
            Object cached = restartComposer.rememberedValue();
            if (msgChanged || cached == Composer.Companion.getEmpty()) {
                final class HtmlWebViewFactory extends Lambda implements Function1 {
                    HtmlWebViewFactory() {
                        super(1);
                    }

                    public final WebView invoke(Context it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The factory runs once per node; msg, the first and each later one,
                        // is loaded by the update lambda.
                        WebView webView = new WebView(it);
                        return webView;
                    }

                    @Override
                    public Object invoke(Object context) {
                        return invoke((Context) context);
                    }
                }
                cached = new HtmlWebViewFactory();
                restartComposer.updateRememberedValue(cached);
            }
            Function1 factory = (Function1) cached;
            // A new msg also gets a new update lambda, which AndroidView runs on its WebView once
            // it is made and again whenever the lambda changes.
            Object update = restartComposer.rememberedValue();
            // This second rememberedValue call reads the next slot in the same replace group, so
            // the two lookups must stay in this order and both must run on every pass.
            if (msgChanged || update == Composer.Companion.getEmpty()) {
                final class HtmlWebViewUpdate extends Lambda implements Function1 {
                    HtmlWebViewUpdate() {
                        super(1);
                    }

                    public final void invoke(WebView it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // msg is captured when the lambda is built, which is why the lambda must
                        // be rebuilt for a new msg.
                        it.loadData(msg, "text/html", "utf-8");
                    }

                    @Override
                    public Object invoke(Object view) {
                        invoke((WebView) view);
                        return Unit.INSTANCE;
                    }
                }
                update = new HtmlWebViewUpdate();
                restartComposer.updateRememberedValue(update);
            }
            restartComposer.endReplaceGroup();
            // dirty & 112 forwards only modifier's slot, which lines up with AndroidView's
            // modifier, its second argument; defaults 0 keeps every argument given here.
            AndroidView_androidKt.AndroidView(factory, modifier, (Function1) update, restartComposer, dirty & 112, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class HtmlWebViewRestart extends Lambda implements Function2 {
                HtmlWebViewRestart() {
                    super(2);
                }

                public final void invoke(Composer nextComposer, int changedArg) {
                    ComposeViewKt.htmlWebView(msg, modifier, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new HtmlWebViewRestart());
        }
    }

    /**
     * Returns this Modifier with a drawBehind step that draws a dashed rounded rectangle through
     * ComposeBridges.drawRoundRect. It is not composable, remembers nothing and builds a new draw
     * lambda on each call.
     */
    public static final Modifier drawRectDash(Modifier $this$drawRectDash, final long color, final float strokeWidth, final float cornerRadius, final float dashLength, final float gapLength) {
        Intrinsics.checkNotNullParameter($this$drawRectDash, "$this$drawRectDash");
        final class DashRectDraw extends Lambda implements Function1 {
            DashRectDraw() {
                super(1);
            }

            public final void invoke(DrawScope drawBehind) {
                Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
                // The dash pattern is rebuilt on every draw pass from the captured dashLength and
                // gapLength, at phase 0.
                ComposeBridges.drawRoundRect(drawBehind, color, cornerRadius,
                        strokeWidth, PathEffect.Companion.dashPathEffect(new float[]{dashLength, gapLength}, 0.0F));
            }

            @Override
            public Object invoke(Object scope) {
                invoke((DrawScope) scope);
                return Unit.INSTANCE;
            }
        }
        // drawBehind draws before the element's own content, so the dashed outline sits beneath
        // it.
        return DrawModifierKt.drawBehind($this$drawRectDash, new DashRectDraw());
    }
}
