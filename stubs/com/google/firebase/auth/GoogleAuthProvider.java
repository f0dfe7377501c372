package com.google.firebase.auth;

/**
 * Stand-in for Firebase's GoogleAuthProvider: wraps a Google ID token in an AuthCredential.
 */
public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
