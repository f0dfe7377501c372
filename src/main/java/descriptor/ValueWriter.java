package descriptor;

import java.io.IOException;

/**
 * Writes plain values for a {@link SimpleEncoder}.
 */
public interface ValueWriter {
    ValueWriter writeString(String value) throws IOException;

    ValueWriter writeBoolean(boolean value) throws IOException;
}
