package media;

import android.os.Bundle;

/**
 * Stand-in for the Google ID library's GoogleIdTokenCredential (not served): reads the ID token
 * out of a credential's data bundle.
 */
public class TokenParser {
    private static final String KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";
    private final String idToken;

    private TokenParser(String idToken) {
        this.idToken = idToken;
    }

    public static TokenParser parse(Bundle data) {
        String idToken = data.getString(KEY_ID_TOKEN);
        if (idToken == null) {
            throw new IllegalArgumentException("No ID token in the credential data");
        }
        return new TokenParser(idToken);
    }

    public String getIdToken() {
        return idToken;
    }
}
