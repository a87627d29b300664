/*
 * RxJava observer that shows an optional ProgressDialog while a request runs and hands the
 * response body text to a SuccessListener. On failure it shows a centred toast and logs the error
 * instead. The dialog is shown in onStart and dismissed in onComplete or onError, after which the
 * reference is cleared. Which constructor is used decides whether a dialog exists at all.
 */
package com.elmefen.net;

import android.app.ProgressDialog;
import android.content.Context;

import app.util.CommonExtKt;
import app.util.Logger;

import compose.util.MessageExtensionKt;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

public class ProgressSubscriber<T> extends DisposableObserver<T> {

    private SuccessListener listener;
    private Context context;
    private ProgressDialog progressDialog;
    private boolean showProgress = true;

    /**
     * No Context is given, so no dialog is created and both show and dismiss do nothing.
     */
    public ProgressSubscriber(SuccessListener listener) {
        this.listener = listener;
    }

    public ProgressSubscriber(SuccessListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中...");
    }

    /**
     * This form sets a spinner style but no message; passing false keeps the dialog created but
     * never shown or dismissed.
     */
    public ProgressSubscriber(SuccessListener listener, Context context, boolean showProgress) {
        this.listener = listener;
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.showProgress = showProgress;
    }

    private void dismissProgress() {
        if (showProgress && progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showProgress() {
        if (showProgress && progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onStart() {
        // 请求前显示加载框
        showProgress();
    }

    @Override
    public void onComplete() {
        // 请求完成关闭加载框
        dismissProgress();
        dereference();
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            // 请求错误时给用户一个提示
            MessageExtensionKt.showCenterToast(CommonExtKt.errorMessage(throwable));
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            Logger.INSTANCE.error("OnSuccessAndFaultSub", "error:" + throwable.getMessage());
            dismissProgress();
            dereference();
        }
    }

    /**
     * After this runs, later show or dismiss calls find null and do nothing.
     */
    private void dereference() {
        progressDialog = null;
    }

    @Override
    public void onNext(T o) {
        // Any item that is not ResponseBody throws ClassCastException here.
        handleResponse((ResponseBody) o);
    }

    /**
     * Exceptions from reading the body or from the listener, including JSONException, are printed
     * here and never reach onError, so the dialog still closes through onComplete.
     */
    public void handleResponse(ResponseBody response) {
        try {
            String result = response.string(); // 获取返回的json格式字符串
            listener.onSuccess(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
