// Stand-in for com.google.android.gms.auth.api.Auth (play-services-auth; Google sign-in cannot run
// under Robolectric): entry point of the sign-in API.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
