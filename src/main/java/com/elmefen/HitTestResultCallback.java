/*
 * When the bridge reports that the page defines saveImg, calls it with no data and routes the
 * reply to SaveImageResponseCallback, which keeps this object to reach the long-pressed hit
 * result.
 */
package com.elmefen;

import android.webkit.WebView;

import wendu.webviewjavascriptbridge.WVJBWebView;

class HitTestResultCallback implements WVJBWebView.WVJBMethodExistCallback {
    final ImageLongClickListener listener;
    final WebView.HitTestResult hitTestResult;

    HitTestResultCallback(final ImageLongClickListener listener, final WebView.HitTestResult hitTestResult) {
        this.listener = listener;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public void onResult(boolean flag) {
        if (flag) {
            listener.activity.bridgeWebView.callHandler("saveImg", null, new SaveImageResponseCallback(this));
        }
    }
}
