package glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Base class with a hook for registering components.
 */
public abstract class GlideComponents {

    /**
     * Hook for adding or replacing components in the given {@link Registry}.
     */
    public void registerComponents(Context context, Glide glide, Registry registry) {
       // Default implementation does nothing.
    }
}
