package credential;

/**
 * Stand-in for androidx.credentials' CredentialManagerCallback: the result or the error of a
 * credential request.
 */
public interface CredentialCallback<R, E> {
    void onResult(R result);

    void onError(E e);
}
