package ads;

/**
 * Why an ad failed to load, handed to the mediation listeners and load callbacks.
 */
public class LoadError {
}
