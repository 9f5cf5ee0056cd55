// Stand-in for com.facebook.FacebookSdk (Facebook SDK, not served by the registry): holds the
// application context (the real SDK is started by a content provider from its own manifest; here
// the app calls sdkInitialize(Context) once at start) and gives its cache dir.
package com.facebook;

import android.content.Context;

import java.io.File;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }

    public static File getCacheDir() {
        return getApplicationContext().getCacheDir();
    }
}
