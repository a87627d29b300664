/*
 * Pass-through Glide decoder that accepts any Drawable source and wraps it in a DrawableResource,
 * ignoring the requested size and options.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder {
   @Override
   public Resource decode(Object source, int width, int height, Options options) {
      return this.wrapDrawable((Drawable) source, width, height, options);
   }

   @Override
   public boolean handles(Object source, Options options) {
      return this.handlesDrawable((Drawable) source, options);
   }

   /**
    * A null drawable yields a null resource, because DrawableResource.wrap returns null for null
    * input.
    */
   public Resource wrapDrawable(Drawable drawable, int width, int height, Options options) {
      return DrawableResource.wrap(drawable);
   }

   public boolean handlesDrawable(Drawable drawable, Options options) {
      return true;
   }
}
