package ads;

/**
 * The settings a banner ad request carries for its banner.
 */
public class RequestSettings {
}
