package com.jalbemex.common.utils;

/**
 * 异步任务回调: onCallBackStart runs off the main thread (the request), onCallBackFinish on the main thread with
 * what it returned.
 */
public interface RMCallBack {
    Object onCallBackStart(Object... params);

    void onCallBackFinish(Object result);
}
