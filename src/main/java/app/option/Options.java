/*
 * A Glide Key holding values in a map keyed by Option, so a set of options can take part in
 * cache-key equality and disk-cache digests. getOption reads a value or the option's default,
 * putAll merges another set in, and updateDiskCacheKey feeds every entry to its option's Updater.
 */
package app.option;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    public final void putAll(Options options) {
        // For an option present in both, the other set's value replaces this one's.
        this.values.putAll((SimpleArrayMap) options.values);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            return this.values.equals(((Options) o).values);
        }
        return false;
    }

    public final <T> T getOption(Option<T> option) {
        // A key stored with a null value returns null, not the default; the default applies only
        // when the option is absent.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.defaultValue;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Entries are fed in map index order, each as the option's key bytes plus its value,
        // through that option's own updater.
        int i = 0;
        while (true) {
            SimpleArrayMap map = this.values;
            if (i < map.size()) {
                Option option = (Option) map.keyAt(i);
                Object value = values.valueAt(i);
                Option.Updater updater = option.updater;
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Key.CHARSET);
                }
                updater.update(option.keyBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }
}
