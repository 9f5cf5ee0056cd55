/*
 * Edits one device profile: its name, photo and up to two alert contacts, each with a name, phone
 * number and email. The configuration comes in the arguments as JSON, is parsed in onCreate and
 * fills the views in onCreateView, so onCreate must run first. Server calls through
 * endpointService check phone numbers, fetch and set email verification state, read the SIM
 * balance and load device types that cap the contact-name length. The shared configuration object
 * is changed in place by the email, photo and finish paths, then passed to
 * configurationHelper.sendConfiguration. A ConfigurationSendEvent whose source equals TAG decides
 * whether the screen leaves by its ExitPath.
 */
package com.galteto.control.fragments.profile;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.databinding.FragmentProfileSettingsBinding;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.events.PickedPhotoEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.events.ui.UpdateUI;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.fragments.HomeMapFragment;
import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.models.ReconnectBt;
import com.galteto.control.models.SimBalance;
import com.galteto.control.models.configuration.AlertEmail;
import com.galteto.control.models.configuration.AlertMsisdn;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.models.configuration.NewAlertEmail;
import com.galteto.control.responses.EmailVerifyResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.OnEmailSave;
import com.galteto.control.utils.PictureFileManager;
import com.galteto.control.utils.SnackbarUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Back navigation depends on the ExitPath passed to newInstance. The contact fields below are
 * filled from the profile's first two alert phone entries and first two alert email entries.
 */
public class ProfileSettingsFragment extends BaseFragment {
    /**
     * Passed as the source to sendConfiguration in finish and compared with the event source in
     * onEvent(ConfigurationSendEvent). Changing it on one side only stops the success path from
     * navigating back.
     */
    private static final String TAG = "ProfileSettingsFragment";
    private static final String CONFIGURATION_KEY = "configuration_key";
    private static final String EXIT_PATH_ID_KEY = "exit_path_key";
    /**
     * Used by finish and setEmails to send the configuration. onCreate runs the app component's
     * inject on this fragment before any of these calls.
     */
    public ConfigurationHelper configurationHelper;
    public PictureFileManager pictureFileManager;
    TextInputEditText name1;
    TextInputEditText name2;
    TextInputEditText phoneNumber1;
    TextInputEditText phoneNumber2;
    TextInputEditText email1;
    TextInputEditText email2;
    TextInputLayout emailTitle1;
    TextInputLayout emailTitle2;
    TextInputLayout layout_name1;
    TextInputLayout layout_name2;
    Button sendVerifyEmail1;
    Button sendVerifyEmail2;
    /**
     * The first email layout's default hint color, read before any hint is turned red. Either
     * email field gets it back once its address counts as verified.
     */
    ColorStateList defColor;
    /**
     * Each picker is registered with its contact's phone field, so it reads the national number
     * from that field and can give the full number with a plus.
     */
    CountryCodePicker picker1, picker2;
    /**
     * Read from the arguments in onCreate. onBackPressed switches on it, so it must not be null
     * when back is handled.
     */
    private ExitPath exitPath;
    /**
     * The profile being edited. onEvent(GetSingleConfigurationEvent) replaces it, and the email,
     * photo and finish paths change it in place.
     */
    private Configuration configuration;
    private FragmentProfileSettingsBinding binding;
    /**
     * Trial marker from the arguments. Any non-null value other than "SUBSCRIPTION" lets the
     * licence title and expiry text show for profiles without a SIM balance.
     */
    private String trial;

    /**
     * The configuration is passed as a JSON string and parsed with Gson in onCreate. expireDate is
     * not copied to a field; initProfileSettingsFragment reads it from the arguments each time.
     */
    public static Fragment newInstance(String configuration, ExitPath exitPath, String expireDate, String GaltetoFamilyTrial) {
        Fragment fragment = new ProfileSettingsFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, configuration);
        args.putSerializable(EXIT_PATH_ID_KEY, exitPath);
        args.putString("expireDate", expireDate);
        args.putString("GaltetoFamilyTrial", GaltetoFamilyTrial);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Flag 0 is the legacy HTML mode. The licence and balance texts are built from fragments of
     * HTML markup.
     */
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, 0);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Runs the base handler first, then navigates only while the fragment is still added.
     * HOME_SCREEN puts a new HomeMapFragment in the container, HOME_ACTIVITY starts HomeActivity,
     * and CONFIGURATION_SCREEN pops the parent back stack. A switch on a null exitPath throws
     * NullPointerException.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isAdded()) {
            switch (exitPath) {
                case HOME_SCREEN:
                    FragmentManager fragmentManager = getParentFragmentManager();
                    fragmentManager.beginTransaction()
                            .replace(R.id.container, new HomeMapFragment())
                            .commit();
                    break;
                case HOME_ACTIVITY:
                	// This path calls the base handler a second time before it starts
                	// HomeActivity.
                	super.onBackPressed();
                    Intent intent = new Intent(getContext(), HomeActivity.class);
                    startActivity(intent);
                    break;
                case CONFIGURATION_SCREEN:
                    getParentFragmentManager().popBackStack();
                    break;
                default:
                    // All three ExitPath constants have a case, so this is only reached if the
                    // enum gains a constant that has no case here.
                    throw new UnsupportedOperationException("Unsupported exit state: " + exitPath);
            }
        }
    }

    /**
     * Injection must come first because later steps use the injected services. Without arguments,
     * configuration, exitPath and trial stay null. A missing JSON string also leaves configuration
     * null, because Gson returns null for null input.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance()
                .getAppComponent()
                .inject(this);

        Bundle args = getArguments();
        if (args != null) {
            exitPath = (ExitPath) args.getSerializable(EXIT_PATH_ID_KEY);
            String configurationString = getArguments().getString(CONFIGURATION_KEY);
            configuration = new Gson().fromJson(configurationString, Configuration.class);
            trial = getArguments().getString("GaltetoFamilyTrial");
        }
    }

    /**
     * Every view field is assigned before initProfileSettingsFragment runs, because setupUI and
     * getEmail read picker1, email1, name1, email2, picker2, name2 and the email layouts. Saved
     * fields are then filled, and the phone, finish and photo listeners are attached.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileSettingsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        loadProfileImage();

        picker1 = binding.id1.countryCodePickerMaincontact1;
        picker1.registerCarrierNumberEditText(binding.id1.phoneNumber);
        // The stored "lang" code, default "PL", is both the default and the current country, so an
        // empty number starts with that country.
        picker1.setDefaultCountryUsingNameCode(sharedPreferences.getString("lang", "PL"));
        picker1.setCountryForNameCode(sharedPreferences.getString("lang", "PL"));
        phoneNumber1 = binding.id1.phoneNumber;
        name1 = binding.id1.accountName;
        layout_name1 = binding.id1.accountNameLayout1;

        email1 = binding.id1.accountMailEdit;
        emailTitle1 = binding.id1.accountMail;
        sendVerifyEmail1 = binding.id1.sendVerifyEmail;
        // Must be read here, before getEmail or setNewEmail can change the hint color.
        defColor = emailTitle1.getDefaultHintTextColor();
        // Tapping the field opens a dialog instead of editing in place. Only a changed address
        // updates the field and is sent as the primary email.
        email1.setOnClickListener(v -> {
            showDialog(email1.getText().toString(), email -> {
                if (!email.equals(email1.getText().toString())) {
                    email1.setText(email);
                    setNewEmail(email, true, sendVerifyEmail1, emailTitle1);
                }
            });
        });
        // The string picks the server-side slot, and the boolean tells setEmails which list entry
        // to replace if the address is already verified.
        sendVerifyEmail1.setOnClickListener(view1 -> checkIsVerified("PRIMARY", true, sendVerifyEmail1, emailTitle1));

        picker2 = binding.id2.countryCodePickerMaincontact1;
        picker2.setDefaultCountryUsingNameCode(sharedPreferences.getString("lang", "PL"));
        picker2.setCountryForNameCode(sharedPreferences.getString("lang", "PL"));
        name2 = binding.id2.accountName;
        layout_name2 = binding.id2.accountNameLayout1;
        // Both contacts use the same included layout, so only the second one gets its own hint.
        layout_name2.setHint(R.string.main_cont2);
        phoneNumber2 = binding.id2.phoneNumber;
        email2 = binding.id2.accountMailEdit;
        picker2.registerCarrierNumberEditText(phoneNumber2);
        emailTitle2 = binding.id2.accountMail;
        sendVerifyEmail2 = binding.id2.sendVerifyEmail;
        email2.setOnClickListener(v -> {
            showDialog(email2.getText().toString(), email -> {
                if (!email.equals(email2.getText().toString())) {
                    email2.setText(email);
                    setNewEmail(email, false, sendVerifyEmail2, emailTitle2);
                }
            });
        });
        sendVerifyEmail2.setOnClickListener(view1 -> checkIsVerified("SECONDARY", false, sendVerifyEmail2, emailTitle2));

        initProfileSettingsFragment();

        // Bluetooth tag profiles hide the licence area and the contact section and show only the
        // alarm checkbox. Its state is stored per device, so device id 42 uses key
        // "IS_BT_DEVICE_ALARM_CONNECTION42".
        if(configuration != null && configuration.getProfile().isBtTag()){
            binding.profileTitle.setText(R.string.device_profile);
            binding.greyArea.setVisibility(View.GONE);
            binding.restOfLayout.setVisibility(View.GONE);
            binding.btAlarmCheckbox.setChecked(sharedPreferences.getBoolean("IS_BT_DEVICE_ALARM_CONNECTION"+ configuration.getProfile().getDeviceId(), false));
            // Each toggle saves the new state at once and posts ReconnectBt for this device.
            binding.btAlarmCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                sharedPreferences.edit().putBoolean("IS_BT_DEVICE_ALARM_CONNECTION"+ configuration.getProfile().getDeviceId(), isChecked).apply();
                EventBus.getDefault().post(new ReconnectBt(configuration.getProfile().getDeviceId()));
            });
        }

        // The privacy string holds HTML links. LinkMovementMethod makes them respond to taps.
        binding.privacyP.setText(Html.fromHtml(getString(R.string.privacyPolicy_number)));
        binding.privacyP.setMovementMethod(LinkMovementMethod.getInstance());

        setToolbar(binding.toolbar);
        if (this.configuration != null && this.configuration.getProfile() != null) {
            if (this.configuration.getProfile().getName() != null) {
                binding.geofencesTitle.setText(getString(R.string.user_profile) + ": " + this.configuration.getProfile().getName());
            }
            // The registration code and the device info block are shown only for profiles that are
            // not the child app.
            if (!this.configuration.getProfile().isChildApp()) {
                if (this.configuration.getProfile().getRegistrationCode() != null)
                    binding.deviceId.setText(this.configuration.getProfile().getRegistrationCode());
                binding.deviceInfo.setVisibility(View.VISIBLE);
            }
        }
        if (this.configuration != null && this.configuration.getProfile() != null && this.configuration.getProfile().getPresentationGroup() != null) {
            // Any presentation group other than "CHILD_APP" gets the owner and device titles. A
            // null group leaves the titles from the layout.
            if (!this.configuration.getProfile().getPresentationGroup().equals("CHILD_APP")) {
                binding.parentsProfile.setText(R.string.owner_profile);
                binding.profileTitle.setText(R.string.device_profile);
            }
        }
        if (this.configuration != null && this.configuration.getProfile() != null) {
            // Emails and names are filled only inside this branch, so a profile with no alert
            // phone shows no saved contact data here.
            if (this.configuration.getProfile().getAlertMsisdn() != null) {
                if (this.configuration.getProfile().getAlertMsisdn().size() != 0) {
                    String phoneNumber = this.configuration.getProfile().getAlertMsisdn().get(0).getValue();
                    picker1.setFullNumber(phoneNumber);
                    if (phoneNumber != null) {
                        // Removes the picker's selected country code from the stored number. If
                        // the picker has selected +48, "+48123456789" becomes "123456789" in the
                        // first phone field.
                        String correctNumber = phoneNumber.replace(picker1.getSelectedCountryCodeWithPlus(), "");
                        phoneNumber1.setText(correctNumber);
                    }
                    if (this.configuration != null && this.configuration.getProfile() != null && this.configuration.getProfile().getAlertEmail() != null) {
                        if (this.configuration.getProfile().getAlertEmail().size() != 0)
                            email1.setText(this.configuration.getProfile().getAlertEmail().get(0).getValue());
                    }
                    if (this.configuration != null && this.configuration.getProfile() != null)
                        name1.setText(this.configuration.getProfile().getAlertMsisdn().get(0).getLabel());
                    if (this.configuration != null && this.configuration.getProfile() != null) {
                        if (this.configuration.getProfile().getAlertEmail() != null && this.configuration.getProfile().getAlertEmail().size() > 1)
                            email2.setText(this.configuration.getProfile().getAlertEmail().get(1).getValue());
                    }
                    if (this.configuration != null && this.configuration.getProfile() != null) {
                        // The second contact is filled only when the profile has at least two
                        // alert phone entries.
                        if (this.configuration.getProfile().getAlertMsisdn().size() > 1) {
                            String secondPhoneNumber = this.configuration.getProfile().getAlertMsisdn().get(1).getValue();
                            picker2.setFullNumber(secondPhoneNumber);
                            name2.setText(this.configuration.getProfile().getAlertMsisdn().get(1).getLabel());
                        }
                    }
                }
            }
        }

        // Fires when the picker's local validity changes. A locally valid number is checked again
        // by the server: status "SUCCESS" clears the field error and any other status sets it. A
        // locally invalid number gets the error at once.
        picker1.setPhoneNumberValidityChangeListener(isValidNumber -> {
            if (isValidNumber) {
                try {
                    endpointService.validatePhoneNumber(configuration.getProfile().getDeviceId(), picker1.getFullNumberWithPlus(), picker1.getSelectedCountryNameCode())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(item -> {
                                        if (item.getStatus().equals("SUCCESS")) {
                                            phoneNumber1.setError(null);
                                        } else {
                                            phoneNumber1.setError(getString(R.string.wrong_phone_number));
                                        }
                                    }
                                    , e -> {
                                    });
                } catch (Exception e) {
                    // Exceptions thrown while building the request, before any subscription, leave
                    // the field's error as it was.
                    String exception = e.getMessage();
                }
            } else phoneNumber1.setError(getString(R.string.wrong_phone_number));
        });
        // Same check as for the first contact, applied to the second phone field.
        picker2.setPhoneNumberValidityChangeListener(isValidNumber -> {
            if (isValidNumber) {
                try {
                    endpointService.validatePhoneNumber(configuration.getProfile().getDeviceId(), picker2.getFullNumberWithPlus(), picker2.getSelectedCountryNameCode())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(item -> {
                                        if (item.getStatus().equals("SUCCESS")) {
                                            phoneNumber2.setError(null);
                                        } else {
                                            phoneNumber2.setError(getString(R.string.wrong_phone_number));
                                        }
                                    }
                                    , e -> {
                                    });
                } catch (Exception e) {
                    String exception = e.getMessage();
                }
            } else phoneNumber2.setError(getString(R.string.wrong_phone_number));
        });

        FirebaseAnalytics.sendProfileChanged(getContext(), "all");

        // The photo button, the photo layout and the profile image all do the same thing: post a
        // photo-pick request for this device.
        binding.finish.setOnClickListener(this::onFinishClick);
        binding.addPhotoLayout.setOnClickListener(this::onPhotoLayoutClick);
        binding.addPhotoBtn.setOnClickListener(this::onPhotoButtonClick);
        binding.profileImage.setOnClickListener(this::onProfileImageClick);

        // Hides the progress overlay and shows the finish button, which finish later swaps back.
        disableLoading();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses the default thread mode, so it runs on the thread that posts the event. Status strings
     * map to local codes first. "DEVICE_NOT_REGISTERED" and "NO_LICENSE" share a message, and any
     * unlisted status becomes -1 and gets the network-error message.
     */
    @Subscribe
    public void onEvent(ConfigurationSendEvent event) {
        final int SUCCESS = 0;
        final int NO_LICENSE = 1;
        final int NO_DEVICE = 2;
        final int ACCOUNT_NOT_VERIFIED = 3;
        // Only sends started by finish carry TAG. Sends from setEmails use "" and take the else
        // branch, which broadcasts the update without leaving the screen or changing the loading
        // state.
        if(event.getSource()!=null && event.getSource().compareTo(TAG)==0){
            Timber.d("Send configuration");
            int configurationType;
            switch (event.getStatus()) {
                case "SUCCESS":
                    configurationType = SUCCESS;
                    break;
                case "NO_LICENSE":
                    configurationType = NO_LICENSE;
                    break;
                case "ACCOUNT_NOT_VERIFIED":
                    configurationType = ACCOUNT_NOT_VERIFIED;
                    break;
                case "DEVICE_NOT_REGISTERED":
                    configurationType = NO_DEVICE;
                    break;
                default:
                    configurationType = -1;
                    break;
            }
            switch (configurationType) {
                case SUCCESS:
                    // A successful save broadcasts the configuration twice, sets
                    // "picture_update_flag", shows two snackbars one after the other and then
                    // leaves through onBackPressed.
                    eventBus.post(new UpdateConfiguration(configuration));
                    eventBus.post(new UpdateConfigurationChange(configuration));
                    showSnackBar(getString(R.string.hint_configuration_success));
                    sharedPreferences.edit().putBoolean("picture_update_flag", true).apply();
                    showSnackBar(getString(R.string.config_send_server));
                    onBackPressed();
                    break;
                case NO_DEVICE:
                case NO_LICENSE:
                    disableLoading();
                    showSnackBar(getString(R.string.hint_configuration_no_license));
                    break;
                case ACCOUNT_NOT_VERIFIED:
                    disableLoading();
                    showSnackBar(getString(R.string.hint_configuration_not_verified));
                    break;
                default:
                    disableLoading();
                    showSnackBar(getString(R.string.error_unknow_network_error));
                    break;
            }
        } else {
            eventBus.post(new UpdateConfiguration(configuration));
            eventBus.post(new UpdateConfigurationChange(configuration));
            showSnackBar(getString(R.string.hint_configuration_success));
            sharedPreferences.edit().putBoolean("picture_update_flag", true).apply();
            showSnackBar(getString(R.string.config_send_server));
        }
    }

    /**
     * When a device id exists, calls removeOnEnter with the "profile" key for it before the
     * keyboard is hidden and validation starts.
     */
    public void onFinishClick(View view) {
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getDeviceId() != null)
            new DatebaseHelper(getContext()).removeOnEnter(this.configuration.getProfile().getDeviceId(), "profile");

        hideSoftKeyboard();

        finish();
    }

    /**
     * Needs a non-null configuration and profile, because the device id is read without a check.
     */
    public void onPhotoButtonClick(View view) {
        eventBus.post(new PickedPhotoEvent(configuration.getProfile().getDeviceId()));
    }

    public void onPhotoLayoutClick(View view) {
        eventBus.post(new PickedPhotoEvent(configuration.getProfile().getDeviceId()));
    }

    public void onProfileImageClick(View view) {
        eventBus.post(new PickedPhotoEvent(configuration.getProfile().getDeviceId()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * "SUCCESS" replaces the whole configuration and refills the screen through startFragment. The
     * five listed failure statuses show a network error and go back. Any other status throws
     * UnsupportedOperationException.
     */
    @Subscribe
    public void onEvent(GetSingleConfigurationEvent event) {
        switch (event.getStatus()) {
            case "SUCCESS":
                this.configuration = event.getConfiguration();
                startFragment();
                disableLoading();
                break;
            case "ERROR":
            case "WRONG_AUTH":
            case "DEVICE_NOT_REGISTERED":
            case "NO_CONFIGURATION":
            case "NO_LICENSE":
                showSnackBar(getString(R.string.error_unknow_network_error));
                onBackPressed();
                break;
            default:
                throw new UnsupportedOperationException("Wrong status: " + event.getStatus());
        }
    }

    /**
     * Runs on the main thread because it touches views. A non-null UUID is stored on the profile,
     * the changed configuration is broadcast and the image is reloaded. A null UUID does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUI event) {
        if (event.getUuid() != null) {
            configuration.getProfile().setProfileImageUUID(event.getUuid());
            eventBus.post(new UpdateConfiguration(configuration));
            loadProfileImage();
        }
    }

    /**
     * Does nothing until configuration is set. When the profile has an image UUID, the image and
     * background tints are set to the transparent color so no tint covers the loaded picture.
     */
    private void loadProfileImage() {
        if (configuration != null) {
            imageHelper.loadProfileImage(configuration.getProfile(), binding.profileImage);
            if(configuration.getProfile() != null && configuration.getProfile().getProfileImageUUID() != null) {
                binding.profileImage.setImageTintList(ContextCompat.getColorStateList(requireContext(), R.color.transparent));
                binding.profileImage.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.transparent));
            }
        }
    }

    /**
     * Zip waits for both the PRIMARY and the SECONDARY lookup before onNext runs once. If either
     * request fails, onError runs and neither field is marked.
     */
    private void getEmail() {
        Observable.zip(endpointService.getProfileAlertEmail(configuration.getProfile().getDeviceId(), "PRIMARY"), endpointService.getProfileAlertEmail(configuration.getProfile().getDeviceId(), "SECONDARY"),
                (Func2<EmailVerifyResponse, EmailVerifyResponse, Pair<EmailVerifyResponse, EmailVerifyResponse>>) Pair::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Pair<EmailVerifyResponse, EmailVerifyResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Pair<EmailVerifyResponse, EmailVerifyResponse> response) {
                        // Each address the server reports as unverified gets " - " and the
                        // unverified label added to its hint, a red hint color and a visible
                        // resend button. Verified or failed lookups leave the field unchanged.
                        if (response.first.getStatus().equals("SUCCESS")) {
                            if (!response.first.getEmail().isVerified()) {
                                emailTitle1.setHint(emailTitle1.getHint() + " - " + getString(R.string.unverified));
                                emailTitle1.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.red_A700)));
                                sendVerifyEmail1.setVisibility(View.VISIBLE);
                                Timber.d("email1: %s", configuration.getProfile().getAlertEmail().get(0).isVerified());
                            }
                        }
                        if (response.second.getStatus().equals("SUCCESS")) {
                            if (!response.second.getEmail().isVerified()) {
                                emailTitle2.setHint(emailTitle2.getHint() + " - " + getString(R.string.unverified));
                                emailTitle2.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.red_A700)));
                                sendVerifyEmail2.setVisibility(View.VISIBLE);
                                Timber.d("email2: %s", configuration.getProfile().getAlertEmail().get(1).isVerified());
                            }
                        }
                    }
                });
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    /**
     * Runs after a new configuration arrives. It repeats the full init, then fills the contacts
     * again. Unlike onCreateView, it sets the first phone only through picker1.setFullNumber and
     * does not strip the country code.
     */
    private void startFragment() {
        initProfileSettingsFragment();
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getAlertMsisdn() != null) {
            if (configuration.getProfile().getAlertMsisdn().size() != 0) {
                String phoneNumber = configuration.getProfile().getAlertMsisdn().get(0).getValue();
                picker1.setFullNumber(phoneNumber);
                if (configuration.getProfile().getAlertEmail() != null && !configuration.getProfile().getAlertEmail().isEmpty())
                    email1.setText(configuration.getProfile().getAlertEmail().get(0).getValue());
                name1.setText(configuration.getProfile().getAlertMsisdn().get(0).getLabel());
                if (configuration.getProfile().getAlertEmail() != null && configuration.getProfile().getAlertEmail().size() > 1)
                    email2.setText(configuration.getProfile().getAlertEmail().get(1).getValue());
                if (configuration.getProfile().getAlertMsisdn().size() > 1) {
                    String secondPhoneNumber = configuration.getProfile().getAlertMsisdn().get(1).getValue();
                    picker2.setFullNumber(secondPhoneNumber);

                    name2.setText(configuration.getProfile().getAlertMsisdn().get(1).getLabel());
                }
            }
        }

        FirebaseAnalytics.sendProfileChanged(getContext(),  "all");

        disableLoading();
    }

    /**
     * Runs setupUI first, then fills the licence area, loads device types and finally shakes the
     * finish button. Non-child profiles show the expiry date when the argument exists, and fetch
     * the SIM balance unless they are Bluetooth tags. Child-app profiles hide the balance views
     * directly.
     */
    private void initProfileSettingsFragment() {
        setupUI();

        if (configuration != null && configuration.getProfile() != null && !configuration.getProfile().isChildApp()) {
            if (configuration != null && configuration.getProfile() != null && getArguments() != null && getArguments().getString("expireDate") != null) {
                binding.licTextView.setText(fromHtml(getString(R.string.for_profile) + "<br>" + configuration.getProfile().getName() + getString(R.string.will_end) + "<br>" + getArguments().getString("expireDate") + "</font>"));
            } else {
                binding.greyArea.setVisibility(View.GONE);
            }
            if (!configuration.getProfile().isBtTag()) {
                // The login from preferences is lowercased. If no login is stored, the literal
                // "null" is sent.
                endpointService.getSimTotalBalance(configuration.getProfile().getDeviceId(), sharedPreferences.getString("login", "null").toLowerCase())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(balance -> {
                            // "DEVICE_NOT_CONFIGURED" or an "AUTO_GPS" profile hides the minutes
                            // view and falls back to the trial expiry text. Any other status shows
                            // the balance through setupLicense.
                            if (balance.getStatus().equals("DEVICE_NOT_CONFIGURED") || "AUTO_GPS".equals(configuration.getProfile().getPresentationGroup())) {
                                binding.licTextView.setVisibility(View.GONE);
                                binding.mintsTextView.setVisibility(View.GONE);
                                binding.vDevider.setVisibility(View.GONE);
                                if (configuration != null && configuration.getProfile() != null && trial != null && !trial.equals("SUBSCRIPTION") && getArguments() != null && getArguments().getString("expireDate") != null) {
                                    binding.licTitle.setVisibility(View.VISIBLE);
                                    binding.phoneLicText.setText(fromHtml(getString(R.string.for_profile) + "<br>" + configuration.getProfile().getName() + getString(R.string.will_end) + getArguments().getString("expireDate") + "</font>"));
                                } else {
                                    binding.greyArea.setVisibility(View.GONE);
                                }
                            } else {
                                setupLicense(balance);
                            }
                        }, e -> new StringBuilder().append("error balance").append(e));
            }
        } else {
            binding.licTextView.setVisibility(View.GONE);
            binding.mintsTextView.setVisibility(View.GONE);
            binding.vDevider.setVisibility(View.GONE);
            // Same fallback as the balance branch: the trial text needs a profile, a non-null
            // trial other than "SUBSCRIPTION" and an expireDate argument. Otherwise the whole grey
            // area is hidden.
            if (configuration != null && configuration.getProfile() != null && trial != null && !trial.equals("SUBSCRIPTION") && getArguments() != null && getArguments().getString("expireDate") != null) {
                binding.licTitle.setVisibility(View.VISIBLE);
                binding.phoneLicText.setText(fromHtml(getString(R.string.for_profile) + configuration.getProfile().getName() + getString(R.string.will_end) + getArguments().getString("expireDate") + "</font>"));
            } else {
                binding.greyArea.setVisibility(View.GONE);
            }
        }

        endpointService.getDeviceTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                            // Only a "SUCCESS" response is used. The device type list is cached as
                            // JSON under "deviceTypes" and then sets the name-length limits.
                            // Failed requests leave the limits unset.
                            if (!response.getStatus().equals("SUCCESS")) {
                                Timber.d("Failed: %s", response);
                            } else {
                                sharedPreferences.edit().putString("deviceTypes", new Gson().toJson(response.getDeviceTypes())).apply();
                                setContactLimitations(response.getDeviceTypes());
                            }
                        }
                        , e -> {
                        }
                );
        // Plays every time this method runs, so also after startFragment reloads the profile.
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        binding.finish.startAnimation(shake);
    }

    /**
     * The "##.##" pattern prints at most two fraction digits and no trailing zeros, so 7.5 gives
     * "7.5" and 7 gives "7". The valid date keeps only the text before its first "T". A date
     * without "T" makes substring throw StringIndexOutOfBoundsException.
     */
    private void setupLicense(SimBalance balance) {
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        binding.mintsTextView.setText(fromHtml(getString(R.string.ypu_have) + "<br><font color=\"red\">" + decimalFormat.format(balance.getBalance()) + " " + getString(R.string.minutes) + "</font> <br> " + getString(R.string.till) + ":<br><font color=\"red\">" + balance.getValidDate().substring(0, balance.getValidDate().indexOf("T")) + "</font>"));
    }

    /**
     * The fragment itself listens for focus changes on the profile name. The picker numbers are
     * always overwritten, but emails and names are filled only while empty, so text the user
     * already typed survives a second run. getEmail runs only when a profile exists.
     */
    private void setupUI() {
        if (configuration != null && configuration.getProfile() != null) {
            binding.accountEmail.setText(configuration.getProfile().getName());

            binding.accountEmail.setOnFocusChangeListener(this);

            if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getAlertMsisdn() != null && !configuration.getProfile().getAlertMsisdn().isEmpty()) {
                picker1.setFullNumber(configuration.getProfile().getAlertMsisdn().get(0).getValue());

                if (email1.getText().toString().isEmpty() && configuration.getProfile().getAlertEmail() != null && !configuration.getProfile().getAlertEmail().isEmpty())
                    email1.setText(configuration.getProfile().getAlertEmail().get(0).getValue());
                if (name1.getText().toString().isEmpty())
                    name1.setText(configuration.getProfile().getAlertMsisdn().get(0).getLabel());

                if (configuration.getProfile().getAlertEmail() != null && configuration.getProfile().getAlertEmail().size() > 1 && email2.getText().toString().isEmpty())
                    email2.setText(configuration.getProfile().getAlertEmail().get(1).getValue());

                if (configuration.getProfile().getAlertMsisdn().size() > 1) {
                    picker2.setFullNumber(configuration.getProfile().getAlertMsisdn().get(1).getValue());
                    if (name2.getText().toString().isEmpty())
                        name2.setText(configuration.getProfile().getAlertMsisdn().get(1).getLabel());
                }
            }
            getEmail();
        }
    }

    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
        binding.finish.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the finish button while a send is in progress, so the same configuration cannot be
     * submitted again until disableLoading shows it.
     */
    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
        binding.finish.setVisibility(View.GONE);
    }

    /**
     * Sends the new address with its primary flag. A "SUCCESS" reply updates the field in one of
     * two ways. Unverified adds the unverified suffix once, checked with contains, turns the hint
     * red and shows the resend button. Verified restores the plain hint, the default color and
     * hides the button. Either way setEmails then stores and sends the address. Other statuses are
     * only logged, and errors are ignored.
     */
    private void setNewEmail(String newEmail, boolean isPrimary, Button sendVerifyEmail, TextInputLayout EmailTitle) {
        endpointService.setProfileAlertEmail(configuration.getProfile().getDeviceId(), new NewAlertEmail(newEmail, isPrimary))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                            if (response.getStatus().equals("SUCCESS")) {
                                Timber.d("SUCCESS: %s", response.toString());
                                if (!response.getVerified()) {
                                    showSnackbar(getString(R.string.we_send_verification));
                                    if(!EmailTitle.getHint().toString().contains(getString(R.string.unverified))) {
                                        EmailTitle.setHint(EmailTitle.getHint() + " - " + getString(R.string.unverified));
                                    }
                                    EmailTitle.setDefaultHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.red_A700)));
                                    sendVerifyEmail.setVisibility(View.VISIBLE);
                                } else {
                                    sendVerifyEmail.setVisibility(View.GONE);
                                    EmailTitle.setHint(R.string.adres_email);
                                    EmailTitle.setDefaultHintTextColor(defColor);
                                }
                                setEmails(isPrimary, response.getVerified());
                            } else {
                                Timber.d("Failed: %s", response.toString());
                            }
                        }
                        , e -> {
                        }
                );
    }

    /**
     * Asks the server to send a verification mail for the given slot, either "PRIMARY" or
     * "SECONDARY". isP tells setEmails which entry it is. "SUCCESS" and "ALREADY_PROCESSING" only
     * show a snackbar, and "FAILED" is only logged.
     */
    private void checkIsVerified(String isPrimary, boolean isP, Button sendVerifyEmail, TextInputLayout EmailTitle) {
        endpointService.verifyEmail(configuration.getProfile().getDeviceId(), isPrimary)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                            if (response.getStatus().equals("SUCCESS")) {
                                Timber.d("SUCCESS: %s", response.getStatus());
                                showSnackbar(getString(R.string.we_send_verification));
                            } else if (response.getStatus().equals("ALREADY_PROCESSING")) {
                                Timber.d("ALREADY_PROCESSING: %s", response.getStatus());
                                showSnackbar(getString(R.string.verification_already_sended));
                            } else if (response.getStatus().equals("FAILED")) {
                                Timber.d("FAILED: %s", response.getStatus());
                            } else {
                                Timber.d("ALREADY_VERIFIED: %s", response.getStatus());
                                sendVerifyEmail.setVisibility(View.GONE);
                                EmailTitle.setHint(R.string.adres_email);
                                EmailTitle.setDefaultHintTextColor(defColor);
                                setEmails(isP, true);
                                showSnackbar(getString(R.string.email_is_verified));
                            }
                        }
                        , e -> {
                        }
                );
    }

    /**
     * Matches the profile's device type by name. A match sets the model text and uses its phone
     * book entry size, or 255 when that is null. With no match the limit stays 5. For a size of
     * 16, both contact names accept 16 characters and the counter shows the count out of 16.
     */
    private void setContactLimitations(List<DeviceType> deviceTypes) {
        int phoneBookDefaultSize = 5;

        for (DeviceType deviceType : deviceTypes) {
            if (deviceType.getName().equals(configuration.getProfile().getDeviceType())) {

                if (deviceType.getPhoneBookEntrySize() != null) {
                    phoneBookDefaultSize = deviceType.getPhoneBookEntrySize();
                } else {
                    phoneBookDefaultSize = 255;
                }

                binding.model.setText(deviceType.getProductName());
                break;
            }
        }

        layout_name1.setCounterMaxLength(phoneBookDefaultSize);
        // setFilters replaces every existing filter on the name field with this single length
        // limit.
        layout_name1.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(phoneBookDefaultSize)});
        layout_name1.setCounterEnabled(true);

        layout_name2.setCounterMaxLength(phoneBookDefaultSize);
        layout_name2.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(phoneBookDefaultSize)});
        layout_name2.setCounterEnabled(true);
    }

    /**
     * Bluetooth tags skip contact validation: only the profile name is saved and sent. Other
     * profiles must pass validateName and validatePrimaryFields, and then a server check of the
     * first phone number, before anything is sent. The result comes back through
     * onEvent(ConfigurationSendEvent).
     */
    private void finish() {
        if (configuration != null && configuration.getProfile().isBtTag()) {
            configuration.getProfile().setName(binding.accountEmail.getText().toString());
            configurationHelper.sendConfiguration(configuration, TAG);
            showLoading();
        } else if (validateName(binding.accountEmail.getText().toString()) && validatePrimaryFields()) {
            try {
                endpointService.validatePhoneNumber(configuration.getProfile().getDeviceId(), picker1.getFullNumberWithPlus(), picker1.getSelectedCountryNameCode())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(item -> {
                                    if ("SUCCESS".equals(item.getStatus())) {
                                        configuration.getProfile().setName(binding.accountEmail.getText().toString());
                                        // The alert phone list is rebuilt from scratch. The first
                                        // entry uses the international number returned by the
                                        // server. The second entry is added only when its phone
                                        // field has text, using the picker's full number with a
                                        // plus.
                                        List<AlertMsisdn> list = new ArrayList<>();
                                        list.add(new AlertMsisdn(item.getMsisdnInternational(), this.name1.getText().toString(), true));
                                        if (phoneNumber2.getText().length() > 0)
                                            list.add(new AlertMsisdn(picker2.getFullNumberWithPlus(), this.name2.getText().toString(), false));
                                        configuration.getProfile().setAlertMsisdn(list);
                                        configurationHelper.sendConfiguration(configuration, TAG);
                                        showLoading();
                                    } else {
                                        phoneNumber1.setError(getString(R.string.wrong_phone_number));
                                    }
                                }
                                , e -> {
                                    phoneNumber1.setError(getString(R.string.wrong_phone_number));
                                });
            } catch (Exception e) {
                phoneNumber1.setError(getString(R.string.wrong_phone_number));
            }
        }
    }

    /**
     * The name must have 1 to 20 characters, so 20 characters pass and 21 fail. A passing name
     * clears any earlier error.
     */
    private boolean validateName(String name) {
        if (name.length() == 0) {
            binding.accountEmail.setError(getString(R.string.watch_error_name_empty_hint));
            return false;
        } else if (name.length() > 20) {
            binding.accountEmail.setError(getString(R.string.watch_name_error_hint));
            return false;
        }

        binding.accountEmail.setError(null);
        return true;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: primary email, optional secondary
     * email, first phone present and valid, then the second contact. The second contact is checked
     * when either its phone or its name has text, so a name with no number fails on the second
     * phone field.
     */
    private boolean validatePrimaryFields() {
        if (!validateEmail(email1.getEditableText().toString(), email1)) {
            return false;
        }
        if (email1.getText().length() < 1) {
            email1.setError(getString(R.string.this_field_cannot_be_empty));
            return false;
        } else {
            email1.setError(null);
        }
        if (email2.getText().length() > 0) {
            if (!validateEmail(email2.getEditableText().toString(), email2)) {
                return false;
            }
        }
        if (phoneNumber1.getText().length() < 1) {
            phoneNumber1.setError(getString(R.string.this_field_cannot_be_empty));
            return false;
        } else phoneNumber1.setError(null);

        if (picker1.isValidFullNumber()) {
            phoneNumber1.setError(null);
        } else {
            phoneNumber1.setError(getString(R.string.wrong_phone_number));
            return false;
        }
        if (phoneNumber2.getText().length() > 0 || name2.getText().length() > 0) {
            if (picker2.isValidFullNumber()) {
                phoneNumber2.setError(null);
                if (name2.getText() == null) {
                    name2.setError(getString(R.string.this_field_cannot_be_empty));
                    return false;
                }
                phoneNumber2.setError(null);
            } else {
                phoneNumber2.setError(getString(R.string.wrong_phone_number));
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the Android platform's email pattern. It sets or clears the error on the field passed
     * in, so the same check works for both email fields and the dialog.
     */
    private boolean validateEmail(String email, TextInputEditText editText) {
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editText.setError(null);
            return true;
        } else {
            editText.setError(getResources().getString(R.string.email_error));
            return false;
        }
    }

    /**
     * Anchored to the settings_main view in the hosting activity, so it needs the fragment to be
     * attached.
     */
    private void showSnackbar(String text) {
        SnackbarUtils
                .getInstance()
                .snackbarLightBottom(getActivity(), getActivity().findViewById(R.id.settings_main), text, Snackbar.LENGTH_LONG);
    }

    /**
     * Puts the address from the matching field into the profile's email list, which must not be
     * null, and sends the configuration. An empty list gets the entry added. A single entry is
     * replaced if its name matches the role, otherwise the new one is appended. With two or more
     * entries, slot 0 is replaced on a match, otherwise slot 1.
     */
    private void setEmails(boolean isPrimary, boolean isVarified) {
        List<AlertEmail> list = configuration.getProfile().getAlertEmail();
        Timber.d("setEmails1: %s", new Gson().toJson(list));
        AlertEmail temp;

        if (isPrimary) {
            temp = new AlertEmail(email1.getText().toString(), isPrimary, isVarified);
        } else {
            temp = new AlertEmail(email2.getText().toString(), isPrimary, isVarified);
        }
        if (!list.isEmpty()) {
            if (list.size() == 1) {

                AlertEmail t = list.get(0);
                // With a list holding only a "SECONDARY" entry, a primary update appends and gives
                // [SECONDARY, PRIMARY].
                if (isPrimary) {
                    if (t.getName().equals("PRIMARY"))
                        list.set(0, temp);
                    else
                        list.add(temp);
                } else {
                    if (t.getName().equals("SECONDARY"))
                        list.set(0, temp);
                    else
                        list.add(temp);
                }
            } else {
                AlertEmail t = list.get(0);
                if (isPrimary) {
                    if (t.getName().equals("PRIMARY"))
                        list.set(0, temp);
                    else
                        list.set(1, temp);
                } else {

                    if (t.getName().equals("SECONDARY"))
                        list.set(0, temp);
                    else
                        list.set(1, temp);
                }
            }
        } else {
            list.add(isPrimary ? new AlertEmail(email1.getText().toString(), isPrimary, isVarified) : new AlertEmail(email2.getText().toString(), isPrimary, isVarified));
        }
        Timber.d("setEmails2: %s", new Gson().toJson(list));
        configuration.getProfile().setAlertEmail(list);
        // The empty source sends the result to the non-TAG branch of
        // onEvent(ConfigurationSendEvent), which broadcasts the change without leaving the screen.
        configurationHelper.sendConfiguration(configuration, "");
    }

    /**
     * Shows a dialog prefilled with the current address. The user cannot cancel it by tapping
     * outside; only Cancel or a valid save closes it. The callback gets the typed address only
     * after it passes validateEmail and the empty checks, and then the dialog is dismissed.
     */
    private void showDialog(String email, OnEmailSave onEmailSave) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        LayoutInflater inflater2 = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view2 = inflater2.inflate(R.layout.email_dialog_layout, null);
        TextInputEditText dialogEmail = view2.findViewById(R.id.account_mail_edit);
        dialogEmail.setText(email);
        builder.setPositiveButton(R.string.save, (dialog1, whichButton) -> {
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.setView(view2);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Replaces the default positive handler so the dialog stays open on invalid input
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!validateEmail(dialogEmail.getEditableText().toString(), dialogEmail)) {
                return;
            }
            if (dialogEmail.getText().length() < 1) {
                dialogEmail.setError(getString(R.string.this_field_cannot_be_empty));
                return;
            } else {
                dialogEmail.setError(null);
            }

            if (dialogEmail.getText() == null || dialogEmail.getText().toString().equals("")) {
                return;
            }

            onEmailSave.onClick(dialogEmail.getText().toString());
            dialog.dismiss();
        });
    }

    /**
     * Stored in the arguments as a Serializable. It chooses the target screen in onBackPressed.
     */
    public enum ExitPath {
        HOME_SCREEN, CONFIGURATION_SCREEN, HOME_ACTIVITY
    }
}
