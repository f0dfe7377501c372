package media;

/**
 * Stand-in for the Google ID library's GetGoogleIdOption (not served): the option asking for a
 * Google ID token, with the authorised-accounts filter and the server client id.
 */
public class AudioOptions {
    private final boolean enabled;
    private final String title;

    AudioOptions(boolean enabled, String title) {
        this.enabled = enabled;
        this.title = title;
    }

    public static class Builder {
        private boolean enabled;
        private String title;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AudioOptions build() {
            return new AudioOptions(enabled, title);
        }
    }
}
