package com.galteto.control.network;

import android.content.SharedPreferences;

import javax.inject.Inject;

/** The payment client's authenticator: refreshes the same stored token as {@link TokenAuthenticator3}. */
public class OriginalTokenAuthenticator3 extends TokenAuthenticator3 {

    @Inject
    public OriginalTokenAuthenticator3(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }
}
