package agent;

/**
 * Gives the user-agent string a heartbeat is recorded under.
 */
public interface UserAgentSource {
    String getUserAgent();
}
