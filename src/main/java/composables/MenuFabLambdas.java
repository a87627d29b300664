package composables;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas of the menu button screen.
 */
public final class MenuFabLambdas {

    public static final MenuFabLambdas INSTANCE = new MenuFabLambdas();

    /**
     * The two lambdas differ only in their numbers and icon source: androidx.compose.material.icons.filled.DeleteKt in MenuLambda1, androidx.compose.material.icons.filled.RefreshKt
     * in MenuLambda2.
     */
    public static Function2 menuLambda1 =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-495741182, false,
                    MenuLambda1.INSTANCE);

    public static Function2 menuLambda2 =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1027710443, false,
                    MenuLambda2.INSTANCE);

    public final Function2 getMenuLambda1() {
        return menuLambda1;
    }

    public final Function2 getMenuLambda2() {
        return menuLambda2;
    }
}
