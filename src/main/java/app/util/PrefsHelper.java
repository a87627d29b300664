/*
 * Wraps one private SharedPreferences file with a single untyped get and put. Both dispatch on the
 * runtime type of the default or value to the matching typed accessor. Each put and remove commits
 * synchronously before returning.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrefsHelper(Context context, String prefName) {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // This one editor is reused by every put and remove.
        editor = prefs.edit();
    }

    public Boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * The type of the default picks the getter. For example, get("n", 5) calls getInt and returns
     * an Integer. A null or other-typed default reads the key as a String, with null as the
     * fallback.
     */
    public Object get(String key, Object defValue) {
        Object result = null;
        if (defValue instanceof String) {
            result = prefs.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            result = prefs.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            result = prefs.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            result = prefs.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            result = prefs.getLong(key, (Long) defValue);
        } else {
            result = prefs.getString(key, null);
        }
        return result;
    }

    public void put(String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text, and a null value throws
            // NullPointerException here.
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

}
