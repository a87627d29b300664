package com.elmefen.net;

import android.app.ProgressDialog;
import android.content.Context;

import app.util.CommonExtKt;
import app.util.Logger;

import compose.util.MessageExtensionKt;

import td.e0_2;

/**
 * The dialog is used once: dereference drops it after completion or error, so reusing this
 * subscriber shows no dialog.
 */
public class ProgressSubscriber extends kc.a_2 {

    private SuccessListener listener;
    private Context context;
    private ProgressDialog progressDialog;
    private boolean showProgress = true;

    /**
     * No dialog is created here, so showProgress and dismissProgress do nothing.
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
     * This sets a spinner style but no message; passing false creates the dialog without ever
     * showing it.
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
    public void c() {
        // 请求前显示加载框
        showProgress();
    }

    @Override
    public void onComplete() {
        // 请求完成关闭加载框
        dismissProgress();
        // Runs after dismissProgress; nulling the dialog first would leave it on screen.
        dereference();
    }

    @Override
    public void b(Throwable throwable) {
        // A failure while showing the toast is caught, so the finally block still logs and closes
        // the dialog.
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

    private void dereference() {
        progressDialog = null;
    }

    @Override
    public void d(Object o) {
        // Any item that is not e0_2 throws ClassCastException here.
        handleResponse((e0_2) o);
    }

    public void handleResponse(e0_2 response) {
        // Exceptions from the listener are printed and swallowed; neither the toast nor the dialog
        // is affected.
        try {
            String result = response.o(); // 获取返回的json格式字符串
            listener.onSuccess(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
