package credential;

import android.content.Context;

/**
 * Stand-in for androidx.credentials' CredentialManager.create, which is not served: gives the
 * local CredentialManager stand-in.
 */
public class CredentialProvider {

    public static CredentialManager create(Context context) {
        return new CredentialManager();
    }
}
