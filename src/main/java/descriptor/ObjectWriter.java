package descriptor;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes an object, encoded, to a writer.
 */
public interface ObjectWriter {
    void write(Object value, Writer writer) throws IOException;
}
