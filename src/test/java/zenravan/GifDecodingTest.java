/*
 * Checks the GIF decoding path on a GIF built in memory. twoFrameGif writes a fixed header and
 * palette, then for each frame a fixed block followed by its LZW data packed into 3-bit codes. One
 * test uses StreamGifDecoder on that data, with and without the animation-disabling option, and
 * GifDrawableDecoder on a single frame. The other resets Glide and checks that its registry routes
 * InputStream to GifDrawable through StreamGifDecoder, then loads the GIF as a data URL.
 */
package zenravan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GifDecodingTest {

    /** A 2×2 GIF89a with two frames: red, green / blue, white; then all white. */
    static byte[] twoFrameGif() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {'G', 'I', 'F', '8', '9', 'a', 2, 0, 2, 0, (byte) 0x81, 0, 0,
                (byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255});
        // Each row lists the palette indices of the four pixels of one frame, in row order.
        for (int[] px : new int[][] {{0, 1, 2, 3}, {3, 3, 3, 3}}) {
            out.writeBytes(new byte[] {0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2});
            // 3-bit LZW codes: a clear code (4) before every two pixels keeps the width at 3; 5 ends
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            int bits = 0, n = 0;
            // The codes are packed least-significant bit first. Each code is ORed in at bit offset
            // n, and every full byte is written from the low end. Tracing 4, 0, 1, 4, 2, 3, 5
            // gives 21 bits: a byte is written when n reaches 9 and again at 10, and the last 5
            // bits remain.
            for (int code : new int[] {4, px[0], px[1], 4, px[2], px[3], 5}) {
                bits |= code << n;
                for (n += 3; n >= 8; n -= 8, bits >>= 8) data.write(bits & 0xFF);
            }
            // Writes the leftover partial byte; with 21 bits this makes 3 data bytes in all.
            data.write(bits);
            // The packed data is preceded by its length and followed by a zero byte.
            out.write(data.size());
            out.writeBytes(data.toByteArray());
            out.write(0);
        }
        out.write(0x3B);
        return out.toByteArray();
    }

    @Test
    public void streamGifDecoderAndFrameDecoderDecodeAHandMadeGif() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        byte[] gif = twoFrameGif();
        List<ImageHeaderParser> parsers = List.of(new DefaultImageHeaderParser());
        ArrayPool arrayPool = new LruArrayPool();
        BitmapPool bitmapPool = new BitmapPoolAdapter();
        StreamGifDecoder decoder = new StreamGifDecoder(
                parsers, new ByteBufferGifDecoder(context, parsers, bitmapPool, arrayPool), arrayPool);

        // Without the option, the decoder accepts the GIF; with DISABLE_ANIMATION set, it declines
        // the same bytes.
        assertTrue(decoder.handles(new ByteArrayInputStream(gif), new Options()));
        assertFalse(decoder.handles(new ByteArrayInputStream(gif), new Options().set(GifOptions.DISABLE_ANIMATION, true)));
        // The intrinsic size and frame count come from the data itself: 2×2 with two frames.
        GifDrawable drawable = (GifDrawable) decoder.decode(new ByteArrayInputStream(gif), 2, 2, new Options()).get();
        assertEquals(2, drawable.getIntrinsicWidth());
        assertEquals(2, drawable.getIntrinsicHeight());
        assertEquals(2, drawable.getFrameCount());

        StandardGifDecoder frames = new StandardGifDecoder(new GifBitmapProvider(bitmapPool),
                new GifHeaderParser().setData(gif).parseHeader(), ByteBuffer.wrap(gif));
        // Advances to the first frame before it is decoded.
        frames.advance();
        Bitmap first = (Bitmap) new GifDrawableDecoder(bitmapPool).decode(frames, 2, 2, new Options()).get();
        assertEquals(Color.RED, first.getPixel(0, 0));
        // (0, 1) is the first pixel of the second row, which holds palette index 2, blue in the
        // first frame.
        assertEquals(Color.BLUE, first.getPixel(0, 1));
    }

    @Test
    public void glideLoadsAGifThroughGifModule() throws Exception {
        // Drops any existing Glide singleton, so Glide.get builds a fresh registry and the modules
        // are applied again.
        Glide.tearDown();
        Context context = ApplicationProvider.getApplicationContext();
        String path = Glide.get(context).getRegistry()
                .getLoadPath(InputStream.class, GifDrawable.class, GifDrawable.class).toString();
        // The load path's text names its decoders, so this shows that StreamGifDecoder is
        // registered for InputStream to GifDrawable.
        assertTrue(path, path.contains("decoders=[zenravan.StreamGifDecoder@"));

        String url = "data:image/gif;base64," + Base64.encodeToString(twoFrameGif(), Base64.NO_WRAP);
        // The load runs on a separate thread because Glide's submit().get() refuses to block the
        // main thread; it waits at most 20 seconds.
        GifDrawable drawable = Executors.newSingleThreadExecutor()
                .submit(() -> Glide.with(context).asGif().load(url).submit().get())
                .get(20, TimeUnit.SECONDS);
        assertEquals(2, drawable.getFrameCount());
        assertEquals(2, drawable.getIntrinsicWidth());
    }
}
