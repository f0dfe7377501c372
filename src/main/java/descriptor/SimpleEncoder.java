package descriptor;

import java.io.IOException;

/**
 * Encodes a value of type T as one plain value through a {@link ValueWriter}.
 */
public interface SimpleEncoder<T> {
    void encode(T value, ValueWriter writer) throws IOException;
}
