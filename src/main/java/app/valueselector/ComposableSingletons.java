/*
 * Keeps two static q_2 values, each built once at class load by a1.c_2.b from a fixed key and the
 * Lambda1 or Lambda2 singleton; the getters just return them.
 */
package app.valueselector;

import ad.q_2;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static q_2 lambda1 = a1.c_2.b(704091074, false, Lambda1.INSTANCE);

    public static q_2 lambda2 = a1.c_2.b(-1676495893, false, Lambda2.INSTANCE);

    public final q_2 getLambda1() {
        return lambda1;
    }

    public final q_2 getLambda2() {
        return lambda2;
    }
}
