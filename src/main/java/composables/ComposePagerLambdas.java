package composables;

import ad.r_2;

/**
 * Composable lambdas of the pager screen.
 */
public final class ComposePagerLambdas {

    public static final ComposePagerLambdas INSTANCE = new ComposePagerLambdas();

    /**
     * 1958521199 matches the number PagerLambda1 passes to s0.q_2.Q.
     */
    public static r_2 pagerLambda1 =
            a1.c_2.b(1958521199, false,
                    PagerLambda1.INSTANCE);

    public final r_2 getPagerLambda1() {
        return pagerLambda1;
    }
}
