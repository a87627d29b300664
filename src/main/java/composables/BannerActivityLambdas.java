package composables;

import ad.q_2;

/**
 * Composable lambdas of the banner screen.
 */
public final class BannerActivityLambdas {

    public static final BannerActivityLambdas INSTANCE = new BannerActivityLambdas();

    /**
     * Each number given to a1.c_2.b equals the one its lambda class passes to s0.q_2.Q. The fields
     * are not final, so reassigning one changes what its getter returns.
     */
    public static q_2 bannerLambda1 =
            a1.c_2.b(-1809076042, false,
                    BannerLambda1.INSTANCE);

    public static q_2 bannerLambda2 =
            a1.c_2.b(1014834370, false,
                    BannerLambda2.INSTANCE);

    public static q_2 bannerLambda3 =
            a1.c_2.b(1762548772, false,
                    BannerLambda3.INSTANCE);

    public static q_2 bannerLambda4 =
            a1.c_2.b(1121123632, false,
                    BannerLambda4.INSTANCE);

    public final q_2 getBannerLambda1() {
        return bannerLambda1;
    }

    public final q_2 getBannerLambda2() {
        return bannerLambda2;
    }

    public final q_2 getBannerLambda3() {
        return bannerLambda3;
    }

    public final q_2 getBannerLambda4() {
        return bannerLambda4;
    }
}
