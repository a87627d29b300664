package glide;

import android.content.Context;

/**
 * Base module that adds an options hook and an enabled flag to {@link GlideComponents}.
 */
public abstract class GlideModule extends GlideComponents implements com.bumptech.glide.module.GlideModule {
    /**
     * Hook for adjusting the given builder.
     */
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        // Default implementation does nothing.
    }

    /**
     * Returns {@code true} unless overridden.
     */
    public boolean isEnabled() {
        return true;
    }
}
