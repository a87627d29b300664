/*
 * Glide resource for an arbitrary non-null Drawable, with a rough memory size estimate and no
 * cleanup on recycle.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class DrawableResource extends WrappedDrawableResource {
    private DrawableResource(Drawable drawable) {
        super(drawable);
    }

    static Resource wrap(Drawable drawable) {
        DrawableResource resource;
        if (drawable != null) {
            resource = new DrawableResource(drawable);
        } else {
            resource = null;
        }

        return resource;
    }

    /**
     * Reports the wrapped drawable's runtime class.
     */
    public Class getResourceClass() {
        return this.drawable.getClass();
    }

    public int getSize() {
        // Intrinsic width times height times 4 bytes, at least 1; a 10x20 drawable gives 800, and
        // a drawable that reports -1 for one side, such as -1x20, gives -80, which is raised to 1.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    public void recycle() {
    }
}
