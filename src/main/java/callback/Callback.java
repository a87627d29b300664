/*
 * Declares a callback whose default result and finish hooks pass to static helpers that do nothing
 * beyond rejecting a null result.
 */
package callback;

import kotlin.jvm.internal.Intrinsics;

public interface Callback {
    default void onResult(Object result) {
        CallbackHelper.onResult(this, result);
    }

    default void onFinish() {
        CallbackHelper.onFinish(this);
    }

    public abstract class CallbackHelper {
        public static void onFinish(Callback $this) {
        }

        public static void onResult(Callback $this, Object result) {
            Intrinsics.checkNotNullParameter(result, "result");
        }
    }
}
