/*
 * Parses the page's reply to saveImg and, when its saveFlag is true, shows a confirm/cancel
 * dialog; both buttons receive this object so they can walk back to the hit result and the
 * activity.
 */
package com.elmefen;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

class SaveImageResponseCallback implements WVJBWebView.WVJBResponseCallback {
    final HitTestResultCallback hitTestCallback;

    SaveImageResponseCallback(final HitTestResultCallback hitTestCallback) {
        this.hitTestCallback = hitTestCallback;
    }

    @Override
    public void onResult(Object data) {
        try {
            // The reply must be JSON text with a boolean saveFlag; a parse error or a missing key
            // is only printed, so no dialog appears.
            JSONObject jsonObject = new JSONObject(data.toString());
            Boolean have = jsonObject.getBoolean("saveFlag");
            if (have) {
                AlertDialog.Builder builder = new AlertDialog.Builder(hitTestCallback.listener.activity);
                builder.setTitle("提示");
                builder.setMessage("是否保存图片到本地？");
                builder.setPositiveButton("确认", new SaveConfirmListener(this));
                builder.setNegativeButton("取消", new SaveCancelListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
