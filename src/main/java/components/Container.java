package components;

import provider.ValueProvider;

import java.util.Set;

/**
 * Hands a component's factory what the component requires.
 */
public interface Container {
    <T> T get(Class<T> type);

    <T> Set<T> getSet(Class<T> type);

    <T> ValueProvider<T> getProvider(Class<T> type);

    <T> T getQualified(QualifiedKey<T> key);
}
