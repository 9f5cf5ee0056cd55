// Stand-in for com.google.firebase.auth.FirebaseAuth (not served by the registry): signs in with a
// Google credential without the Firebase server. A Google ID token is a JWT; the user is the
// "email" claim of its payload (the signature cannot be checked here). A token without one fails.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split("\\.");
            if (parts.length < 2) {
                throw new IllegalArgumentException("The supplied auth credential is malformed.");
            }
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            String email = new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString("email", "");
            if (email.isEmpty()) {
                throw new IllegalArgumentException("The supplied auth credential has no e-mail.");
            }
            FirebaseUser user = new FirebaseUser(email);
            synchronized (this) {
                currentUser = user;
            }
            return Tasks.forResult(new AuthResult(user));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
