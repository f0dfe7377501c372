package credential;

/**
 * Stand-in for androidx.credentials' GetCredentialResponse: the credential a request returned.
 */
public class CredentialResponse {
    private final Credential credential;

    public CredentialResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
