package ads;

/**
 * The configuration of one ad network kept in an ad request's data.
 */
public class RequestConfig {
}
