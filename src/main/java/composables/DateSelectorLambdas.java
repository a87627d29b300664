package composables;

import ad.q_2;

public final class DateSelectorLambdas {

    public static final DateSelectorLambdas INSTANCE = new DateSelectorLambdas();

    /**
     * Both lambdas share one body. Each number matches the one its class passes to s0.q_2.Q.
     */
    public static q_2 selectorLambda1 =
            a1.c_2.b(-1624759583, false,
                    SelectorLambda1.INSTANCE);

    public static q_2 selectorLambda2 =
            a1.c_2.b(-690677158, false,
                    SelectorLambda2.INSTANCE);

    public final q_2 getSelectorLambda1() {
        return selectorLambda1;
    }

    public final q_2 getSelectorLambda2() {
        return selectorLambda2;
    }
}
