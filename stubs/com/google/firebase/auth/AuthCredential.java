package com.google.firebase.auth;

/**
 * Stand-in for Firebase's AuthCredential: it only carries the Google ID token to
 * FirebaseAuth.signInWithCredential.
 */
public class AuthCredential {
    private final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }

    String getIdToken() {
        return idToken;
    }
}
