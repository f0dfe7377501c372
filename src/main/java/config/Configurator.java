package config;

/**
 * Registers a set of encoders with a {@link Configurable}.
 */
public interface Configurator {
    void configure(Configurable<?> config);
}
