package com.galteto.control.network;

import android.content.SharedPreferences;
import android.os.Build;

import com.galteto.control.utils.SessionIdProvider;

import javax.inject.Inject;

import retrofit.RequestInterceptor;

/** Signs the backend requests with the stored access token, the app's user agent and the session id. */
public class EndpointRequestInterceptor implements RequestInterceptor {
    public static final String USER_AGENT = "HomeGuard/2.70.0.1059 OS/Android Version/" + Build.VERSION.RELEASE;

    private final SharedPreferences sharedPreferences;
    private final SessionIdProvider sessionIdProvider;

    @Inject
    public EndpointRequestInterceptor(SharedPreferences sharedPreferences, SessionIdProvider sessionIdProvider) {
        this.sharedPreferences = sharedPreferences;
        this.sessionIdProvider = sessionIdProvider;
    }

    @Override
    public void intercept(RequestFacade request) {
        String token = sharedPreferences.getString("token", null);
        if (token != null) {
            request.addHeader("Authorization", "Bearer " + token);
        }
        request.addHeader("User-Agent", USER_AGENT);
        request.addHeader("X-Session-Id", sessionIdProvider.getSessionId());
    }
}
