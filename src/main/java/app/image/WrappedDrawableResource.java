package app.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Base Glide resource around a non-null Drawable. get hands out a new copy built from the
 * drawable's constant state whenever that state exists, so the stored drawable is never returned
 * in that case. initialize prepares bitmap data for drawing ahead of use for the two supported
 * drawable types.
 */
public abstract class WrappedDrawableResource implements Resource, Initializable {
    protected final Drawable drawable;

    public WrappedDrawableResource(Drawable drawable) {
        // A null drawable is rejected here, so subclasses can dereference drawable without checks.
        this.drawable = (Drawable) Preconditions.checkNotNull(drawable);
    }

    public final Drawable get() {
        // Hand out a new instance when the drawable can be copied from its constant state
        Drawable.ConstantState state = this.drawable.getConstantState();
        Drawable result;
        if (state == null) {
            result = this.drawable;
        } else {
            result = state.newDrawable();
        }

        return result;
    }

    public void initialize() {
        // Only BitmapDrawable and GifDrawable are prepared; any other drawable type is left
        // untouched.
        Drawable current = this.drawable;
        if (current instanceof BitmapDrawable) {
            ((BitmapDrawable) current).getBitmap().prepareToDraw();
        } else if (current instanceof GifDrawable) {
            ((GifDrawable) current).getFirstFrame().prepareToDraw();
        }

    }
}
