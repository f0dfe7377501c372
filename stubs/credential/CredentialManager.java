package credential;

import android.content.Context;
import android.os.CancellationSignal;

import exception.CredentialException;

import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.credentials' CredentialManager. No account picker is rebuilt here: the
 * device has no Google account to offer, so every request ends in onError on the given executor,
 * as the real manager answers when no credential is available.
 */
public class CredentialManager {

    public void getCredential(Context context, CredentialRequest request, CancellationSignal cancellationSignal,
                              Executor executor, CredentialCallback<CredentialResponse, CredentialException> callback) {
        executor.execute(() -> callback.onError(new CredentialException("No credentials available")));
    }
}
