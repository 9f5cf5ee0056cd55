/*
 * Builds the app settings screen. The activity first shows a loading overlay and asks the endpoint
 * service for the account. On success it caches the watch language and alias flag in the
 * "preferences" store. Whether the request succeeds or fails, it then shows the nested preference
 * fragment. The fragment wires each preference to a handler: watch language changes travel over
 * EventBus back to the activity's onEvent, which sends them to the server. PIN lock setup and
 * change run through a four-digit pad dialog driven by the shared operation, retrivedPin,
 * enteredPin and prefsCheck fields. Biometric lock runs through BiometricPrompt.
 */
package com.galteto.control.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.DialogHiddenProfilesBinding;
import com.galteto.control.databinding.PinDialogLayoutBinding;
import com.galteto.control.databinding.SettingsActivityBinding;
import com.galteto.control.events.WatchLangChanged;
import com.galteto.control.models.BasicProfileInfo;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.AuthStatusResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.ImageHelper;
import com.galteto.control.utils.SnackbarUtils;
import com.galteto.control.utils.Utils;
import com.galteto.control.views.adapters.HiddenProfilesAdapter;

import app.text.TextHelpers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SettingsActivity extends BaseActivity {
    /**
     * View binding for the activity layout. It is assigned in onCreate before any loading overlay
     * call touches it.
     */
    private SettingsActivityBinding binding;

    /**
     * Keys into the "preferences" SharedPreferences file. The fragment uses the same file name, so
     * these keys are shared with its preference XML and handlers.
     */
    public static final String
            PREFS_RELOAD_AFTER_APP_SETTINGS_CHANGE = "app_settings_changed",

    PREFS_SELECTED_LANGUAGE_WATCH = "selected_language_watch",
            PREFS_SELECTED_LANGUAGE = "selected_language",

    PREFS_PIN_CHANGE = "pin_change",
            PREFS_APP_PIN = "app_pin",
            PREFS_PIN_LOCK = "pin_lock",
            PREFS_BIOMETRICS_LOCK = "bio_lock",

    PREFS_SKIN_MODE_NIGHT = "skin_mode_dark",
            PREFS_SKIN_MODE_LIGHT = "skin_mode_light",
            PREFS_SKIN_MODE_PHONE_DEFAULT = "skin_mode_phone";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        App.getInstance().getAppComponent().inject(this);

        binding = SettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The overlay stays visible until the account request ends in either onAuthStatusLoaded or
        // onAuthStatusError, and both hide it.
        showLoading();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // The request runs on the io scheduler and delivers on the main thread, so both callbacks
        // may touch views and fragments directly.
        endpointService.getAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(authStatusResponse -> onAuthStatusLoaded(savedInstanceState, authStatusResponse),
                        throwable -> onAuthStatusError(savedInstanceState, throwable));
    }

    /**
     * Receives the value posted by the fragment's watch language listener and forwards it to the
     * server lowercased with the default locale, for example "EN" becomes "en". A null event is
     * ignored. Failures are only logged.
     */
    @Subscribe
    public void onEvent(WatchLangChanged event) {
        Timber.d("watch name change");

        if (event == null) {
            return;
        }
        endpointService.setWatchLanguage(event.getValue().toLowerCase(Locale.getDefault()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((response) -> logWatchLanguageStatus(response), Timber::d);
    }

    private static void logWatchLanguageStatus(StatusResponse response) {
        Timber.d("setWatchLanguage: %s", response.getStatus());
    }

    /**
     * Caches account data only when the status is exactly "SUCCESS" and an account is present. The
     * watch language is stored uppercased, for example "en" becomes "EN", to match the value space
     * the list preference uses. A null alias is stored as false.
     */
    private void onAuthStatusLoaded(Bundle savedInstanceState, AuthStatusResponse response) {
        if (response.getStatus().equals("SUCCESS") && response.getAccount() != null) {
            String watchLanguage = response.getAccount().getLanguage();
            getSharedPreferences("preferences", MODE_PRIVATE)
                    .edit()
                    .putString(PREFS_SELECTED_LANGUAGE_WATCH, watchLanguage.toUpperCase())
                    .putBoolean("prefs_is_alias",
                            response.getAccount().getAlias() != null && response.getAccount().getAlias())
                    .apply();
        }

        // The fragment is shown even when the status is not "SUCCESS", so the screen always opens
        // after loading.
        showSettingsFragment(savedInstanceState);
        hideLoading();
    }

    /**
     * An error still opens the settings. Only the cached values from a previous successful load
     * are then available.
     */
    private void onAuthStatusError(Bundle savedInstanceState, Throwable throwable) {
        showSettingsFragment(savedInstanceState);
        hideLoading();
        Timber.d(throwable);
    }

    /**
     * Adds the fragment only on a fresh start, because after recreation the fragment manager
     * restores it itself. The finishing and destroyed checks guard against the asynchronous
     * response arriving after the activity has closed. commitAllowingStateLoss avoids an exception
     * if the state was already saved.
     */
    private void showSettingsFragment(Bundle savedInstanceState) {
        if (savedInstanceState == null && !isFinishing() && !isDestroyed()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.settings, new SettingsFragment(), null);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Preference screen backed by the "preferences" file. Its PIN fields form one dialog session's
     * state. Each call to showInfoDialog resets or reseeds them, so only one PIN dialog should be
     * active at a time.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Inject
        EndpointService endpointService;
        @Inject
        ImageHelper imageHelper;

        /**
         * Result of the current PIN dialog. The dismiss listener copies it back onto the lock
         * switch, so the switch ends checked only if confirmation succeeded.
         */
        boolean prefsCheck;
        /**
         * Current step of the PIN state machine. It selects which pad handler receives digits and
         * which branch confirmPinEntry takes.
         */
        private PinOperation operation;
        /**
         * The PIN to compare against. It holds either the stored PIN (when confirming an existing
         * one) or the first entry of a new PIN (when confirming a new one).
         */
        String retrivedPin;
        String pinStored;
        /**
         * Four digit slots filled in order. clearPinPad replaces the array, and String.join
         * concatenates it once the fourth slot is set.
         */
        String[] enteredPin;
        private RelativeLayout progressLayout;
        AlertDialog pinDialog;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            App.getInstance().getAppComponent().inject(this);
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, @Nullable String rootKey) {
            // Points the preference framework at the same file the activity and handlers read, so
            // the XML defaults and the manual reads and writes agree.
            getPreferenceManager().setSharedPreferencesName("preferences");
            getPreferenceManager().setSharedPreferencesMode(MODE_PRIVATE);
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanced) {
            return super.onCreateView(inflater, container, savedInstanced);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Handlers below capture this instance, so reads and writes go to the same
            // "preferences" file.
            SharedPreferences preferences = requireActivity().getSharedPreferences("preferences", MODE_PRIVATE);

            ListPreference watchLanguagePreference = findPreference(PREFS_SELECTED_LANGUAGE_WATCH);
            if (watchLanguagePreference != null) {
                watchLanguagePreference.setOnPreferenceChangeListener(SettingsActivity.SettingsFragment.this::applyWatchLanguageChange);
            }
            ListPreference appLanguagePreference = findPreference(PREFS_SELECTED_LANGUAGE);
            if (appLanguagePreference != null) {
                appLanguagePreference.setOnPreferenceChangeListener((preference, newValue) -> recreateAfterSettingChange(preferences, preference, newValue));
            }


            SwitchPreferenceCompat pinLockPrefs = findPreference(PREFS_PIN_LOCK);
            SwitchPreferenceCompat pinFingerPrefs = findPreference(PREFS_BIOMETRICS_LOCK);
            Preference pinChangePrefs = findPreference(PREFS_PIN_CHANGE);

            if (pinChangePrefs != null) {
                // The change-PIN entry is only visible once a PIN has been stored. storeNewPin
                // makes it visible later.
                pinChangePrefs.setVisible(preferences.getString(PREFS_APP_PIN, null) != null);
                pinChangePrefs.setOnPreferenceClickListener(SettingsActivity.SettingsFragment.this::handlePinChangeClick);
            }

            if (pinFingerPrefs != null) {
                // Biometric lock is hidden unless strong biometrics can authenticate right now.
                // The click handler is still attached, in case visibility changes.
                int bioAbleResult = androidx.biometric.BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
                if (bioAbleResult != androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS) {
                    pinFingerPrefs.setVisible(false);
                }
                pinFingerPrefs.setOnPreferenceClickListener(SettingsActivity.SettingsFragment.this::handleBiometricsClick);
            }

            if (pinLockPrefs != null) {
                // The biometrics switch is passed in so that turning PIN lock off also clears it.
                // It may be null if the key is missing from the XML.
                pinLockPrefs.setOnPreferenceClickListener((preference) -> handlePinLockClick(pinFingerPrefs, preference));
            }

            skinSetup();

            Preference hiddenProfilesPrefs = findPreference("hidden_profiles");
            if (hiddenProfilesPrefs != null) {
                hiddenProfilesPrefs.setOnPreferenceClickListener(preference -> handleHiddenProfilesClick(preferences, preference));
            }


            SwitchPreferenceCompat keepScreenOnPrefs = findPreference("keep_screen_on");

            if (keepScreenOnPrefs != null) {
                keepScreenOnPrefs.setOnPreferenceChangeListener((preference, newValue) -> applyAppSettingsChanged(preferences, preference, newValue));
            }
        }

        /**
         * Posts the new value for the activity to send to the server, warns that the change is
         * being processed, and disables the entry so it cannot be changed again on this screen.
         * Returning true lets the framework persist the new value.
         */
        private boolean applyWatchLanguageChange(Preference preference, Object newValue) {
            EventBus.getDefault().post(new WatchLangChanged(newValue.toString()));
            if (SettingsFragment.this.getContext() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsFragment.this.getContext(), R.style.Dialog_Alert);
                builder.setNegativeButton(
                        android.R.string.ok, SettingsFragment::ignoreNoOpDialogAction);
                builder.setTitle(getString(R.string.warning));
                builder.setMessage(getString(R.string.processing_changes));
                builder.show();
            }

            preference.setEnabled(false);
            return true;
        }

        /**
         * Marks that app settings changed, then recreates the activity so the new language takes
         * effect. The flag is written with apply() before recreate().
         */
        private boolean recreateAfterSettingChange(SharedPreferences preferences, Preference preference, Object newValue) {
            preferences.edit().putBoolean(PREFS_RELOAD_AFTER_APP_SETTINGS_CHANGE, true).apply();
            requireActivity().recreate();
            return true;
        }

        /**
         * Passing null selects the change-PIN path in showInfoDialog, which starts in PIN_CHANGE
         * with the stored PIN as the comparison value.
         */
        private boolean handlePinChangeClick(Preference preference) {
            showInfoDialog(null);
            FirebaseAnalytics.send(requireContext(), "app_lock_pin_change");
            return true;
        }

        /**
         * The click listener runs after the switch has already toggled, so isChecked is the new
         * state. Turning on requires a successful biometric prompt; turning off needs no check.
         */
        private boolean handleBiometricsClick(Preference preference) {
            SwitchPreferenceCompat sw = (SwitchPreferenceCompat) preference;
            if (sw.isChecked()) {
                showBiometricsPrompt(sw);
                FirebaseAnalytics.send(requireContext(), "app_lock_bio_on");
            } else {
                FirebaseAnalytics.send(requireContext(), "app_lock_bio_off");
            }
            return true;
        }

        /**
         * A switch that is now checked starts PIN setup or confirmation. Turning it off also
         * forces biometric lock off, since that lock appears to depend on the PIN lock.
         */
        private boolean handlePinLockClick(SwitchPreferenceCompat biometricsPreference, Preference preference) {
            SwitchPreferenceCompat sw = (SwitchPreferenceCompat) preference;
            if (sw.isChecked()) {
                showInfoDialog(sw);
                FirebaseAnalytics.send(requireContext(), "app_lock_pin_on");
            } else {
                if (biometricsPreference != null) {
                    biometricsPreference.setChecked(false);
                }
                FirebaseAnalytics.send(requireContext(), "app_lock_pin_off");
            }
            return true;
        }

        private boolean handleHiddenProfilesClick(SharedPreferences preferences, Preference preference) {
            showHiddenProfilesDialog(preferences, imageHelper);
            return true;
        }

        /**
         * Steps of the PIN dialog. PIN_INPUT and PIN_INPUT_CHANGE collect a new PIN.
         * PIN_INPUT_CONFIRM and PIN_INPUT_CONFIRM_CHANGE compare an entry with retrivedPin, and
         * PIN_CHANGE checks the old PIN.
         */
        public enum PinOperation {
            PIN_INPUT_CONFIRM,
            PIN_INPUT,
            PIN_INPUT_CHANGE,
            PIN_CHANGE,
            PIN_INPUT_CONFIRM_CHANGE;
        }

        private void skinSetup() {
        }

        /**
         * Static because it only sets the reload flag through the helper. Returning true accepts
         * the switch change.
         */
        private static boolean applyAppSettingsChanged(SharedPreferences preferences, Preference preference, Object newValue) {
            TextHelpers.putBooleanPreference(PREFS_RELOAD_AFTER_APP_SETTINGS_CHANGE, preferences, true);
            return true;
        }

        /**
         * Unchecks the switch up front so it stays off unless authentication succeeds.
         * onAuthenticationSucceeded re-checks it on the main executor.
         */
        private void showBiometricsPrompt(SwitchPreferenceCompat switchPreferenceCompat) {
            switchPreferenceCompat.setChecked(false);
            Executor executor = ContextCompat.getMainExecutor(requireContext());
            BiometricPrompt biometricPrompt = new BiometricPrompt(requireActivity(),
                    executor, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode,
                                                  @NonNull CharSequence errString) {
                    Timber.d("onAuthenticationError: " + errString + " code: " + errorCode);
                    // Only error code 13 produces a user-facing snackbar. Other errors are only
                    // logged, and the switch stays off.
                    if (errorCode == 13) {
                        ((SettingsActivity) requireActivity()).showSnackBar(getString(R.string.fingerprint_required));
                    }
                }

                @Override
                public void onAuthenticationSucceeded(
                        @NonNull BiometricPrompt.AuthenticationResult result) {
                    switchPreferenceCompat.setChecked(true);
                }

                // A single failed attempt leaves the prompt open, so nothing is done here.
                @Override
                public void onAuthenticationFailed() {
                }
            });

            BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
            promptInfoBuilder.setTitle("Watch Companion Hub");
            promptInfoBuilder.setSubtitle(getString(R.string.help));
            promptInfoBuilder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);
            promptInfoBuilder.setNegativeButtonText(getString(R.string.cancel));
            biometricPrompt.authenticate(promptInfoBuilder.build());
        }

        /**
         * A null or empty profile list shows a "no data" snackbar and opens no dialog. Otherwise
         * the adapter edits the loaded list, and the positive button decides whether to save it.
         */
        private void showHiddenProfilesDialog(SharedPreferences preferences, ImageHelper imageHelper) {
            ArrayList<BasicProfileInfo> basicProfileInfoList = Utils.getBasicProfileInfoList(preferences);
            if (basicProfileInfoList == null || basicProfileInfoList.isEmpty()) {
                SnackbarUtils.getInstance().snackbarLightBottom(requireActivity(), requireActivity().findViewById(android.R.id.content), getString(R.string.no_data), 0);
                return;
            }

            FirebaseAnalytics.send(requireContext(), "profile_vis_manage_open");
            DialogHiddenProfilesBinding alertBinding = DialogHiddenProfilesBinding.inflate(getLayoutInflater());

            Context context = requireContext();
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.Dialog_Alert);

            alertBinding.hiddenProfilesRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            HiddenProfilesAdapter hiddenProfilesAdapter = new HiddenProfilesAdapter(requireContext(), basicProfileInfoList, imageHelper);
            alertBinding.hiddenProfilesRecyclerView.setAdapter(hiddenProfilesAdapter);

            dialogBuilder.setView(alertBinding.getRoot());
            dialogBuilder.setPositiveButton(R.string.set, (dialog, which) -> setProfilesVisibility(hiddenProfilesAdapter, preferences));
            dialogBuilder.setNegativeButton(android.R.string.cancel, SettingsFragment::ignoreDialogClick);

            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }

        /**
         * Saves only when the adapter reports a change, then flags that settings changed. Cancel
         * and unchanged confirms write nothing.
         */
        private void setProfilesVisibility(HiddenProfilesAdapter hiddenProfilesAdapter, SharedPreferences sharedPreferences) {
            if (hiddenProfilesAdapter.isWasDataChanged()) {
                Utils.storeBasicProfileInfoList(hiddenProfilesAdapter.getList(), sharedPreferences);
                sharedPreferences.edit().putBoolean(PREFS_RELOAD_AFTER_APP_SETTINGS_CHANGE, true).apply();
            }
        }

        /**
         * Chooses the starting step. Turning the lock on with no stored PIN goes to PIN_INPUT
         * (enter, then confirm a new PIN). Turning it on with a stored PIN goes to
         * PIN_INPUT_CONFIRM against that PIN. A null switch goes to PIN_CHANGE. The switch is
         * unchecked and prefsCheck cleared first, so dismissing without success leaves it off.
         */
        private void showInfoDialog(SwitchPreferenceCompat pinPrefsOption) {
            SharedPreferences preferences = requireActivity().getSharedPreferences("preferences", MODE_PRIVATE);
            retrivedPin = null;
            String message;
            pinStored = preferences.getString(SettingsActivity.PREFS_APP_PIN, null);

            if (pinPrefsOption != null && pinPrefsOption.isChecked()) {
                pinPrefsOption.setChecked(false);
                setPrefsChecked(false);
                if (pinStored == null) {
                    message = getString(R.string.set_new_pin_code);
                    setOperation(PinOperation.PIN_INPUT);
                } else {
                    message = getString(R.string.enter_pin_code);
                    setOperation(PinOperation.PIN_INPUT_CONFIRM);
                    retrivedPin = pinStored;
                }

            } else {
                message = getString(R.string.enter_pin_code);
                setOperation(PinOperation.PIN_CHANGE);
                retrivedPin = pinStored;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
            PinDialogLayoutBinding binding = PinDialogLayoutBinding.inflate(getLayoutInflater());
            binding.helloText.setText(message);
            // Creates a fresh enteredPin array and resets the dots before any key can be pressed.
            clearPinPad(binding);
            View.OnClickListener onClickListener = (view ->
                    handlePinPadKey(binding, view));

            // All digit buttons share one listener. The digit is read from the button's text, so
            // each label must be exactly its digit.
            binding.pin0.setOnClickListener(onClickListener);
            binding.pin1.setOnClickListener(onClickListener);
            binding.pin2.setOnClickListener(onClickListener);
            binding.pin3.setOnClickListener(onClickListener);
            binding.pin4.setOnClickListener(onClickListener);
            binding.pin5.setOnClickListener(onClickListener);
            binding.pin6.setOnClickListener(onClickListener);
            binding.pin7.setOnClickListener(onClickListener);
            binding.pin8.setOnClickListener(onClickListener);
            binding.pin9.setOnClickListener(onClickListener);
            binding.pinPadClear.setOnClickListener(v -> clearPinPadFromClick(binding, v));

            binding.forgetPin.setOnClickListener(this::handleForgetPin);

            // Any dismissal copies prefsCheck back to the switch. This includes success, mismatch,
            // the forget-PIN path and cancelling by touching outside.
            builder.setOnDismissListener(dialog -> restorePinDialogDismiss(pinPrefsOption, dialog));

            builder.setView(binding.getRoot());
            pinDialog = builder.create();
            pinDialog.show();
        }

        /**
         * Routes a digit by step. The two new-PIN steps go through retrivePin, and the comparing
         * steps go through launchPinInputConfirm. A null operation here would throw in the switch.
         */
        private void handlePinPadKey(PinDialogLayoutBinding binding, View view) {
            switch (operation) {
                case PIN_INPUT:
                case PIN_INPUT_CHANGE:
                    launchPinInput(binding, view);
                    break;
                case PIN_INPUT_CONFIRM:
                case PIN_CHANGE:
                    launchPinInputConfirm(binding, view);
                    break;
                case PIN_INPUT_CONFIRM_CHANGE:
                    launchPinInputConfirm(binding, view);
                    break;
            }
        }

        /**
         * The dots act as a cursor: the first disabled dot marks the next slot. Once all four dots
         * are enabled, further taps match no branch and are ignored. After the fourth digit, a 200
         * ms timer lets the last dot render before the pad moves on.
         */
        private void retrivePin(PinDialogLayoutBinding binding, View v) {
            if (!binding.pinDot1.isEnabled()) {
                binding.pinDot1.setEnabled(true);
                enteredPin[0] = ((Button) v).getText().toString();
            } else if (!binding.pinDot2.isEnabled()) {
                binding.pinDot2.setEnabled(true);
                enteredPin[1] = ((Button) v).getText().toString();
            } else if (!binding.pinDot3.isEnabled()) {
                binding.pinDot3.setEnabled(true);
                enteredPin[2] = ((Button) v).getText().toString();
            } else if (!binding.pinDot4.isEnabled()) {
                binding.pinDot4.setEnabled(true);
                enteredPin[3] = ((Button) v).getText().toString();
                Observable.timer(200L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(time -> retrievePinEntered(binding, time), Timber::d);
            }
        }

        /**
         * Saves the first entry as the comparison value and advances to the matching confirm step,
         * for example PIN_INPUT with digits 1,2,5,8 sets retrivedPin to "1258" and then expects
         * "1258" again. Other operations are not changed here.
         */
        private void retrievePinEntered(PinDialogLayoutBinding binding, Long retreivedTime) {
            retrivedPin = String.join("", enteredPin);
            switch (operation) {
                case PIN_INPUT_CHANGE:
                    setOperation(PinOperation.PIN_INPUT_CONFIRM_CHANGE);
                    clearPinPad(binding);
                    binding.helloText.setText(R.string.confirm_pin_code);
                    break;
                case PIN_INPUT:
                    setOperation(PinOperation.PIN_INPUT_CONFIRM);
                    clearPinPad(binding);
                    binding.helloText.setText(R.string.confirm_pin_code);
                    break;
            }
        }

        /**
         * Same slot filling as retrivePin, but the joined PIN is captured at the fourth digit and
         * compared after the 200 ms delay in confirmPinEntry.
         */
        private void launchPinInputConfirm(PinDialogLayoutBinding binding, View v) {
            if (!binding.pinDot1.isEnabled()) {
                binding.pinDot1.setEnabled(true);
                enteredPin[0] = ((Button) v).getText().toString();
            } else if (!binding.pinDot2.isEnabled()) {
                binding.pinDot2.setEnabled(true);
                enteredPin[1] = ((Button) v).getText().toString();
            } else if (!binding.pinDot3.isEnabled()) {
                binding.pinDot3.setEnabled(true);
                enteredPin[2] = ((Button) v).getText().toString();
            } else if (!binding.pinDot4.isEnabled()) {
                binding.pinDot4.setEnabled(true);
                enteredPin[3] = ((Button) v).getText().toString();
                String newPin = String.join("", enteredPin);
                Observable.timer(200L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(time -> confirmPinEntry(newPin, binding, time), Timber::d);
            }
        }

        private void restorePinDialogDismiss(SwitchPreferenceCompat pinPrefsOption, DialogInterface dialog) {
            if (pinPrefsOption != null) {
                pinPrefsOption.setChecked(isPrefsCheck());
            }
        }

        private void clearPinPadFromClick(PinDialogLayoutBinding binding, View v) {
            clearPinPad(binding);
        }

        /**
         * Closes the PIN dialog before handing over, so its dismiss listener restores the switch
         * first.
         */
        private void handleForgetPin(View view) {
            if (pinDialog != null) {
                pinDialog.dismiss();
            }
            ((SettingsActivity) requireActivity()).showForgetPinDialog();
        }

        private void clearPinPad(PinDialogLayoutBinding binding) {
            enteredPin = new String[4];

            binding.pinDot1.setEnabled(false);
            binding.pinDot2.setEnabled(false);
            binding.pinDot3.setEnabled(false);
            binding.pinDot4.setEnabled(false);
        }

        /**
         * PIN_INPUT_CONFIRM: a match marks success and stores the PIN (re-storing an existing PIN
         * unchanged), while a mismatch closes with an error. PIN_CHANGE: if the old PIN matches,
         * for example stored "4321" entered as 4,3,2,1, the same dialog moves to PIN_INPUT_CHANGE
         * for a new PIN. PIN_INPUT_CONFIRM_CHANGE stores the new PIN on a match.
         */
        private void confirmPinEntry(String newPin, PinDialogLayoutBinding binding, Long time) {
            switch (operation) {
                case PIN_INPUT_CONFIRM:
                    // prefsCheck must be set before dismiss, because dismissing fires the listener
                    // that reads it.
                    if (retrivedPin.equals(newPin)) {
                        setPrefsChecked(true);
                        if (pinDialog != null) pinDialog.dismiss();
                        storeNewPin(newPin);
                    } else {
                        setPrefsChecked(false);
                        if (pinDialog != null) pinDialog.dismiss();
                        ((SettingsActivity) requireActivity()).
                                showSnackBar(getString(R.string.invalid_pin_code));
                        clearPinPad(binding);
                    }
                    break;
                case PIN_CHANGE:
                    if (retrivedPin.equals(newPin)) {
                        clearPinPad(binding);
                        setOperation(PinOperation.PIN_INPUT_CHANGE);
                        binding.helloText.setText(getString(R.string.set_new_pin_code));
                    } else {
                        clearPinPad(binding);
                        if (pinDialog != null) pinDialog.dismiss();
                        ((SettingsActivity) requireActivity()).
                                showSnackBar(getString(R.string.invalid_pin_code));
                    }
                    break;
                case PIN_INPUT_CONFIRM_CHANGE:
                    if (retrivedPin.equals(newPin)) {
                        if (pinDialog != null) pinDialog.dismiss();
                        storeNewPin(newPin);
                    } else {
                        if (pinDialog != null) pinDialog.dismiss();
                        ((SettingsActivity) requireActivity()).
                                showSnackBar(getString(R.string.invalid_pin_code));
                        clearPinPad(binding);
                    }
                    break;
            }
        }

        private void showLoading() {
            progressLayout.setVisibility(View.VISIBLE);
        }

        private void hideLoading() {
            progressLayout.setVisibility(View.GONE);
        }

        /**
         * Persists the PIN as plain text under PREFS_APP_PIN and reveals the change-PIN entry,
         * which onViewCreated hides while no PIN exists.
         */
        private void storeNewPin(String retrivePin) {
            requireActivity().getSharedPreferences("preferences", MODE_PRIVATE)
                    .edit()
                    .putString(PREFS_APP_PIN, retrivePin)
                    .apply();
            Preference preference = findPreference(PREFS_PIN_CHANGE);
            if (preference != null) {
                preference.setVisible(true);
            }
        }

        private static void ignoreNoOpDialogAction(DialogInterface dialog, int which) {
        }

        private static void ignoreDialogClick(DialogInterface dialog, int which) {
        }

        public boolean isPrefsCheck() {
            return prefsCheck;
        }

        public void setPrefsChecked(boolean prefsCheck) {
            this.prefsCheck = prefsCheck;
        }

        public PinOperation getOperation() {
            return operation;
        }

        public void setOperation(PinOperation operation) {
            this.operation = operation;
        }

        /**
         * New-PIN steps share the slot filling in retrivePin, whose fourth digit goes to
         * retrievePinEntered rather than a comparison.
         */
        private void launchPinInput(PinDialogLayoutBinding binding, View v) {
            retrivePin(binding, v);
        }
    }
}
