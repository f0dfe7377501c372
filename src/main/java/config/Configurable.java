package config;

import descriptor.ValueEncoder;

/**
 * Something encoders can be registered with, one per class.
 */
public interface Configurable<T extends Configurable<T>> {
    <U> T register(Class<U> clazz, ValueEncoder<? super U> encoder);
}
