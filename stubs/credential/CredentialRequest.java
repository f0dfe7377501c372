package credential;

import media.AudioOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.credentials' GetCredentialRequest: the options a credential request asks
 * for.
 */
public class CredentialRequest {
    private final List<AudioOptions> options;

    CredentialRequest(List<AudioOptions> options) {
        this.options = options;
    }

    public static class Builder {
        private final List<AudioOptions> options = new ArrayList<>();

        public Builder addOption(AudioOptions option) {
            options.add(option);
            return this;
        }

        public CredentialRequest build() {
            // build accepts an empty option list here, unlike androidx.credentials'
            // GetCredentialRequest, which throws IllegalArgumentException when given no credential
            // options.
            return new CredentialRequest(options);
        }
    }
}
