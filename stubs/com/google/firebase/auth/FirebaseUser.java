// Stand-in for com.google.firebase.auth.FirebaseUser (not served by the registry): the signed-in
// user.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
