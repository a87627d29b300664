package app.options;

import java.security.MessageDigest;

public final class Options implements Digestible{
    private final o.a_2 values = new m7.b_2();


    private static void updateOption(Option option, Object value, MessageDigest messageDigest) {
        option.update(value, messageDigest);
    }

    @Override
    public void digestInto(MessageDigest messageDigest) {
        // Only options put into this map reach the digest; an option that relies on its default
        // adds nothing.
        for (int i = 0; i < values.size(); i++) {
            updateOption((Option) values.g(i), values.k(i), messageDigest);
        }

    }

    public Object get(Option option){
        // Uses containsKey rather than a null check, so an explicitly stored null overrides the
        // option's default.
        return values.containsKey(option)? values.get(option):option.getValue();
    }


    public void putAll(Options options) {
        values.h(options.values);
    }

    /**
     * Returns this so puts can be chained.
     */
    public Options put(Option option, Object value) {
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
