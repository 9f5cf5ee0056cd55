// Stand-in for com.google.firebase.auth.GoogleAuthProvider (not served by the registry): wraps a
// Google ID token (and access token) into a credential for FirebaseAuth.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken, accessToken);
    }
}
