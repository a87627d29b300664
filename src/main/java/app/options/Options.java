/*
 * Maps Option keys to chosen values and serves as a Glide Key. updateDiskCacheKey feeds each
 * stored entry through its option's Updater in map order, and get falls back to the option's
 * default when nothing is stored. Equality and hashing follow the map contents.
 */
package app.options;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key{
    private final ArrayMap values = new CachedHashCodeArrayMap();


    private static void updateOption(Option option, Object value, MessageDigest messageDigest) {
        option.update(value, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            updateOption((Option) values.keyAt(i), values.valueAt(i), messageDigest);
        }

    }

    public Object get(Option option){
        // Uses containsKey rather than a null check, so an explicitly stored null comes back as
        // null instead of the default.
        return values.containsKey(option)? values.get(option):option.getValue();
    }


    public void putAll(Options options) {
        // Entries from the other Options overwrite entries here that have the same key.
        values.putAll((androidx.collection.SimpleArrayMap) options.values);
    }

    public Options put(Option option, Object value) {
        // Replaces any value stored under an equal key and returns this, so calls can be chained.
        values.put(option, value);
        return this;
    }

    @Override public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override public int hashCode() {
        return values.hashCode();
    }

    @Override public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
