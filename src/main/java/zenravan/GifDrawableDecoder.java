package zenravan;

import bitmap.BitmapResource;

import engine.Resource;

import gif.GifDecoder;

import app.options.Options;
import options.ResourceDecoder;

import pool.BitmapPool;

public final class GifDrawableDecoder implements ResourceDecoder {

    private final BitmapPool bitmapPool;

    public GifDrawableDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * Bridges to the typed overload; a source that is not a GifDecoder throws ClassCastException.
     */
    @Override
    public Resource decode(Object source, int width, int height, Options options) {
        return decode((GifDecoder) source, width, height, options);
    }

    @Override
    public boolean handles(Object source, Options options) {
        return handles((GifDecoder) source, options);
    }

    /**
     * Size and options are ignored; the next frame is wrapped with the shared bitmap pool.
     */
    public Resource decode(GifDecoder source, int width, int height, Options options) {
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }

    public boolean handles(GifDecoder source, Options options) {
        return true;
    }
}
