// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth; there
// is no Google account service under Robolectric): its sign-in intent carries the answer of the
// sign-in screen (the account chosen with GoogleSignIn.chooseAccount), to be returned as the result
// data; asGoogleApiClient() is a handle that never connects.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_CLIENT_ID = "clientId";

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName());
        String email = GoogleSignIn.chosenEmail();
        if (email != null) {
            intent.putExtra(EXTRA_EMAIL, email);
        }
        return intent.putExtra(EXTRA_CLIENT_ID, options.idTokenClientId);
    }

    public GoogleApiClient asGoogleApiClient() {
        return new DisconnectedClient();
    }

    private static final class DisconnectedClient extends GoogleApiClient {
        private static final ConnectionResult NOT_CONNECTED = new ConnectionResult(ConnectionResult.SERVICE_MISSING);

        @Override public ConnectionResult blockingConnect() { return NOT_CONNECTED; }
        @Override public ConnectionResult blockingConnect(long time, TimeUnit unit) { return NOT_CONNECTED; }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return NOT_CONNECTED; }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() {
            return PendingResults.immediatePendingResult(new Status(ConnectionResult.SERVICE_MISSING));
        }
        @Override public void connect() { }
        @Override public void disconnect() { }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
        @Override public void reconnect() { }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks callbacks) { }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public void stopAutoManage(FragmentActivity activity) { }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) { }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public boolean hasConnectedApi(Api<?> api) { return false; }
        @Override public boolean isConnected() { return false; }
        @Override public boolean isConnecting() { return false; }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) { return false; }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
    }
}
