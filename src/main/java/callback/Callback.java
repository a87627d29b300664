package callback;

import bd.p_2;

public interface Callback {
    void onResult(Object result);

    void onFinish();

    public abstract class CallbackHelper {
        /**
         * Default bodies for implementers; onFinish does nothing here.
         */
        public static void onFinish(Callback $this) {
        }

        public static void onResult(Callback $this, Object result) {
            p_2.f(result, "result");
        }
    }
}
