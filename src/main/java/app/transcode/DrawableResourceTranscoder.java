/*
 * Wraps an incoming bitmap resource in a lazily built BitmapDrawable resource bound to the
 * Resources given at construction.
 */
package app.transcode;

import android.content.res.Resources;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.Preconditions;

public class DrawableResourceTranscoder implements ResourceTranscoder {
    private final Resources resources;

    public DrawableResourceTranscoder(Resources resources) {
        // A null Resources fails here at construction instead of on the first transcode.
        this.resources = (Resources) Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
