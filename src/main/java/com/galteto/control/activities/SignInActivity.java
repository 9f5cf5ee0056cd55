/*
 * Serves as the entry screen for signed-out users: it sends signed-in users straight to the home
 * screen, and otherwise handles registration, Google sign-in, deferred deep links, install
 * referrer reporting and an optional in-app update. onCreate injects the helpers, registers the
 * activity result launcher and, when the stored "log_state" is false, wires up deep links,
 * referrer, the register fragment and intent routing. Google sign-in is a chain: a
 * GoogleSignInEvent starts googleSignIn, the launcher result goes to handleGoogleSignInResult,
 * then firebaseAuthWithGoogle, then googleOauthHelper. A later SignInSuccessEvent stores tokens,
 * account and email in sharedPreferences and leaves for the tutorial or home screen.
 */
package com.galteto.control.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.eventgrabber.EventGrabber;
import com.galteto.control.events.GoogleSignInEvent;
import com.galteto.control.events.GoogleTokenEvent;
import com.galteto.control.events.LogoutEvent;
import com.galteto.control.events.SignInSuccessEvent;
import com.galteto.control.fragments.signin.RegisterFragment;
import com.galteto.control.models.Account;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.utils.AccountStatusHelper;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.Const;
import com.galteto.control.utils.GoogleOauthHelper;
import com.galteto.control.utils.PaymentHelper;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import app.text.TextHelpers;
import timber.log.Timber;

public class SignInActivity extends BaseActivity {
    private static final int RC_SIGN_IN = 9001;
    /**
     * Becomes true when the "LoggedBefore" preference is set; this code only logs it and never
     * sets it back to false.
     */
    private boolean wasWheneverLogged = false;
    /**
     * Written only inside the remote config callback. That callback runs after the
     * onCreate/onStart sequence, so the first onStart sees false and only a later onStart can run
     * the update check.
     */
    private boolean inAppUpdate = false;
    /**
     * Kept in fields because SharedPreferences holds change listeners only weakly; the field keeps
     * the listener alive, and onStop needs both to unregister it.
     */
    private SharedPreferences defferedDeepLinkPrefs;
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener;

    public EndpointPaymentService endpointPaymentService;
    @Inject
    public PaymentHelper paymentHelper;
    @Inject
    public AccountStatusHelper accountStatusHelper;
    @Inject
    public ConfigurationHelper configurationHelper;

    public static final String TAG = SignInActivity.class.getSimpleName();
    /**
     * Set by setActivityResult during onCreate; registerForActivityResult must be called before
     * the activity is started, so it cannot be registered lazily when sign-in begins.
     */
    private ActivityResultLauncher<Intent> activityResult;
    /**
     * Created once by googleSignInSetup and reused; googleSignIn calls the setup first, so it is
     * non-null there.
     */
    private GoogleSignInClient googleApiClient;

    /**
     * Assigned only by setProperScreenLogin; the remote config path commits a different
     * RegisterFragment instance without storing it, so getFragment can return null or an instance
     * no longer shown.
     */
    RegisterFragment fragment;


    public RegisterFragment getFragment() {
        return fragment;
    }

    @Inject
    public GoogleOauthHelper googleOauthHelper;

    /**
     * Only RESULT_OK with non-null data is passed on; a cancelled chooser leaves no event, while a
     * failed result inside OK data reaches handleGoogleSignInResult and is reported there.
     */
    private void setActivityResult() {
        activityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    GoogleSignInResult googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                    Timber.d("GoogleResult: %s", googleSignInResult.getStatus());
                    handleGoogleSignInResult(googleSignInResult);
                }
            }
        });
    }

    /**
     * Final step of a successful sign-in: persists all credentials before setting "log_state", so
     * a restart that sees log_state=true also finds token, account and email stored.
     */
    @Subscribe
    public void onEvent(SignInSuccessEvent event) {
        Timber.d("TokenAuthenticator event");
        saveTokensToSharedPref(event.getToken(), event.getRefreshToken());
        saveEmailToSecurePref(event.getEmail());
        saveAccountToSecurePref(event.getAccount());
        saveSecretToSecurePref(event.getSecret());

        TextHelpers.putBooleanPreference("log_state", sharedPreferences, true);
        // Runs only after the credentials above are stored.
        accountStatusHelper.setRegisterDeviceStatus();

        // A true "RODO" preference sends the user to the tutorial, otherwise to home; the 4 passed
        // to goToHomeScreen is only logged.
        if (sharedPreferences.getBoolean("RODO", false)) {
            goToTutorialScreen();
        } else {
            goToHomeScreen(4);
        }
    }

    @Subscribe
    public void onEvent(GoogleSignInEvent event) {
        Timber.d("google sign in start");
        googleSignIn();
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        Timber.d("LogoutEvent");
        logoutWithoutAsking();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Injection must run before anything reads paymentHelper, accountStatusHelper,
        // configurationHelper or googleOauthHelper.
        App.getInstance().getAppComponent().inject(this);

        // Registered before the early goToHomeScreen exit too, so the launcher exists on every
        // path.
        setActivityResult();
        // Already signed in: go home (11 is only a log tag) and skip deep link, referrer and
        // fragment setup.
        if (sharedPreferences.getBoolean("log_state", false)) {
            goToHomeScreen(11);
        } else {
            getDefferedDeepLinkStored();
            getInstallReferrer();
            setStartFragment();
            // trick to detect only new installed apps using UserStatus
            if (!sharedPreferences.getBoolean("UserStatus", false)) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.setUserProperty("UserStatus", "NEW");
                // parentDeviceId comes from the base activity and is only used when it is
                // non-null.
                if (parentDeviceId != null) {
                    AppEventsLogger.setUserID(parentDeviceId);
                    Bundle params = new Bundle();
                    params.putString("userstatus", "new");
                }
                TextHelpers.putBooleanPreference("UserStatus", sharedPreferences, true);
            }
            // Intents opened from notifications carry an action; each one is reported twice under
            // the prefixes "notif_action_" and "N_OPEN_".
            if (getIntent() != null && getIntent().getAction() != null) {
                Intent intent = getIntent();

                if (getIntent() != null && getIntent().getAction() != null) {
                    com.galteto.control.utils.FirebaseAnalytics.send(getApplication().getApplicationContext(), "notif_action_" + getIntent().getAction());
                    com.galteto.control.utils.FirebaseAnalytics.send(getApplicationContext(), "N_OPEN_" + getIntent().getAction());
                }
                if (getIntent() != null && getIntent().getData() != null) {
                    Uri uri = intent.getData();
                    String intentAction;
                    // The URI authority, not its path, picks the route: for example an authority
                    // of galteto.open.add.device opens AddDeviceActivity on top of this screen,
                    // and every other authority, including galteto.open.registration, does nothing
                    // more here.
                    if (uri != null && uri.getPath() != null && uri.getAuthority() != null) {
                        String erroneousPath = uri.getAuthority();
                        intentAction = erroneousPath;
                        switch (intentAction) {
                            case "galteto.open.registration":
                                break;

                            case "galteto.open.add.device":
                                startActivity(new Intent(this, AddDeviceActivity.class));
                                Timber.d("HeRE");
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Timber.d("requestCode: %s", requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requires both an available update and permission for the IMMEDIATE type before starting
        // the full-screen update flow.
        if (inAppUpdate) {
            // check for update
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                Timber.d("update avi " + appUpdateInfo.updateAvailability() + " " + appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 192);
                    } catch (IntentSender.SendIntentException e) {
                    }
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both fields stay null when onCreate took the signed-in branch, so the guard avoids
        // unregistering a listener that was never registered.
        if(defferedDeepLinkPrefs!=null && onSharedPreferenceChangeListener!=null){
            defferedDeepLinkPrefs.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        }
    }

    /**
     * When signed out, puts a new RegisterFragment in the container at once, keeps it in the
     * fragment field and prepares the Google client; when signed in, only the logging runs.
     */
    public void setProperScreenLogin() {
        if (sharedPreferences.getBoolean("LoggedBefore", false)) {
            wasWheneverLogged = true;
            Timber.d("Logged before should be true");
        }
        Timber.d("Logged before %s", wasWheneverLogged);
        if (!loggedState()) {
            RegisterFragment fragment = RegisterFragment.newInstance();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment, null);
            fragmentTransaction.commit();
            this.fragment = fragment;
            hideStartLogo();
            googleSignInSetup();
        }
    }

    /**
     * Unlike the login variant, the register fragment is committed asynchronously once the remote
     * config fetch completes, and the fragment field is not updated.
     */
    public void setProperScreenRegister() {
        if (sharedPreferences.getBoolean("LoggedBefore", false)) {
            wasWheneverLogged = true;
            Timber.d("Logged before should be true");
        }
        Timber.d("Logged before %s", wasWheneverLogged);
        if (!loggedState()) {
            getRemoteConfigForRegisterScreen(); // we check remote config
            googleSignInSetup();
        }
    }

    public void hideStartLogo() {
    }

    /**
     * Chooses the start screen based on the stored logged state.
     */
    private void setStartFragment() {
        // Signed-in state only prepares the Google client; no fragment is shown.
        if (!loggedState()) {
            setProperScreenRegister();
        } else {
            googleSignInSetup();
        }
    }

    @Override
    public void showSnackBar(String str) {
        // The snackbar is anchored to the fragment container; the empty OK action still dismisses
        // it, because Snackbar closes after an action click.
        View parent = findViewById(R.id.container);
        Snackbar snackbar = Snackbar.make(
                parent,
                str,
                Snackbar.LENGTH_LONG
        );
        snackbar.setAction(getString(android.R.string.ok), v -> {
                })
                .setActionTextColor(getResources().getColor(R.color.text_white));
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView
                .setTextColor(getResources().getColor(R.color.icons));

        snackbar.show();
    }

    /**
     * Reads "log_state" twice, once for the log and once for the result; both reads see the same
     * stored value.
     */
    private boolean loggedState() {
        Timber.i("loggedState: %s", sharedPreferences.getBoolean("log_state", false));
        return sharedPreferences.getBoolean("log_state", false);
    }

    /**
     * If Google still remembers an account, it signs out first so the chooser is shown again
     * instead of silently reusing that account; the intent is launched only in the sign-out
     * callback.
     */
    private void googleSignIn() {
        Timber.d("Sign in with google");
        googleSignInSetup();
        GoogleSignInAccount googleSignInAccount =
                GoogleSignIn.getLastSignedInAccount(SignInActivity.this);
        if (googleSignInAccount != null) {
            Auth.GoogleSignInApi.signOut(googleApiClient.asGoogleApiClient()).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                    Intent signInIntent = googleApiClient.getSignInIntent();
                    activityResult.launch(signInIntent);
                }
            });
            // Logged before the sign-out callback fires, because the callback is asynchronous.
            Timber.d("already signed in");
        } else {
            Intent signInIntent = googleApiClient.getSignInIntent();
            activityResult.launch(signInIntent);
        }
    }

    /**
     * Initiate Google API Client
     */
    private void googleSignInSetup() {
        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestServerAuthCode(getString(R.string.default_web_client_id), true)
                .requestEmail()
                .build();
        // Options built on later calls are discarded once the client exists, so the first
        // configuration stays in force.
        if (googleApiClient == null)
            googleApiClient = GoogleSignIn.getClient(this, gso);

    }

    /**
     * Handles the result of a Google sign in attempt.
     *
     * @param result GoogleSignInResult object with information after sign in attempt.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        // A success without an account does nothing; a null or failed result posts a sticky
        // GoogleTokenEvent("ERROR"), so a subscriber that registers later still receives the
        // failure.
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                Timber.d("SIGN IN RESUTL SUCCESS");
                firebaseAuthWithGoogle(acct.getIdToken(), acct.getServerAuthCode());
            }
        } else {
            eventBus.postSticky(new GoogleTokenEvent("ERROR"));
        }
    }


    /**
     * Signs in to Firebase with only the Google ID token; on success it hands the Firebase user's
     * email and the server auth code to googleOauthHelper, whose outcome comes back later as a
     * SignInSuccessEvent. A failure is only logged.
     */
    private void firebaseAuthWithGoogle(String idToken, final String serverAuthCode) {
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        Timber.d("signInWithCredential:success");
                        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                        googleOauthHelper.getToken(user.getEmail(), serverAuthCode);
                    } else {
                        Timber.w(task.getException(), "signInWithCredential failure");
                    }
                });
    }

    /**
     * Copies every extra from the launching intent onto the home intent, so notification data
     * survives the hop, then finishes so Back does not return here.
     */
    private void goToHomeScreen(int id) {
        Timber.d("goToHomeScreen: %s", id);
        Intent intent = new Intent(this, HomeActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }


    private void saveTokensToSharedPref(String token, String refreshToken) {
        Timber.d("TokenAuthenticator shared ACTIVITY 1");
        // Both tokens must be non-null; if either is null, nothing is written and any earlier pair
        // stays.
        if (token != null && refreshToken != null) {
            SharedPreferences.Editor spEditor = sharedPreferences.edit();
            spEditor.putString("token", token);
            spEditor.putString("refresh_token", refreshToken);
            spEditor.apply();
        }
    }

    /**
     * Writes to the same sharedPreferences as the tokens, under the key held in Const.SECRET.
     */
    private void saveSecretToSecurePref(String secret) {
        SharedPreferences.Editor securePrefs = sharedPreferences.edit();

        securePrefs.putString(Const.SECRET, secret);
        securePrefs.apply();
    }

    private void saveAccountToSecurePref(Account account) {
        // The account must be non-null, because toString is called on it before it is serialized
        // to JSON under "account".
        Timber.d("Account %s", account.toString());
        Gson gson = new Gson();
        String json = gson.toJson(account);
        Timber.d("Json %s", json);

        SharedPreferences.Editor securePrefs = sharedPreferences.edit();
        securePrefs.putString("account", json);
        securePrefs.apply();
    }

    private void saveEmailToSecurePref(String email) {
        SharedPreferences.Editor securePrefs = sharedPreferences.edit();

        securePrefs.putString("login", email.toLowerCase());
        securePrefs.apply();
    }


    /**
     * Any exception while setting up the fetch is caught, and the register fragment is committed
     * directly so the screen is never left empty.
     */
    private void getRemoteConfigForRegisterScreen() {
        Timber.i("getRemoteConfigForRegisterScreen");
        try {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config);
            Task<Void> fetchTask = firebaseRemoteConfig.fetch();
            // The listener runs whether the fetch succeeded or failed, so the register fragment is
            // always shown once the fetch ends.
            fetchTask.addOnCompleteListener(task -> {
                Timber.e(task.getException(), "Task exception:");
                if (task.isSuccessful()) {
                    Timber.i("fetch OK");
                    // fetchAndActivate is not awaited, so the reads below return values active at
                    // this moment: the XML defaults or an earlier activated fetch.
                    firebaseRemoteConfig.fetchAndActivate();
                }
                long newRegisterVariant = firebaseRemoteConfig.getLong("new_register_variant");
                inAppUpdate = firebaseRemoteConfig.getBoolean("inAppUpdate");
                Timber.i("getRemoteConfigForRegisterScreen: %s", newRegisterVariant);
                // For example, a variant value of 2 sends the analytics event "variant_2".
                com.galteto.control.utils.FirebaseAnalytics.send(getApplicationContext(), "variant_" + newRegisterVariant);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, RegisterFragment.newInstance(), null);
                // State loss is allowed because the callback can arrive after the activity has
                // saved its state, when a plain commit would throw.
                fragmentTransaction.commitAllowingStateLoss();
                hideStartLogo();
            });
        } catch (Exception e) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, RegisterFragment.newInstance(), null);
            fragmentTransaction.commit();
            hideStartLogo();
        }
    }

    /**
     * Registers the listener before reading the stored value, so a link written later is still
     * caught; a link already present is handled at once.
     */
    private void getDefferedDeepLinkStored() {
        onSharedPreferenceChangeListener = (sharedPreferences, key) -> {
            try {
                String deepLink = sharedPreferences.getString(key, null);
                // Every changed key in that preferences file is reported as "key__value", but only
                // the "deeplink" key below opens WelcomeActivity.
                EventGrabber.getInstance().sendAppEvent("deferred_deep_link", key + "__" + deepLink);
            } catch (Exception e) {
                Timber.d(e);
            }
            if ("deeplink".equals(key)) {
                String deepLink = sharedPreferences.getString(key, null);
                Timber.d("Deferred deep link found in listener: %s", deepLink);
                launchWelcomeActivity(deepLink);
            }
        };
        defferedDeepLinkPrefs = getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE);
        defferedDeepLinkPrefs.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        String deferredDeepLink = defferedDeepLinkPrefs.getString("deeplink", null);
        if (deferredDeepLink != null) {
            EventGrabber.getInstance().sendAppEvent("deferred_deep_link", deferredDeepLink);
            launchWelcomeActivity(deferredDeepLink);
        }
    }

    private void getInstallReferrer() {
        // The flag is set only after a successful read, so a failed connection or RemoteException
        // is retried on the next signed-out start.
        if (!sharedPreferences.getBoolean("install_referrer_checked", false)) {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerServiceDisconnected() {
                }

                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // 0 means the connection was established
                    if (responseCode == 0) {
                        try {
                            String referrer = referrerClient.getInstallReferrer().getInstallReferrer();
                            EventGrabber.getInstance().sendAppEvent("install_referrer", referrer);
                            Timber.d("InstallReferrer: " + referrer);
                            referrerClient.endConnection();
                            sharedPreferences.edit().putBoolean("install_referrer_checked", true).apply();
                        } catch (RemoteException e) {
                            Timber.d(e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens WelcomeActivity on top of this screen without finishing it, passing the link as the
     * "deferred_deep_link" extra.
     */
    private void launchWelcomeActivity(String deepLink) {
        Intent intent = new Intent(this, WelcomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("deferred_deep_link", deepLink);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void goToTutorialScreen() {
        // finish only marks the activity to close, so the tutorial still starts and the sign-in
        // event is still logged after it.
        finish();
        Intent intent = new Intent(this, TutorialActivity.class);
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("USER_SIGN_IN_SUCCESS", null);
        startActivity(intent);
    }
}
