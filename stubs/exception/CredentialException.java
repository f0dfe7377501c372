package exception;

/**
 * Stand-in for androidx.credentials' GetCredentialException: why a credential request failed.
 */
public class CredentialException extends Exception {

    public CredentialException(String message) {
        super(message);
    }
}
