package app.graphics;

import android.os.Handler;
import android.os.Looper;

import ad.a_2;

import bd.q_2;

final class MainHandlerInitializer extends q_2 implements a_2 {
    public static final MainHandlerInitializer INSTANCE = new MainHandlerInitializer();

    MainHandlerInitializer() {
        super(0);
    }

    /**
     * Binds to the main looper, so posted work runs on the main thread whatever thread calls this.
     */
    @Override
    public final Handler c() {
        return new Handler(Looper.getMainLooper());
    }
}
