package descriptor;

import java.io.IOException;

/**
 * Encodes an object of type T into an {@link EncoderContext}.
 */
public interface ValueEncoder<T> {
    void encode(T value, EncoderContext context) throws IOException;
}
