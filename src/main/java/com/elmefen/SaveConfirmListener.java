/*
 * Positive button of the save-image dialog: reads the image URL from the long-press hit result and
 * starts the activity's save.
 */
package com.elmefen;

import android.content.DialogInterface;

class SaveConfirmListener implements DialogInterface.OnClickListener {
    final SaveImageResponseCallback responseCallback;

    SaveConfirmListener(final SaveImageResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final HitTestResultCallback hitTestCallback = responseCallback.hitTestCallback;
        // Stored on the activity so permission result 98 can download pendingImageUrl after
        // storage access is granted.
        hitTestCallback.listener.activity.pendingImageUrl = hitTestCallback.hitTestResult.getExtra();
        hitTestCallback.listener.activity.saveImage(hitTestCallback.listener.activity.pendingImageUrl);
    }
}
