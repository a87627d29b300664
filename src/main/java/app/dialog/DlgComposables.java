/*
 * Holds the three default slot lambdas that show falls back on for header, body and footer. Each
 * is a composable lambda instance with its own key wrapping Lambda1.instance, and each getter
 * returns its static field.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class DlgComposables {
    public static final DlgComposables instance = new DlgComposables();
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(1583124028, false, Lambda1.instance);
    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(1173291763, false, Lambda1.instance);
    public static Function3 lambda3 = ComposableLambdaKt.composableLambdaInstance(1929451512, false, Lambda1.instance);

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }

    public final Function3 getLambda3() {
        return lambda3;
    }
}
