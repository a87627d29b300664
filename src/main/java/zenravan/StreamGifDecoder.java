/*
 * Decodes an InputStream that holds a GIF. It reads the stream fully into a byte array, wraps the
 * array in a ByteBuffer and passes it, with the same width, height and options, to the injected
 * decoder. handles is the gate: it rejects every stream while DISABLE_ANIMATION is true, and
 * otherwise asks the header parsers whether the stream is a GIF.
 */
package zenravan;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public class StreamGifDecoder implements ResourceDecoder {

    private final ArrayPool byteArrayPool;
    private final List parsers;
    private final ResourceDecoder decoder;

    public StreamGifDecoder(List parsers, ResourceDecoder decoder, ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        return decode((InputStream) source, width, height, options);
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        return handles((InputStream) source, options);
    }

    public Resource decode(java.io.InputStream source, int width, int height, Options options)
            throws java.io.IOException {
        byte[] data = readStream(source);
        // A failed read yields null here instead of an exception, so the wrapped decoder is never
        // given partial data.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return decoder.decode(byteBuffer, width, height, options);
    }

    public boolean handles(java.io.InputStream source, Options options) throws java.io.IOException {
        // The animation flag is tested first, so when it is true the header parsers never touch
        // the stream. When the flag is unset, options.get returns its false default.
        return !(Boolean) options.get(GifOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.getType(parsers, source, byteArrayPool)
                == ImageHeaderParser.ImageType.GIF;
    }

    // Reads the whole stream into memory; returns null if reading fails.
    private static byte[] readStream(java.io.InputStream is) {
        // The initial capacity and the read buffer are both 16384 bytes. For example, a 40000-byte
        // stream might arrive in reads of 16384, 16384 and 7232 bytes before -1 ends the loop.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            int read;
            while ((read = is.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            baos.flush();
        } catch (IOException e) {
            // The warning is logged only when the tag is loggable at WARN, and the exception is
            // then swallowed. The stream is never closed here, so closing it is left to the
            // caller.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }
        return baos.toByteArray();
    }
}
