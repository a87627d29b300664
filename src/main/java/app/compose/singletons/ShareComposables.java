/*
 * Holds the two indicator lambdas as shared composable instances built once at class load. lambda1
 * wraps the indicator_color mark and lambda2 the indicator_current_color mark, and the getters
 * return them unchanged.
 */
package app.compose.singletons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ShareComposables {
    public static final ShareComposables instance = new ShareComposables();
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(2043356234, false, ShareLambda1.INSTANCE);
    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(-2008040874, false, ShareLambda2.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }
}
