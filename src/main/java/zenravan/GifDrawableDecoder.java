/*
 * Turns a GifDecoder into a bitmap resource by taking the frame that getNextFrame returns and
 * wrapping it with the shared BitmapPool. It accepts every GifDecoder, and the Object overloads
 * cast their arguments and forward to the typed methods.
 */
package zenravan;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifDrawableDecoder implements ResourceDecoder {

    private final BitmapPool bitmapPool;

    public GifDrawableDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) {
        return decode((GifDecoder) source, width, height, options);
    }

    @Override
    public boolean handles(Object source, Options options) {
        return handles((GifDecoder) source, options);
    }

    public Resource decode(GifDecoder source, int width, int height, Options options) {
        // The width, height and options are ignored. BitmapResource.obtain returns null when
        // getNextFrame yields no bitmap, so a missing frame reaches the caller as null rather than
        // as an exception.
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }

    public boolean handles(GifDecoder source, Options options) {
        return true;
    }
}
