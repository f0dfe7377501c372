package core;

/**
 * The app instance whose key names its stored data.
 */
public interface AppInstance {
    String getPersistenceKey();
}
