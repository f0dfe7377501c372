package ads;

/**
 * The ad-choices icon of a native ad.
 */
public class AdChoicesIcon {
}
