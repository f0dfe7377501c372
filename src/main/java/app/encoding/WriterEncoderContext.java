package app.encoding;

import descriptor.EncoderContext;
import descriptor.SimpleEncoder;
import descriptor.ValueEncoder;
import descriptor.ValueWriter;

import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes one value as JSON to a writer with the encoders of an {@link EncoderBuilder}: a class with
 * a simple encoder becomes a plain value, any other becomes an object (its encoder writes the
 * members), and a class with neither goes to the fallback encoder. The builder's strict flag
 * changes nothing in the plain values written here.
 */
final class WriterEncoderContext implements EncoderContext, ValueWriter {
    private final Writer writer;
    private final Map<Class<?>, ValueEncoder<?>> encoders;
    private final Map<Class<?>, SimpleEncoder<?>> simpleEncoders;
    private final ValueEncoder<Object> fallbackEncoder;

    WriterEncoderContext(Writer writer, Map<Class<?>, ValueEncoder<?>> encoders,
                         Map<Class<?>, SimpleEncoder<?>> simpleEncoders,
                         ValueEncoder<Object> fallbackEncoder, boolean strict) {
        this.writer = writer;
        this.encoders = encoders;
        this.simpleEncoders = simpleEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * inline leaves out the braces around an object, so its members join the enclosing one.
     * A null value is written as null.
     */
    @SuppressWarnings("unchecked")
    void encodeObject(Object value, boolean inline) throws IOException {
        if (value == null) {
            writer.write("null");
            return;
        }
        SimpleEncoder<Object> simple = (SimpleEncoder<Object>) simpleEncoders.get(value.getClass());
        if (simple != null) {
            simple.encode(value, this);
            return;
        }
        ValueEncoder<Object> encoder = (ValueEncoder<Object>) encoders.get(value.getClass());
        if (encoder == null) encoder = fallbackEncoder;
        if (!inline) writer.write('{');
        encoder.encode(value, this);
        if (!inline) writer.write('}');
    }

    @Override
    public ValueWriter writeString(String value) throws IOException {
        writer.write(JSONObject.quote(value));
        return this;
    }

    @Override
    public ValueWriter writeBoolean(boolean value) throws IOException {
        writer.write(Boolean.toString(value));
        return this;
    }

    void flush() throws IOException {
        writer.flush();
    }
}
