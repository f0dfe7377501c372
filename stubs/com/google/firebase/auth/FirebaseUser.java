package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for the Firebase user: the one local account that FirebaseAuth signs in. It has no
 * photo, so the account screen shows its placeholder avatar.
 */
public class FirebaseUser {
    static final FirebaseUser LOCAL_ACCOUNT = new FirebaseUser("local-user", "pengguna@localhost");

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
