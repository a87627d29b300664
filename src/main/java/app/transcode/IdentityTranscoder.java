package app.transcode;

import app.engine.Resource;
import app.options.Options;

/**
 * Stateless pass-through shared as one instance; returns its input unchanged.
 */
public class IdentityTranscoder implements Transcoder{
    private static final IdentityTranscoder instance = new IdentityTranscoder();
    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        return toTranscode;
    }
    public static Transcoder getInstance(){
        return instance;
    }
}
