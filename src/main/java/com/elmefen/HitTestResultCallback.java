package com.elmefen;

import android.webkit.WebView;

import wendu.webviewjavascriptbridge.WVJBWebView;

class HitTestResultCallback implements WVJBWebView.m_2 {
    final ImageLongClickListener listener;
    final WebView.HitTestResult hitTestResult;

    HitTestResultCallback(final ImageLongClickListener listener, final WebView.HitTestResult hitTestResult) {
        this.listener = listener;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public void a(boolean flag) {
        if (flag) {
            listener.activity.bridgeWebView.n("saveImg", null, new SaveImageResponseCallback(this));
        }
    }
}
