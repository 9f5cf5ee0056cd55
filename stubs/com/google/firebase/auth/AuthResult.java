// Stand-in for com.google.firebase.auth.AuthResult (not served by the registry): the result type of
// FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
