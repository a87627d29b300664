/*
 * Starts the image-save chain on a long press in the activity's WebView: for image hits it asks
 * whether the page defines saveImg and passes the hit result on.
 */
package com.elmefen;

import android.view.View;
import android.webkit.WebView;

class ImageLongClickListener implements View.OnLongClickListener {
    final WebViewActivity activity;

    ImageLongClickListener(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        final WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            activity.bridgeWebView.hasJavascriptMethod("saveImg", new HitTestResultCallback(this, hitTestResult));
            // Returning false for other hit types leaves the default long-press handling in place.
            return true;
        }

        return false;
    }
}
