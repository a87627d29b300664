package com.jalbemex.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步任务: run() hands the callback's work to a background thread and its result back to the main thread.
 */
public class RMAsyncTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "RMAsyncTask");
        thread.setDaemon(true);
        return thread;
    });

    private final RMCallBack callBack;

    public RMAsyncTask(RMCallBack callBack) {
        this.callBack = callBack;
    }

    public void run(final Object... params) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            final Object result = callBack.onCallBackStart(params);
            main.post(() -> callBack.onCallBackFinish(result));
        });
    }
}
