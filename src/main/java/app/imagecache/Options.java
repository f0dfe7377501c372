package app.imagecache;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A set of option values keyed by {@link Option}.
 */
public final class Options implements Key {

    /**
     * Entries are written to the digest in this map's index order, so equal contents in a
     * different order can give a different digest.
     */
    private final ArrayMap<Option<?>, Object> values =
            new CachedHashCodeArrayMap<>();
    
    @SuppressWarnings("unchecked")
    private static <T> void updateEntry(
            Option<T> key, Object value, MessageDigest digest) {
        // Unchecked cast; put ties each value's type to its option, and putAll copies only from
        // another Options.
        key.update((T) value, digest);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> myOption = values.keyAt(i);
            Object value = values.valueAt(i);

            updateEntry(myOption, value, digest);
        }
    }

    /**
     * @return The value set for the given Option, or the Option's default
     * value if none has been set.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> myOption) {
        // containsKey rather than a null check, so an explicitly stored null overrides the
        // option's default.
        return values.containsKey(myOption)
                ? (T) values.get(myOption)
                : myOption.getValue();
    }

    /**
     * Puts the given {@link Options} options into this instance's options.
     */
    public void putAll(Options options) {
        values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    /**
     * Sets the given value for the given Option replacing any previous value.
     *
     * @param myOption The Option.
     * @param value    The new value.
     */
    public <T> Options put(Option<T> myOption, T value) {
        values.put(myOption, value);
        // Returns this so puts can be chained.
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + "}";
    }
}
