package provider;

/**
 * Gives a value when asked, so it can be made late.
 */
public interface ValueProvider<T> {
    T get();
}
