// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth; there is no
// Google account service under Robolectric): the account a run chose with chooseAccount(email) is
// the one the sign-in screen answers with; the last signed-in account is kept until sign-out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignIn {
    private static String chosenEmail;
    private static GoogleSignInAccount lastSignedIn;
    private static Context signedInApp;

    private GoogleSignIn() {
    }

    /** Stand-in only: the Google account the user picks on the sign-in screen (null: the user cancels). */
    public static synchronized void chooseAccount(String email) {
        chosenEmail = email;
    }

    static synchronized String chosenEmail() {
        return chosenEmail;
    }

    static synchronized void setLastSignedInAccount(GoogleSignInAccount account) {
        lastSignedIn = account;
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    /** A new Application (as each Robolectric test makes) has no signed-in account yet. */
    public static synchronized GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        if (signedInApp != activity.getApplicationContext()) {
            signedInApp = activity.getApplicationContext();
            lastSignedIn = null;
        }
        return new GoogleSignInClient(activity, options);
    }
}
