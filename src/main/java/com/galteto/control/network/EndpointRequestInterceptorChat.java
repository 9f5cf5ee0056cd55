package com.galteto.control.network;

import android.content.SharedPreferences;

import com.galteto.control.utils.SessionIdProvider;

import javax.inject.Inject;

/** Signs the chat and event requests like the other backend requests. */
public class EndpointRequestInterceptorChat extends EndpointRequestInterceptor {

    @Inject
    public EndpointRequestInterceptorChat(SharedPreferences sharedPreferences, SessionIdProvider sessionIdProvider) {
        super(sharedPreferences, sessionIdProvider);
    }
}
