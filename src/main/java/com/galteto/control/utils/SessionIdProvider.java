package com.galteto.control.utils;

import android.content.Context;

import java.util.UUID;

/** The id of this run of the app, sent with the backend requests. */
public class SessionIdProvider {
    private final String sessionId = UUID.randomUUID().toString();

    public SessionIdProvider(Context context) {
    }

    public String getSessionId() {
        return sessionId;
    }
}
