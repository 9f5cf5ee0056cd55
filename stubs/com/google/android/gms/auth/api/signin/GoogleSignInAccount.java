// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth): the
// signed-in Google account. Its ID token is a JWT whose payload names the e-mail and the client id
// (audience) it was issued for; it is not signed, as no Google server is reached here.
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInAccount {
    private final String email;
    private final String idToken;
    private final String serverAuthCode;

    private GoogleSignInAccount(String email, String idToken, String serverAuthCode) {
        this.email = email;
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
    }

    static GoogleSignInAccount create(String email, String clientId) {
        try {
            JSONObject payload = new JSONObject().put("email", email).put("aud", clientId == null ? "" : clientId);
            String idToken = encode("{\"alg\":\"none\"}") + "." + encode(payload.toString()) + ".";
            return new GoogleSignInAccount(email, idToken, "4/" + UUID.randomUUID());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
