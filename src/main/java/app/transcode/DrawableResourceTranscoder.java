package app.transcode;

import android.content.res.Resources;

import app.bitmap.LazyBitmapDrawableResource;
import app.engine.Resource;
import app.options.Options;
import app.util.Preconditions;

/**
 * One Resources instance serves every resource this transcoder wraps.
 */
public class DrawableResourceTranscoder implements Transcoder {
    private final Resources resources;

    public DrawableResourceTranscoder(Resources resources) {
        this.resources = (Resources) Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        // Delegates entirely to LazyBitmapDrawableResource.obtain with the stored Resources;
        // options are ignored.
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
