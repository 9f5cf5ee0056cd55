package com.galteto.control.network;

import android.content.SharedPreferences;

import javax.inject.Inject;

/** The payment client's authenticator: refreshes the same stored token as {@link TokenAuthenticator}. */
public class OriginalTokenAuthenticator extends TokenAuthenticator {

    @Inject
    public OriginalTokenAuthenticator(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }
}
