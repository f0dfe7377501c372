package descriptor;

/**
 * The context an object's {@link ValueEncoder} writes into.
 */
public interface EncoderContext {
}
