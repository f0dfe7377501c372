package credential;

import android.os.Bundle;

/**
 * Stand-in for androidx.credentials' CustomCredential: a credential of a named type, such as the
 * Google ID token credential.
 */
public class CustomCredential extends Credential {
    private final String type;

    public CustomCredential(String type, Bundle data) {
        super(data);
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
