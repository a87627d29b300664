/*
 * Glide decoders that accept only animated WebP data and turn it into an AnimatedImageDrawable
 * wrapped as a Glide Resource. Each factory wraps a new instance in either a ByteBuffer adapter or
 * an InputStream adapter. The adapter's handles check asks the configured header parsers for the
 * image type, and its decode call builds an ImageDecoder.Source and passes it to decodeAnimated.
 * The stream path first reads the whole stream into a ByteBuffer. decodeAnimated rejects any
 * result that is not animated, and the wrapper's size estimate doubles the cost of one ARGB_8888
 * frame.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

public final class AnimatedWebpDecoder {
   private final ArrayPool arrayPool;
   /**
    * Header parsers passed to ImageHeaderParserUtils, which asks them in list order to identify
    * the image type.
    */
   private final List parsers;

   private AnimatedWebpDecoder(List parsers, ArrayPool arrayPool) {
      this.parsers = parsers;
      this.arrayPool = arrayPool;
   }

   /**
    * Each factory builds its own decoder instance, so byte-buffer and stream decoders share no
    * state beyond the list and pool given to them.
    */
   public static ResourceDecoder createByteBufferDecoder(List parsers, ArrayPool arrayPool) {
      return new ByteBufferDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
   }

   public static ResourceDecoder createStreamDecoder(List parsers, ArrayPool arrayPool) {
      return new StreamDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
   }

   /**
    * Only ANIMATED_WEBP passes; still WEBP and every other type return false, so handles declines
    * the source and Glide can offer it to other decoders.
    */
   private boolean isAnimatedWebp(ImageHeaderParser.ImageType type) {
      boolean animated;
      if (type == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
         animated = true;
      } else {
         animated = false;
      }

      return animated;
   }

   boolean canDecodeBuffer(ByteBuffer buffer) throws IOException {
      return this.isAnimatedWebp(ImageHeaderParserUtils.getType(this.parsers, buffer));
   }

   boolean canDecodeStream(InputStream stream) throws IOException {
      // The stream variant needs the array pool for the scratch buffers used while reading the
      // header.
      return this.isAnimatedWebp(ImageHeaderParserUtils.getType(this.parsers, stream, this.arrayPool));
   }

   Resource decodeAnimated(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
      // DefaultOnHeaderDecodedListener applies the requested width, height and Glide options once
      // ImageDecoder has read the header.
      Drawable decoded = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
      // ImageDecoder can return a different Drawable type for the same data, so any non-animated
      // result is turned into an IOException and the load fails instead of returning an unexpected
      // type.
      if (!(decoded instanceof AnimatedImageDrawable)) {
         StringBuilder message = new StringBuilder();
         message.append("Received unexpected drawable type for animated webp, failing: ");
         message.append(decoded);
         throw new IOException(message.toString());
      } else {
         return new AnimatedDrawableResource((AnimatedImageDrawable)decoded);
      }
   }

   private static final class AnimatedDrawableResource implements Resource {
      private final AnimatedImageDrawable drawable;

      AnimatedDrawableResource(AnimatedImageDrawable drawable) {
         this.drawable = drawable;
      }

      public AnimatedImageDrawable get() {
         return this.drawable;
      }

      /**
       * Reports the general Drawable class rather than AnimatedImageDrawable.
       */
      public Class getResourceClass() {
         return Drawable.class;
      }

      public int getSize() {
         // Intrinsic width times height times 4 bytes per ARGB_8888 pixel, doubled; for example a
         // 100x100 animation gives 100*100*4*2 = 80,000 bytes.
         return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
      }

      /**
       * Stops playback and removes registered animation callbacks so the recycled drawable no
       * longer runs or notifies listeners.
       */
      public void recycle() {
         this.drawable.stop();
         this.drawable.clearAnimationCallbacks();
      }
   }

   private static final class ByteBufferDecoder implements ResourceDecoder {
      private final AnimatedWebpDecoder decoder;

      ByteBufferDecoder(AnimatedWebpDecoder decoder) {
         this.decoder = decoder;
      }

      @Override
      public Resource decode(Object source, int width, int height, Options options) throws IOException {
         // The source must be a ByteBuffer; any other type fails the cast.
         return this.decodeBuffer((ByteBuffer) source, width, height, options);
      }

      @Override
      public boolean handles(Object source, Options options) throws IOException {
         return this.handlesBuffer((ByteBuffer) source, options);
      }

      public Resource decodeBuffer(ByteBuffer buffer, int width, int height, Options options) throws IOException {
         return this.decoder.decodeAnimated(ImageDecoder.createSource(buffer), width, height, options);
      }

      public boolean handlesBuffer(ByteBuffer buffer, Options options) throws IOException {
         return this.decoder.canDecodeBuffer(buffer);
      }
   }

   private static final class StreamDecoder implements ResourceDecoder {
      private final AnimatedWebpDecoder decoder;

      StreamDecoder(AnimatedWebpDecoder decoder) {
         this.decoder = decoder;
      }

      @Override
      public Resource decode(Object source, int width, int height, Options options) throws IOException {
         // The source must be an InputStream; any other type fails the cast.
         return this.decodeStream((InputStream) source, width, height, options);
      }

      @Override
      public boolean handles(Object source, Options options) throws IOException {
         return this.handlesStream((InputStream) source, options);
      }

      public Resource decodeStream(InputStream stream, int width, int height, Options options) throws IOException {
         // The whole stream is read into memory with ByteBufferUtil.fromStream, and the buffer is
         // then used as the ImageDecoder source.
         return this.decoder.decodeAnimated(ImageDecoder.createSource(ByteBufferUtil.fromStream(stream)), width, height, options);
      }

      public boolean handlesStream(InputStream stream, Options options) throws IOException {
         return this.decoder.canDecodeStream(stream);
      }
   }
}
