package util;

import android.content.Context;

import app.util.PrefsHelper;

/**
 * The app's "bdia" preferences (the file BaseActivity, BusinessFragment and MyApplication write through
 * PrefsHelper): values typed by the default given.
 */
public class SpUtils {
    private static final String NAME = "bdia";

    public static Object get(Context context, String key, Object defValue) {
        return new PrefsHelper(context, NAME).get(key, defValue);
    }

    /** The same, on the application's context (ActivityThread's current application). */
    public static Object get(String key, Object defValue) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return get(app, key, defValue);
        } catch (ReflectiveOperationException e) {
            return defValue;
        }
    }

    public static void put(Context context, String key, Object value) {
        new PrefsHelper(context, NAME).put(key, value);
    }
}
