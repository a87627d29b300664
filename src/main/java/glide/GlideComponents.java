package glide;

import android.content.Context;

import com.bumptech.glide.i_2;

/**
 * Base class with a hook for registering components.
 */
public abstract class GlideComponents {

    /**
     * Hook for adding or replacing components in the given {@link i_2}.
     */
    public void registerComponents(Context context, com.bumptech.glide.c_2 glide, i_2 registry) {
       // Default implementation does nothing.
    }
}
