/*
 * Transcodes a Glide drawable resource according to its runtime type. The bitmap of a
 * BitmapDrawable is wrapped in a BitmapResource and handed to drawableTranscoder. A GifDrawable
 * resource goes unchanged to bitmapTranscoder, and any other drawable yields null.
 */
package app.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapDrawableTranscoder implements ResourceTranscoder {
    private final ResourceTranscoder bitmapTranscoder;
    private final ResourceTranscoder drawableTranscoder;
    private final BitmapPool bitmapPool;

    public BitmapDrawableTranscoder(BitmapPool bitmapPool, ResourceTranscoder drawableTranscoder, ResourceTranscoder bitmapTranscoder) {
        this.bitmapPool = bitmapPool;
        this.drawableTranscoder = drawableTranscoder;
        this.bitmapTranscoder = bitmapTranscoder;
    }

    private static Resource identity(Resource toTranscode) {
        return toTranscode;
    }

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        Drawable drawable = (Drawable) toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped with bitmapPool, so the new resource works with the pool
            // rather than with the original drawable resource.
            return drawableTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(),
                    bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return bitmapTranscoder.transcode(identity(toTranscode), options);
        }
        // Drawables of any other type fall through to null, so callers must handle a null result.
        return null;
    }
}
