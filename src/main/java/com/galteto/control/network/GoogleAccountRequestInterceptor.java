package com.galteto.control.network;

import android.content.SharedPreferences;

import javax.inject.Inject;

import retrofit.RequestInterceptor;

/** Signs Google account requests with the stored Google access token. */
public class GoogleAccountRequestInterceptor implements RequestInterceptor {
    private final SharedPreferences sharedPreferences;

    @Inject
    public GoogleAccountRequestInterceptor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void intercept(RequestFacade request) {
        String token = sharedPreferences.getString("google_token", null);
        if (token != null) {
            request.addHeader("Authorization", "Bearer " + token);
        }
    }
}
