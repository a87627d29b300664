/*
 * An image view bound to an action string at construction, which it passes to the registered
 * callback on each click.
 */
package com.solrotro.libnar.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RtmActionView extends AppCompatImageView {


    private OnClickCallBack callBack;
    private String action;

    public RtmActionView(Context context, String action) {
        super(context);
        this.action = action;
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that come before setOnClickCallBack, or after it is set to null, are
                // ignored.
                if (RtmActionView.this.callBack != null) {
                    callBack.onClick(action);
                }
            }
        });
    }

    public void setOnClickCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    interface OnClickCallBack {
        void onClick(String action);
    }
}
