/*
 * Supplies one shared transcoder that returns its input resource unchanged; TranscoderRegistry
 * hands it out whenever no conversion is needed.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.Options;

public class IdentityTranscoder implements ResourceTranscoder{
    private static final IdentityTranscoder instance = new IdentityTranscoder();
    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        return toTranscode;
    }
    public static ResourceTranscoder getInstance(){
        return instance;
    }
}
