package credential;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;

import exception.CredentialException;

import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.credentials' CredentialManager. No account picker is rebuilt here: the
 * device holds one local Google account, and every request is answered, on the given executor,
 * as a phone with one account answers when the user picks it: a Google ID token credential for
 * that account (the account FirebaseAuth's stand-in signs in).
 */
public class CredentialManager {
    private static final String TYPE_GOOGLE_ID_TOKEN =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    private static final String KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";
    private static final String LOCAL_ACCOUNT = "pengguna@localhost";

    public void getCredential(Context context, CredentialRequest request, CancellationSignal cancellationSignal,
                              Executor executor, CredentialCallback<CredentialResponse, CredentialException> callback) {
        Bundle data = new Bundle();
        data.putString(KEY_ID_TOKEN, "id-token:" + LOCAL_ACCOUNT);
        executor.execute(() -> callback.onResult(
                new CredentialResponse(new CustomCredential(TYPE_GOOGLE_ID_TOKEN, data))));
    }
}
