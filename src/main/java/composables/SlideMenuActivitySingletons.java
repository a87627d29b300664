/*
 * Holds three composable lambda singletons for a swipe screen, each built once and returned by a
 * getter. Two draw full-size text on an opaque colour in a rectangle shape inside a RowScope. The
 * third draws a clickable label on red whose click shows a toast through DeleteClick. Each generic
 * invoke unboxes its arguments and calls a typed method. That method skips when the changed flags
 * and the composer allow it, and otherwise emits its content between trace calls keyed like its
 * lambda.
 */
package composables;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import com.zenverio.groundservice.composewidget.JavaCompose;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.swipe.SwipeState;

import androidx.compose.ui.Modifier;

import compose.util.MessageExtensionKt;

/* Anonymous functions are singletons and stay here */
public final class SlideMenuActivitySingletons {


    /**
     * Sole instance. The getters only read the static lambdas created at class initialization.
     */
    public static final SlideMenuActivitySingletons INSTANCE = new SlideMenuActivitySingletons();

    /* Kotlin name: lambda-1 */
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(
            2038449412,
            false,
            SwipeBackground.INSTANCE
    );

    /* Kotlin name: lambda-2 */
    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(
            -1474529783,
            false,
            SwipeLabel.INSTANCE
    );

    /* Kotlin name: lambda-3 */
    public static Function4 lambda3 = ComposableLambdaKt.composableLambdaInstance(
            -378354529,
            false,
            DeleteMenu.INSTANCE
    );

    /**
     * Returns the same background lambda object on every call.
     */
    public final Function3 getLambda1() {
        return lambda1;
    }

    /**
     * Returns the same label lambda object on every call.
     */
    public final Function3 getLambda2() {
        return lambda2;
    }

    /**
     * Returns the same delete-menu lambda, which takes four arguments.
     */
    public final Function4 getLambda3() {
        return lambda3;
    }

    /**
     * Draws text on opaque grey filling the available size; wrapped into lambda1.
     */
    static final class SwipeBackground extends Lambda implements Function3 {
        public static final SwipeBackground INSTANCE = new SwipeBackground();

        SwipeBackground() {
            super(3);
        }

        /**
         * Skips when changed & 0x51 equals 16 and the composer is skipping. Changed 16 skips,
         * while changed 17 draws.
         */
        public final void drawSwipeBackground(RowScope $this$SwipeToDismissBox, Composer composer, int changed) {
            // checkNotNullParameter throws, naming the receiver parameter, when the RowScope is
            // null.
            Intrinsics.checkNotNullParameter($this$SwipeToDismissBox, "$this$SwipeToDismissBox");
            if ((changed & 0x51) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2038449412, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$SlideMenuActivityKt.lambda-1.<anonymous> (SlideMenuActivity.kt:88)");
                }
                // fillMaxSize with 1.0f takes the full width and height. ColorKt.Color reads the
                // long as ARGB, so 0xFF888888 is a fully opaque grey.
                JavaCompose.Text("background", JavaCompose.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ColorKt.Color(0xFF888888), RectangleShapeKt.getRectangleShape()), composer, 54);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object rowScope, Object composer, Object changed) {
            drawSwipeBackground((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Same shape as SwipeBackground, but with opaque magenta 0xFFFF00FF and a different label;
     * wrapped into lambda2.
     */
    static final class SwipeLabel extends Lambda implements Function3 {
        public static final SwipeLabel INSTANCE = new SwipeLabel();

        SwipeLabel() {
            super(3);
        }

        public final void drawSwipeLabel(RowScope $this$SwipeToDismissBox, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter($this$SwipeToDismissBox, "$this$SwipeToDismissBox");
            if ((changed & 0x51) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1474529783, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$SlideMenuActivityKt.lambda-2.<anonymous> (SlideMenuActivity.kt:93)");
                }
                JavaCompose.Text("系统自带的侧滑", JavaCompose.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ColorKt.Color(0xFFFF00FF), RectangleShapeKt.getRectangleShape()), composer, 54);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object rowScope, Object composer, Object changed) {
            drawSwipeLabel((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Menu content with a RowScope receiver and a SwipeState argument; the SwipeState is only
     * null-checked and never read.
     */
    static final class DeleteMenu extends Lambda implements Function4 {
        public static final DeleteMenu INSTANCE = new DeleteMenu();

        DeleteMenu() {
            super(4);
        }

        public final void drawSlideMenuDelete(RowScope $this$SlideMenu, SwipeState it, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter($this$SlideMenu, "$this$SlideMenu");
            Intrinsics.checkNotNullParameter(it, "it");
            // 0x281 keeps bits 0, 7 and 9, and the result must equal 128. Changed 128 skips while
            // the composer is skipping, but changed 640 (128 | 512) gives 640 and draws.
            if ((changed & 0x281) == 128 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-378354529, changed, -1, "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$SlideMenuActivityKt.lambda-3.<anonymous> (SlideMenuActivity.kt:114)");
                }
                // Opaque red background. Clickable is applied over the background modifier with
                // the shared DeleteClick instance, so every recomposition passes the same handler
                // object.
                JavaCompose.Text("删除", JavaCompose.clickable(JavaCompose.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ColorKt.Color(0xFFFF0000), RectangleShapeKt.getRectangleShape()), DeleteClick.INSTANCE), composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object rowScope, Object swipeState, Object composer, Object changed) {
            drawSlideMenuDelete((RowScope) rowScope, (SwipeState) swipeState, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Click handler with no arguments; one instance is shared by all uses.
         */
        static final class DeleteClick extends Lambda implements Function0 {
            public static final DeleteClick INSTANCE = new DeleteClick();

            DeleteClick() {
                super(0);
            }

            /**
             * Each click shows a toast carrying the same text as the menu label.
             */
            public final void onDeleteClick() {
                MessageExtensionKt.showToast("删除");
            }

            @Override
            public Object invoke() {
                onDeleteClick();
                return Unit.INSTANCE;
            }
        }
    }
}
