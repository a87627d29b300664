/*
 * Keeps two shared composable lambdas. Each is built once at class load by wrapping a stateless
 * singleton with composableLambdaInstance, so every caller gets the same instance through the
 * getters.
 */
package app.compose.singletons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class NewMsgComposables {
    public static final NewMsgComposables instance = new NewMsgComposables();
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(1730489252, false, NewMsgLambda1.INSTANCE);
    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(1541314187, false, NewMsgLambda2.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }
}
