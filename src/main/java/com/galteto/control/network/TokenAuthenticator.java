package com.galteto.control.network;

import android.content.SharedPreferences;

import com.galteto.control.utils.Const;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import timber.log.Timber;

/**
 * On a 401 answer, gets a new access token from the token server with the stored refresh token,
 * stores both new tokens and repeats the request once with the new token.
 */
public class TokenAuthenticator implements Authenticator {
    private final SharedPreferences sharedPreferences;
    private final OkHttpClient tokenClient = new OkHttpClient();

    @Inject
    public TokenAuthenticator(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        if (response.priorResponse() != null) {
            return null; // the refreshed token was refused too
        }
        String refreshToken = sharedPreferences.getString(Const.REFRESH_TOKEN_KEY, null);
        if (refreshToken == null || refreshToken.isEmpty()) {
            return null;
        }
        String token = refreshToken(refreshToken);
        if (token == null) {
            return null;
        }
        return response.request().newBuilder().header("Authorization", "Bearer " + token).build();
    }

    private synchronized String refreshToken(String refreshToken) throws IOException {
        String storedRefreshToken = sharedPreferences.getString(Const.REFRESH_TOKEN_KEY, null);
        if (storedRefreshToken != null && !storedRefreshToken.equals(refreshToken)) {
            return sharedPreferences.getString(Const.TOKEN_KEY, null);
        }
        Request.Builder request = new Request.Builder()
                .url(Const.PROD_TOKEN_SERVER_URL)
                .post(new FormBody.Builder()
                        .add("grant_type", "refresh_token")
                        .add("refresh_token", refreshToken)
                        .build());
        String secret = sharedPreferences.getString(Const.SECRET, null);
        if (secret != null) {
            request.header("Authorization", "Basic " + secret);
        }
        try (Response response = tokenClient.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Timber.w("token refresh failed: %d", response.code());
                return null;
            }
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            String token = json.get("access_token").getAsString();
            String newRefreshToken = json.has("refresh_token") ? json.get("refresh_token").getAsString() : refreshToken;
            sharedPreferences.edit()
                    .putString(Const.TOKEN_KEY, token)
                    .putString(Const.REFRESH_TOKEN_KEY, newRefreshToken)
                    .apply();
            return token;
        }
    }
}
