package com.jalbemex.core.utils;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息分发: handlers that registered here get every notification (e.g. what 100 from the map loader, arg1 1 when
 * a load begins, 2 when its data is ready). Held weakly, so a closed screen's handler is dropped.
 */
public class Handlerlist {
    private static Handlerlist instance;
    private final CopyOnWriteArrayList<WeakReference<Handler>> handlers = new CopyOnWriteArrayList<>();

    public static synchronized Handlerlist getInstance() {
        if (instance == null) {
            instance = new Handlerlist();
        }
        return instance;
    }

    public void register(Handler handler) {
        for (WeakReference<Handler> ref : handlers) {
            if (ref.get() == handler) return;
        }
        handlers.add(new WeakReference<>(handler));
    }

    public void notifications(int what, int arg1, Object obj) {
        for (WeakReference<Handler> ref : handlers) {
            Handler handler = ref.get();
            if (handler == null) {
                handlers.remove(ref);
            } else {
                handler.obtainMessage(what, arg1, 0, obj).sendToTarget();
            }
        }
    }
}
