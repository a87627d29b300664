/*
 * Resolves a drawable resource id, first through AppCompat with an optional theme, then through
 * ResourcesCompat with either the given theme or the target context's own theme. A process-wide
 * flag turns the AppCompat attempt off for good once its classes prove to be missing. getDrawable
 * loads from a single context; getDrawableWithContext separates the caller context from the
 * context that owns the resource.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.content.res.AppCompatResources;

public abstract class DrawableLoader {
    /**
     * Cleared on the first NoClassDefFoundError and never set back; volatile so every thread sees
     * the change and skips AppCompat afterwards.
     */
    private static volatile boolean resourceLookupEnabled = true;

    private static Drawable loadAppCompatDrawable(Context context, int id, Resources.Theme theme) {
        Context themedContext = context;
        if (theme != null) {
            // Wrapping the context applies the requested theme to AppCompat's lookup; with a null
            // theme the context's own theme is used.
            themedContext = new ContextThemeWrapper(context, theme);
        }

        return AppCompatResources.getDrawable(themedContext, id);
    }

    private static Drawable loadDrawable(Context callerContext, Context targetContext, int id, Resources.Theme theme) {
        try {
            if (resourceLookupEnabled) {
                return loadAppCompatDrawable(targetContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            // AppCompat is not available, stop trying it
            resourceLookupEnabled = false;
        } catch (IllegalStateException e) {
            // If the resource belongs to the caller's own package the error is rethrown; for
            // another package the drawable is loaded with ContextCompat from the target context,
            // without the given theme.
            if (callerContext.getPackageName().equals(targetContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(targetContext, id);
        } catch (Resources.NotFoundException e) {
            // Fall back to a plain Resources lookup below
        }

        // Reached when AppCompat is disabled, missing, or did not find the id; a null theme falls
        // back to the target context's theme.
        Resources.Theme lookupTheme = theme;
        if (theme == null) {
            lookupTheme = targetContext.getTheme();
        }

        return loadResourcesDrawable(targetContext, id, lookupTheme);
    }

    private static Drawable loadResourcesDrawable(Context context, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }

    public static Drawable getDrawable(Context context, int id, Resources.Theme theme) {
        return loadDrawable(context, context, id, theme);
    }

    /**
     * Passes no theme, so every lookup uses the target context's own theme.
     */
    public static Drawable getDrawableWithContext(Context callerContext, Context targetContext, int id) {
        return loadDrawable(callerContext, targetContext, id, (Resources.Theme)null);
    }
}
