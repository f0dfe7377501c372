package app.factory;

/**
 * A service built by {@link InstanceFactory}; it takes no arguments.
 */
public class QuranService {
}
