package app.imagecache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A keyed option whose value can be written into a cache key digest.
 *
 * @param <T> The type of the option.
 */
public final class Option<T> {

    /**
     * Shared no-op updater, so options built by keyOnly or withValue write nothing into a digest,
     * not even their key.
     */
    private static final KeyUpdater<Object> EMPTY_UPDATER =
            new KeyUpdater<Object>() {
                @Override
                public void update(
                        byte[] keyBytes,
                        Object value,
                        MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    private final T value;
    private final String key;
    private final KeyUpdater<T> updater;
    /**
     * Encoded lazily and volatile so other threads see the assigned array; two threads may both
     * encode it, which only repeats identical work.
     */
    private volatile byte[] keyBytes;

    private Option(String key, T value, KeyUpdater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    /**
     * @param key      String used to identify this option.
     * @param value    Default value of this option.
     * @param updater  Updater that writes the value to the given
     *                 MessageDigest every time a key is calculated.
     * @param <T>      The type of the option.
     * @return A new option with the given key, default value and updater.
     */
    public static <T> Option<T> of(String key, T value, KeyUpdater<T> updater) {
        return new Option<>(key, value, updater);
    }

    /**
     * Returns a typed empty updater that does nothing.
     */
    @SuppressWarnings("unchecked")
    private static <T> KeyUpdater<T> emptyUpdater() {
        // The unchecked cast holds because the empty updater never reads its value.
        return (KeyUpdater<T>) EMPTY_UPDATER;
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    /**
     * @param key   String used to identify this option.
     * @param <T>   The type of the option.
     * @return A new option with the given key and no default value.
     */
    public static <T> Option<T> keyOnly(String key) {
        return new Option<>(key, null, Option.<T>emptyUpdater());
    }

    /**
     * @param key    String used to identify this option.
     * @param value  Default value of this option.
     * @param <T>    The type of the option.
     * @return A new option with the given key and default value.
     */
    public static <T> Option<T> withValue(String key, T value) {
        return new Option<>(key, value, Option.<T>emptyUpdater());
    }


    /**
     * @return Default value of this option.
     */
    public T getValue() {
        return value;
    }

    /**
     * Equality and hashCode use only the key, so options sharing a key but differing in default or
     * updater are interchangeable as map keys.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            Option<?> other = (Option<?>) obj;
            return key.equals(other.key);
        }
        return false;
    }

    /**
     * Updates the given messageDigest with the key of this option and the
     * given value.
     *
     * @param messageDigest The MessageDigest to update.
     */
    public void update(T value, MessageDigest messageDigest) {
        // The updater alone decides what reaches the digest, so the key bytes are written only if
        // the updater writes them.
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + key + "'}";
    }

    /**
     * Callback that writes the key and value of an option into a digest.
     */
    public interface KeyUpdater<T> {

        /**
         * Writes the key and value of an option into the given digest.
         *
         * @param keyBytes    The bytes of the option's key.
         * @param value       The value of the option.
         * @param messageDigest The MessageDigest to update.
         */
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);

    }
}
