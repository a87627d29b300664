/*
 * Registers two decoders at the front of Glide's registry: an InputStream-to-GifDrawable decoder
 * in the animation bucket and a GifDecoder-to-Bitmap decoder in the bitmap bucket. Prepending
 * makes Glide try them before any decoders already registered for the same types.
 */
package zenravan;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.InputStream;

import glide.GlideModule;

/**
 * Puts this package's GIF decoders in front of Glide's own. Glide's ManifestParser finds it through
 * {@code <meta-data android:name="zenravan.GifModule" android:value="GlideModule"/>} in the manifest.
 */
public final class GifModule extends GlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Built on Glide's own header parsers and pools, then passed to the stream decoder.
        ByteBufferGifDecoder byteBufferGifDecoder = new ByteBufferGifDecoder(
                context, registry.getImageHeaderParsers(), glide.getBitmapPool(), glide.getArrayPool());
        registry.prepend(Registry.BUCKET_ANIMATION, InputStream.class, GifDrawable.class,
                        new StreamGifDecoder(registry.getImageHeaderParsers(), byteBufferGifDecoder, glide.getArrayPool()))
                .prepend(Registry.BUCKET_BITMAP, GifDecoder.class, Bitmap.class, new GifDrawableDecoder(glide.getBitmapPool()));
    }
}
