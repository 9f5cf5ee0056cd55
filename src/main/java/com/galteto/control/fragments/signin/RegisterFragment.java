package com.galteto.control.fragments.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.facebook.GraphResponse;
import com.facebook.login.widget.LoginButton;
import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.events.GoogleSignInEvent;
import com.galteto.control.events.GoogleTokenEvent;
import com.galteto.control.events.SignInSuccessEvent;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.responses.AuthStatusResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.AccountStatusHelper;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.NetworkStateManager;
import com.galteto.control.utils.RegistrationManager;
import com.galteto.control.utils.SnackbarUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * The sign-in start screen: e-mail and password sign-in or a new account, Google, Facebook and QR.
 * A successful sign-in posts {@link SignInSuccessEvent}, which SignInActivity stores and acts on.
 */
public class RegisterFragment extends BaseFragment {
    public View loading;
    public Button registerButton;
    public Button regsterFB;
    public Button qrButton;
    public TextView countryNameTextView;
    public ImageView countryImage;
    public TextInputEditText email;
    public TextView subInfoText;
    public TextView remind;
    public TextView title;
    public TextView backToLogin;
    public TextInputLayout input_email;
    public TextInputEditText password;
    public TextInputEditText repeatPassword;
    public RelativeLayout adminInfo;
    public TextView expand;
    public LinearLayout countryLayout;
    public ImageView rodoView;
    public TextView rodoText;
    public AppCompatCheckBox termsCheckboxAll;
    public TextView textToShowAndHide;
    public TextView clickableTextShowHide;
    public ScrollView scrollView;
    public LoginButton loginButtonFB;
    public Button googlePlusButton;

    @Inject
    public NetworkStateManager networkStateManager;
    @Inject
    public ConfigurationHelper configurationHelper;
    @Inject
    public RegistrationManager registrationManager;
    @Inject
    public AccountStatusHelper accountStatusHelper;

    /** true: create an account; false: sign in to an existing one. */
    private boolean registerMode;
    private String secret;
    private Unbinder unbinder;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        registerMode = !sharedPreferences.getBoolean("LoggedBefore", false);
        backToLogin.setOnClickListener(v -> {
            registerMode = !registerMode;
            applyMode();
        });
        expand.setOnClickListener(new RegisterClickListener(this, 4));
        rodoText.setOnClickListener(new RegisterClickListener(this, 5));
        applyMode();
        return view;
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    private void applyMode() {
        title.setText(registerMode ? R.string.create_account : R.string.sign_in);
        registerButton.setText(registerMode ? R.string.create_account : R.string.sign_in);
        backToLogin.setText(registerMode ? R.string.have_account_sign_in : R.string.no_account_register);
        int registerOnly = registerMode ? View.VISIBLE : View.GONE;
        repeatPassword.setVisibility(registerOnly);
        termsCheckboxAll.setVisibility(registerOnly);
        remind.setVisibility(registerMode ? View.GONE : View.VISIBLE);
    }

    private void showLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
        registerButton.setEnabled(!show);
    }

    private static String text(TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    public void onRegisterButtonClick(View view) {
        String mail = text(email);
        String pass = text(password);
        input_email.setError(null);
        if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            input_email.setError(getString(R.string.wrong_email));
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            password.setError(getString(R.string.empty_password));
            return;
        }
        if (registerMode && !pass.equals(text(repeatPassword))) {
            repeatPassword.setError(getString(R.string.passwords_differ));
            return;
        }
        if (registerMode && !termsCheckboxAll.isChecked()) {
            showError(getString(R.string.accept_terms));
            return;
        }
        hideSoftKeyboard();
        showLoading(true);
        FirebaseAnalytics.send(getContext(), registerMode ? "register_email" : "login_email");
        Observable<StatusResponse> account = registerMode
                ? endpointService.createAccount(mail, pass) : Observable.just(new StatusResponse("SUCCESS"));
        subscriptions.add(account
                .flatMap(created -> "SUCCESS".equals(created.getStatus())
                        ? registrationManager.login(mail, pass)
                        : Observable.error(new IllegalStateException(created.getStatus())))
                .flatMap(token -> {
                    String accessToken = token.get("access_token").getAsString();
                    String refreshToken = token.get("refresh_token").getAsString();
                    secret = token.has("secret") ? token.get("secret").getAsString() : null;
                    // the account request goes out with the new token
                    sharedPreferences.edit().putString("token", accessToken).putString("refresh_token", refreshToken).apply();
                    return endpointService.getAccount().map(response -> new Object[]{accessToken, refreshToken, response});
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> new RegisterAuthCallback(this, mail, result[0], result[1]).call(result[2]),
                        new RegisterCallbacks(this, 1)));
    }

    public static void handleLoginResponse(RegisterFragment fragment, String email, String token, String refreshToken,
                                           AuthStatusResponse response) {
        fragment.showLoading(false);
        if (response != null && "SUCCESS".equals(response.getStatus()) && response.getAccount() != null) {
            fragment.sharedPreferences.edit().putBoolean("LoggedBefore", true).apply();
            fragment.eventBus.post(new SignInSuccessEvent(token, refreshToken, email, response.getAccount(), fragment.secret));
        } else {
            fragment.showError(fragment.getString(R.string.sign_in_failed));
        }
    }

    public static void onLoginError(RegisterFragment fragment, Throwable throwable) {
        Timber.w(throwable, "sign in failed");
        fragment.showLoading(false);
        fragment.showError(fragment.getString(fragment.registerMode && throwable instanceof IllegalStateException
                ? R.string.account_exists : R.string.sign_in_failed));
    }

    public static void onLoginErrorIgnored(RegisterFragment fragment, Throwable throwable) {
        Timber.d(throwable);
    }

    public static Object handleLoginError(RegisterFragment fragment, Throwable throwable) {
        return RegistrationManager.handleError(fragment.registrationManager, throwable);
    }

    /** Google sign-in gave no token: the screen says so. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GoogleTokenEvent event) {
        eventBus.removeStickyEvent(event);
        showLoading(false);
        showError(getString(R.string.sign_in_failed));
    }

    private void showError(String message) {
        if (getView() != null) {
            SnackbarUtils.getInstance().snackbarLightBottom(requireActivity(), getView(), message, Snackbar.LENGTH_LONG);
        }
    }

    public void onRegisterButtonFB(View view) {
        loginButtonFB.performClick();
    }

    public void clickgP() {
        onGoogleSignInClick(this, googlePlusButton);
    }

    public static void onGoogleSignInClick(RegisterFragment fragment, View view) {
        FirebaseAnalytics.send(fragment.getContext(), "login_google");
        fragment.eventBus.post(new GoogleSignInEvent());
    }

    public void showQrScaner() {
        showQrScannerDialog(code -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(code));
            intent.setPackage(requireContext().getPackageName());
            if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                startActivity(intent);
            }
        }, null);
    }

    public static void onQrButtonClick(RegisterFragment fragment, View view) {
        fragment.showQrScaner();
    }

    public void remind() {
        onRemindClick(this, remind);
    }

    /** The password reminder is a page of the service. */
    public static void onRemindClick(RegisterFragment fragment, View view) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.remind_password_url))));
    }

    public void onCountryNameClick(View view) {
        countryLayout.setSelected(!countryLayout.isSelected());
    }

    public static void fadeOutScrollView(RegisterFragment fragment, View view) {
        boolean show = fragment.textToShowAndHide.getVisibility() != View.VISIBLE;
        fragment.textToShowAndHide.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void onPrivacyClick(RegisterFragment fragment, View view) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_url))));
    }

    public static void applyPendingState(RegisterFragment fragment, boolean loading) {
        fragment.showLoading(loading);
    }

    public static void handleActivityResult(RegisterFragment fragment, ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            fragment.showLoading(false);
        }
    }

    public static void onFacebookSignInComplete(RegisterFragment fragment, Task task) {
        if (!task.isSuccessful()) {
            onLoginError(fragment, task.getException());
        }
    }

    public static void onRemoteConfigFetched(RegisterFragment fragment, Task task) {
        Timber.d("remote config fetched: %s", task.isSuccessful());
    }

    public static void onFacebookGraphResponse(RegisterFragment fragment, JSONObject jsonObject, GraphResponse graphResponse) {
        if (jsonObject != null && jsonObject.optString("email", null) != null) {
            fragment.email.setText(jsonObject.optString("email"));
        }
    }
}
