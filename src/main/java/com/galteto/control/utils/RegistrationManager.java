package com.galteto.control.utils;

import com.galteto.control.responses.AuthStatusResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import timber.log.Timber;

/** Sign-in and registration requests of the sign-in screen. */
public class RegistrationManager {
    private final OkHttpClient client = new OkHttpClient();

    @Inject
    public RegistrationManager() {
    }

    /** A failed sign-in request gives an answer without a status. */
    public static AuthStatusResponse handleError(RegistrationManager registrationManager, Throwable throwable) {
        Timber.d(throwable);
        return new AuthStatusResponse();
    }

    /** Signs in with e-mail and password at the token server: access_token, refresh_token, secret. */
    public Observable<JsonObject> login(String email, String password) {
        return Observable.fromCallable(() -> requestToken(client, new FormBody.Builder()
                .add("grant_type", "password")
                .add("username", email)
                .add("password", password)
                .build()));
    }

    /** Posts a grant to the token server and gives its JSON answer; a refusal is an IOException. */
    static JsonObject requestToken(OkHttpClient client, FormBody grant) throws IOException {
        Request request = new Request.Builder().url(Const.PROD_TOKEN_SERVER_URL).post(grant).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("token server answered " + response.code());
            }
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
