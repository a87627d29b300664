/*
 * Holds six composable lambda instances, each created once in a static field by passing a fixed
 * key, false and one of the Lambda singletons to ComposableLambdaKt.composableLambdaInstance, and
 * hands them out through plain getters that return the same object on every call.
 */
package app.home.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class HomeComposableSingletons {
    public static final HomeComposableSingletons INSTANCE = new HomeComposableSingletons();
    /**
     * The key here matches the key that Lambda1 passes to traceEventStart.
     */
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(-407630626, false, Lambda1.INSTANCE);
    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(1178773586, false, Lambda2.INSTANCE);
    public static Function3 lambda3 = ComposableLambdaKt.composableLambdaInstance(-1041315171, false, Lambda3.INSTANCE);
    public static Function3 lambda4 = ComposableLambdaKt.composableLambdaInstance(774558573, false, Lambda4.INSTANCE);
    /**
     * lambda5 and lambda6 wrap the same Lambda1 and Lambda2 instances as lambda1 and lambda2, and
     * differ from them only in key.
     */
    public static Function3 lambda5 = ComposableLambdaKt.composableLambdaInstance(121077921, false, Lambda1.INSTANCE);
    public static Function3 lambda6 = ComposableLambdaKt.composableLambdaInstance(1739373997, false, Lambda2.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }

    public final Function3 getLambda3() {
        return lambda3;
    }

    public final Function3 getLambda4() {
        return lambda4;
    }

    public final Function3 getLambda5() {
        return lambda5;
    }

    public final Function3 getLambda6() {
        return lambda6;
    }
}
