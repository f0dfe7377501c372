/*
 * Holds a sign-in Status and a GoogleSignInAccount behind the Play services Result interface; both
 * getters return the stored fields as they are.
 */
package auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

@Deprecated
public class SignInResult implements Result {

    private Status status;

    private GoogleSignInAccount account;

    @Override
    public Status getStatus() {
        return status;
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }
}
