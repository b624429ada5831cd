/*
 * A named setting with an optional default and an Updater that writes the option's key bytes and
 * value into a MessageDigest. Options uses these as map keys and falls back to defaultValue when
 * no value is stored.
 */
package app.option;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {

    /**
     * Does nothing, so options made by of or withDefault add nothing to a digest.
     */
    public static final Updater EMPTY_UPDATER = new Updater() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };

    /**
     * Filled lazily from key by Options.updateDiskCacheKey and reused after that.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final T defaultValue;
    public final Updater<T> updater;

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public Option(String key, T defaultValue, Updater<T> updater) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both are rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    public static <T> Option<T> of(String key) {
        return new Option<>(key, null, EMPTY_UPDATER);
    }

    public static <T> Option<T> withDefault(String key, T defaultValue) {
        return new Option<>(key, defaultValue, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object o) {
        // Only key is compared, so options with the same key but different defaults or updaters
        // count as the same map key.
        if (o instanceof Option) {
            return key.equals(((Option) o).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }
}
