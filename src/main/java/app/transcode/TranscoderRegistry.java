/*
 * Keeps an ordered list of transcoders keyed by source and target class, and answers lookups
 * against it. Every method synchronizes on the registry, so registration and lookups never
 * interleave.
 */
package app.transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    private final List entries = new ArrayList();

    private static final class TranscoderEntry {
        final ResourceTranscoder transcoder;
        final Class sourceClass;
        final Class targetClass;

        TranscoderEntry(Class cls, Class cls2, ResourceTranscoder transcoder) {
            this.sourceClass = cls;
            this.targetClass = cls2;
            this.transcoder = transcoder;
        }

        /**
         * An entry matches when its source is the requested source or a supertype of it, and its
         * target is the requested target or a subtype of it. For example, an entry from Bitmap to
         * BitmapDrawable matches a request from Bitmap to Drawable.
         */
        public boolean handles(Class cls, Class cls2) {
            return this.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(this.targetClass);
        }
    }

    public synchronized List getTranscodeClasses(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // If the source already fits the target, the result is just the target. Otherwise each
        // matching entry's target is added once, in registration order.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            for (TranscoderEntry transcoderEntry : (List<TranscoderEntry>) entries) {
                if (transcoderEntry.handles(cls, cls2) && !arrayList.contains(transcoderEntry.targetClass)) {
                    arrayList.add(transcoderEntry.targetClass);
                }
            }
        }
        return arrayList;


    }

    public synchronized ResourceTranscoder getTranscoder(Class cls, Class cls2) {
        if (cls2.isAssignableFrom(cls)) {
            return IdentityTranscoder.getInstance();
        } else {
            for (TranscoderEntry transcoderEntry : (List<TranscoderEntry>) entries) {
                // The first match in registration order wins. With no match the call throws
                // IllegalArgumentException.
                if (transcoderEntry.handles(cls, cls2)) {
                    return transcoderEntry.transcoder;
                }
            }
            throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
        }
    }

    public synchronized void register(Class cls, Class cls2, ResourceTranscoder transcoder) {
        this.entries.add(new TranscoderEntry(cls, cls2, transcoder));
    }
}
