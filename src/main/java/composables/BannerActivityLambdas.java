package composables;

import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas of the banner screen.
 */
public final class BannerActivityLambdas {

    public static final BannerActivityLambdas INSTANCE = new BannerActivityLambdas();

    /**
     * Each number given to androidx.compose.runtime.internal.ComposableLambdaKt.b equals the one its lambda class passes to androidx.compose.runtime.ComposerKt.Q. The fields
     * are not final, so reassigning one changes what its getter returns.
     */
    public static Function3 bannerLambda1 =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1809076042, false,
                    BannerLambda1.INSTANCE);

    public static Function3 bannerLambda2 =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1014834370, false,
                    BannerLambda2.INSTANCE);

    public static Function3 bannerLambda3 =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1762548772, false,
                    BannerLambda3.INSTANCE);

    public static Function3 bannerLambda4 =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1121123632, false,
                    BannerLambda4.INSTANCE);

    public final Function3 getBannerLambda1() {
        return bannerLambda1;
    }

    public final Function3 getBannerLambda2() {
        return bannerLambda2;
    }

    public final Function3 getBannerLambda3() {
        return bannerLambda3;
    }

    public final Function3 getBannerLambda4() {
        return bannerLambda4;
    }
}
