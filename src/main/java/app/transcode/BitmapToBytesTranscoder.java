/*
 * Compresses a bitmap resource into a byte-array resource with a fixed format and quality, then
 * recycles the input resource.
 */
package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.Options;

public class BitmapToBytesTranscoder implements ResourceTranscoder {
    private final Bitmap.CompressFormat format;

    private final int quality;

    /**
     * Defaults to JPEG at quality 100.
     */
    public BitmapToBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTranscoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();


        ((Bitmap) toTranscode.get()).compress(format, quality, os);
        // Recycling comes after compress because the bitmap must stay available while it is
        // encoded; the returned resource holds only the bytes.
        toTranscode.recycle();

        byte [] bytes = os.toByteArray();
        return new BytesResource(bytes);
    }
}
