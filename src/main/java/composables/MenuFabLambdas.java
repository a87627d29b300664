package composables;

import ad.p_2;

/**
 * Composable lambdas of the menu button screen.
 */
public final class MenuFabLambdas {

    public static final MenuFabLambdas INSTANCE = new MenuFabLambdas();

    /**
     * The two lambdas differ only in their numbers and icon source: m0.b_2 in MenuLambda1, m0.d_2
     * in MenuLambda2.
     */
    public static p_2 menuLambda1 =
            a1.c_2.b(-495741182, false,
                    MenuLambda1.INSTANCE);

    public static p_2 menuLambda2 =
            a1.c_2.b(1027710443, false,
                    MenuLambda2.INSTANCE);

    public final p_2 getMenuLambda1() {
        return menuLambda1;
    }

    public final p_2 getMenuLambda2() {
        return menuLambda2;
    }
}
