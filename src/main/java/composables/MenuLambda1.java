/*
 * Draws a white Delete icon from Icons.Filled at size 16, as a Compose content lambda with no
 * scope argument. invoke casts the Composer, unboxes the change flags and calls render. render
 * draws between optional trace markers or skips the group. MenuFabLambdas wraps INSTANCE as
 * menuLambda1.
 */
package composables;

import androidx.compose.ui.graphics.ColorKt;
import com.zenverio.groundservice.composewidget.JavaCompose;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.unit.Dp;

final  class MenuLambda1 extends Lambda implements Function2 {

    public static final MenuLambda1 INSTANCE = new MenuLambda1();

    MenuLambda1() {
        // The 2 is the arity, matching the Composer and flag arguments of invoke.
        super(2);
    }

    /**
     * Draws a 16dp icon.
     */
    public final void render(Composer composer, int changed) {
        // This draws unless (changed & 0xb) is 2 and composer.getSkipping() is true, in which case only
        // composer.skipToGroupEnd() runs. Example: changed = 6 masks to 2, while changed = 3 masks to 3 and
        // draws.
        if ((changed & 0xb) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress())
                androidx.compose.runtime.ComposerKt.traceEventStart(-495741182,
                        changed,
                        -1,
                        "com.zenverio.groundservice.composewidget.usage.ComposableSingletons$MenuFabActivityKt.lambda-1.<anonymous> (MenuFabActivity.kt:34)");

            // The modifier is built again on each drawing pass from Modifier.Companion and goes to
            // Icon as its third argument.
            Modifier modifier = JavaCompose.size(Modifier.Companion, 16);
            // Icon receives the Delete vector, an empty string, the modifier, the color
            // 0xFFFFFFFF, the composer and the constant 3504, in that order.
            JavaCompose.Icon(androidx.compose.material.icons.filled.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Filled.INSTANCE), "", modifier, ColorKt.Color(0xFFFFFFFF), composer, 3504);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress())
                androidx.compose.runtime.ComposerKt.traceEventEnd();

        } else
            composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Arguments that are not a Composer and a Number throw ClassCastException here, before any
        // drawing.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
