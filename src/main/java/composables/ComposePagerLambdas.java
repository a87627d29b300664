package composables;

import kotlin.jvm.functions.Function4;

/**
 * Composable lambdas of the pager screen.
 */
public final class ComposePagerLambdas {

    public static final ComposePagerLambdas INSTANCE = new ComposePagerLambdas();

    /**
     * 1958521199 matches the number PagerLambda1 passes to androidx.compose.runtime.ComposerKt.Q.
     */
    public static Function4 pagerLambda1 =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1958521199, false,
                    PagerLambda1.INSTANCE);

    public final Function4 getPagerLambda1() {
        return pagerLambda1;
    }
}
