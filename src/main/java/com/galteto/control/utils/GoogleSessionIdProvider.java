package com.galteto.control.utils;

import android.content.Context;

/** The id of this run of the app for Google requests. */
public class GoogleSessionIdProvider extends SessionIdProvider {

    public GoogleSessionIdProvider(Context context) {
        super(context);
    }
}
