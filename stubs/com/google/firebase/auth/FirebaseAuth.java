package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Authentication, which is not served and whose sign-in service is not
 * rebuilt here. Nobody is signed in until signInWithCredential is called with a Google credential;
 * that signs in the one local account and succeeds at once. signOut forgets it again.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.getIdToken() == null) {
            return Tasks.forException(new IllegalArgumentException("No ID token"));
        }
        currentUser = FirebaseUser.LOCAL_ACCOUNT;
        return Tasks.forResult(currentUser);
    }

    public void signOut() {
        currentUser = null;
    }
}
