/*
 * Builds two shared Function3 instances once, when the class loads, by wrapping the
 * SelectorLambda1 and SelectorLambda2 singletons with composableLambdaInstance. The getters read
 * the static fields, so each returns whatever its field holds at the time of the call.
 */
package composables;

import kotlin.jvm.functions.Function3;

public final class DateSelectorLambdas {

    public static final DateSelectorLambdas INSTANCE = new DateSelectorLambdas();

    /**
     * Both lambdas share one body. Each number matches the one its class passes to androidx.compose.runtime.ComposerKt.Q.
     */
    public static Function3 selectorLambda1 =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1624759583, false,
                    SelectorLambda1.INSTANCE);

    public static Function3 selectorLambda2 =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-690677158, false,
                    SelectorLambda2.INSTANCE);

    public final Function3 getSelectorLambda1() {
        return selectorLambda1;
    }

    public final Function3 getSelectorLambda2() {
        return selectorLambda2;
    }
}
