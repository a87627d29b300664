package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the Umeng share SDK's image (not served): an image url or path, a drawable resource or a Bitmap. */
public class UMImage extends BaseMediaObject {
    public enum CompressStyle {
        QUALITY
    }

    public CompressStyle compressStyle;
    private int resourceId;
    private Bitmap bitmap;

    public UMImage(Context context, String urlOrPath) {
        this.url = urlOrPath;
    }

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getResourceId() {
        return resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
