/*
 * Negative button of the save-image confirmation; pressing it saves nothing, and AlertDialog
 * closes itself on any button click.
 */
package com.elmefen;

import android.content.DialogInterface;

class SaveCancelListener implements DialogInterface.OnClickListener {
    final SaveImageResponseCallback responseCallback;

    SaveCancelListener(final SaveImageResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //什么也不做~
    }
}
