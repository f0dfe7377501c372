package ads;

/**
 * The size of the ad a module's config asks for.
 */
public class AdDimensions {
}
