package com.jalbemex.frm.nmap.utils;

import android.content.Context;
import android.graphics.Bitmap;

/** 图片缩放. */
public class ImageUtil {

    /** Scales an asset image drawn for xhdpi (2x) to the screen's density; null stays null. */
    public static Bitmap scale(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        float factor = context.getResources().getDisplayMetrics().density / 2f;
        if (factor == 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)),
                Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
    }
}
