/*
 * Builds the Context a themed view should inflate with. It reads a materialThemeOverlay resource
 * through the view's default style and wraps the incoming context in a ContextThemeWrapper that
 * carries that overlay. It then layers any android:theme or app theme set in the XML attributes on
 * top. Both readers open a TypedArray and recycle it before returning, so callers get back only
 * resource ids.
 */
package dalmerio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeOverlayHelper {

    private static final int[] themeAttrs = {
            android.R.attr.theme, R.attr.theme
    };

    private static final int[] styleAttrs = {
            R.attr.materialThemeOverlay
    };

    /**
     * Index 0 is android:theme and index 1 is the app theme attribute, so an explicit
     * android:theme wins, and 0 means neither is set.
     */
    private static int readThemeStyle(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        final int themeResId = a.getResourceId(0, 0);
        final int themeEnforcement = a.getResourceId(1, 0);
        a.recycle();
        return themeResId != 0 ? themeResId : themeEnforcement;
    }

    private static int readStyleResource(Context context, AttributeSet attrs, int defStyleAttr,
                                         int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int theme = a.getResourceId(0, 0);
        a.recycle();
        return theme;
    }

    /**
     * 目标context
     *
     * @param context      context
     * @param attrs        属性集，可空
     * @param defStyleAttr 当前style的关联attributes
     * @param defStyleRes  当前style资源参照
     * @return 最终context
     */
    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr,
                                      int defStyleRes) {
        final int themeOverlayId = readStyleResource(context, attrs, defStyleAttr, defStyleRes);
        // A context already wrapped with this same overlay is returned unchanged, so nested calls
        // do not stack the overlay twice.
        final boolean isCallingContextAlreadyLegacy = (context instanceof ContextThemeWrapper) &&
                ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;

        // themeOverlayIdがないか、すでにthemeOverlayIdのラえパーされている場合は包装しません。
        if (themeOverlayId == 0 || isCallingContextAlreadyLegacy) {
            return context;
        }

        final Context wrappedContext = new ContextThemeWrapper(context, themeOverlayId);

        // テーマ属性からオーバーライドを読み取る（定義されている場合）
        final int themeId = readThemeStyle(context, attrs);
        if (themeId != 0) {
            // Applied with force true after the overlay, so values from the XML theme replace the
            // overlay's own values.
            wrappedContext.getTheme().applyStyle(themeId, true);
        }

        return wrappedContext;
    }

}
