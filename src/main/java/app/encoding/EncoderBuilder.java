/*
 * Builds an ObjectWriter that encodes values using per-class encoders kept in two maps: full
 * ValueEncoders and SimpleEncoders that write straight to a ValueWriter. The constructor preloads
 * simple encoders for String, Boolean and Date. Registering a class in one map removes it from the
 * other, so each class sits in at most one of them. Every write creates a new WriterEncoderContext
 * from the builder's maps, fallback encoder and strict flag.
 */
package app.encoding;

import descriptor.EncoderContext;
import descriptor.EncodingException;
import descriptor.ObjectWriter;
import descriptor.SimpleEncoder;
import descriptor.ValueEncoder;
import descriptor.ValueWriter;

import config.Configurable;
import config.Configurator;

import j$.util.DesugarTimeZone;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class EncoderBuilder implements Configurable<EncoderBuilder> {
    private final Map<Class<?>, ValueEncoder<?>> encoders = new HashMap<>();
    private final Map<Class<?>, SimpleEncoder<?>> simpleEncoders = new HashMap<>();

    private ValueEncoder<Object> fallbackEncoder = EncoderBuilder.FALLBACK_ENCODER;
    private boolean strict = false;

    public EncoderBuilder() {
        registerSimple(String.class, EncoderBuilder.STRING_ENCODER);
        registerSimple(Boolean.class, EncoderBuilder.BOOLEAN_ENCODER);
        registerSimple(Date.class, EncoderBuilder.DATE_ENCODER);
    }

    /**
     * Default fallback: it writes nothing and always throws an EncodingException naming the
     * value's class.
     */
    private static final ValueEncoder<Object> FALLBACK_ENCODER = (v, ec) -> reportMissingEncoder(v, ec);

    private static void reportMissingEncoder(Object v, EncoderContext ec) {
        throw new EncodingException("Couldn't find encoder for type " + v.getClass().getCanonicalName());
    }

    private static final SimpleEncoder<String> STRING_ENCODER = (v, vw) -> {
        encodeString(v, vw);
    };

    private static void encodeString(String v, ValueWriter vw) throws IOException {
        vw.writeString(v);
    }

    private static final SimpleEncoder<Boolean> BOOLEAN_ENCODER = (v, vw) -> {
        encodeBoolean(v, vw);
    };

    private static void encodeBoolean(Boolean v, ValueWriter vw) throws IOException {
        vw.writeBoolean(v);
    }

    /**
     * One shared instance; its formatter is static, so every writer from every builder uses the
     * same DateFormat object.
     */
    private static final DateEncoder DATE_ENCODER = new DateEncoder();

    private static final class DateEncoder implements SimpleEncoder<Date> {
        /**
         * The 'Z' is a quoted literal, not a zone pattern, so the output is only correct because
         * the static block below fixes the zone to UTC. For example, new Date(0) formats as
         * "1970-01-01T00:00:00.000Z".
         */
        private static final DateFormat FORMATTER =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // Without this the JVM default zone would be used while the literal 'Z' still claimed
            // UTC.
            FORMATTER.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Date v, ValueWriter vw) throws IOException {
            vw.writeString(FORMATTER.format(v));
        }
    }

    public ObjectWriter newWriter() {
        return new ObjectWriter() {

            @Override
            public void write(Object val, Writer writer) throws IOException {
                // The anonymous class reads these builder fields when write runs, not when
                // newWriter was called, so later setStrict or register calls also reach writers
                // created earlier.
                WriterEncoderContext ec = new WriterEncoderContext(writer, encoders, simpleEncoders, fallbackEncoder, strict);
                ec.encodeObject(val, false);
                // Flushes after the whole value is encoded, so output buffered by the context
                // reaches the Writer before write returns.
                ec.flush();
            }
        };
    }

    public EncoderBuilder configure(Configurator config) {
        // Hands this builder to the configurator, which may call register or setStrict on it.
        // Returns this for chaining.
        config.configure(this);
        return this;
    }

    public EncoderBuilder setStrict(boolean strict) {
        this.strict = strict;
        return this;
    }

    @Override
    public <T> EncoderBuilder register(Class<T> clazz, ValueEncoder<? super T> encoder) {
        this.encoders.put(clazz, encoder);
        // Removing the class from the other map keeps the two maps disjoint, so the latest
        // registration for a class wins.
        this.simpleEncoders.remove(clazz);
        return this;
    }

    public <T> EncoderBuilder registerSimple(Class<T> clazz, SimpleEncoder<? super T> encoder) {
        this.simpleEncoders.put(clazz, encoder);
        this.encoders.remove(clazz);
        return this;
    }
}
