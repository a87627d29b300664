/*
 * Defines a named option: a non-empty key, a default value, and an Updater that writes the key
 * bytes and a given value into a MessageDigest. Identity comes from the key alone, so equals and
 * hashCode ignore the value and the updater.
 */
package app.options;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option {
    /**
     * Shared by ofKey and withValue, so options built through them leave the digest unchanged.
     */
    private static final Updater noOpUpdater = new Updater() {
        @Override public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };
    /**
     * getKeyBytes fills this lazily. It is volatile so other threads see the array once it is set,
     * and a race only encodes the key twice into identical bytes.
     */
    private volatile byte[] keyBytes;
    private final String key;
    private final Object value;
    private final Updater updater;

    private Option(String key, Object value, Updater updater) {
        // Rejects a null or empty key, since the key is the option's whole identity.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = (Updater) Preconditions.checkNotNull(updater);
    }

    public static Option create(String key, Object value, Updater updater) {
        return new Option(key, value, updater);
    }

    private static Updater defaultUpdater() {
        return noOpUpdater;
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    public static Option ofKey(String key) {
        return new Option(key, null, defaultUpdater());
    }

    public static Option withValue(String key, Object value) {
        return new Option(key, value, defaultUpdater());
    }

    public Object getValue(){
        return value;
    }

    /**
     * Options with the same key are equal even when their defaults or updaters differ, so one
     * stands in for the other as a map key.
     */
    @Override public boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;

            return this.key.equals(other.key);
        }

        return false;
    }

    /**
     * Digests the value passed in. Options passes its stored value here, not this option's
     * default.
     */
    public void update(Object value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override public int hashCode() {
        return key.hashCode();
    }

    @Override public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }


    /** Writes an option's key and value into a {@link MessageDigest}. */
    public interface Updater {

        /**
         * @param keyBytes     The key bytes that might be used in a {@link MessageDigest}.
         * @param value        The current value of the {@link Option}.
         * @param messageDigest The MessageDigest to update.
         */
        void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }
}
