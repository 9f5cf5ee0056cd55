/*
 * Shows and edits one device profile's settings, built from a configuration passed in as JSON
 * along with a back-navigation route and a license expiry string. Onscreen views come from that
 * configuration, whose alert phone and email lists hold the primary contact at index 0 and the
 * secondary at index 1. For profiles that are not tags it also loads device types, which give the
 * model name and the contact-name length limit, then reads the verification state of both alert
 * emails, and the SIM balance for watch groups. Contact edits pass through chained name, phone and
 * email dialogs, then send the whole mutated configuration and post update events on success. A
 * shared progress overlay is shown and hidden around these requests.
 */
package com.galteto.control.fragments.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.text.TextHelpers;

import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.CallbackDispatcher;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.databinding.DialogEditItemNameBinding;
import com.galteto.control.databinding.DialogEditMainContactEmailBinding;
import com.galteto.control.databinding.DialogEditMainContactNameBinding;
import com.galteto.control.databinding.DialogEditMainContactPhoneBinding;
import com.galteto.control.databinding.FragmentProfileSettingsNewBinding;
import com.galteto.control.events.PickedPhotoEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.events.ui.UpdateUI;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.fragments.HomeMapFragment;
import com.galteto.control.models.SimBalance;
import com.galteto.control.models.configuration.AlertEmail;
import com.galteto.control.models.configuration.AlertMsisdn;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.responses.DeviceTypesResponse;
import com.galteto.control.responses.EmailVerifyResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.Utils;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileSettingsNewFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String CONFIGURATION_KEY = "configuration_key";
    private static final String EXIT_PATH_ID_KEY = "exit_path_key";

    /**
     * Email slot identifiers, sent to the alert email and verify endpoints and matched as switch
     * labels in the two email view methods.
     */
    private static final String PRIMARY = "PRIMARY";
    private static final String SECONDARY = "SECONDARY";

    /**
     * Length cap for contact names, applied as both counter and input filter in the name dialog;
     * handleDeviceTypes replaces it with the matching device type's phone book entry size, or 255
     * when that size is null.
     */
    private int maxContactNameLength = 255;

    /**
     * Parsed from the JSON argument in onCreate and stays null without arguments; contact and name
     * saves mutate this same object before sending it.
     */
    private Configuration configuration;
    /**
     * Null until handleDeviceTypes finds a match or a tag profile sets its fixed label; the
     * long-press copy skips it while null.
     */
    private String deviceModel;

    private FragmentProfileSettingsNewBinding binding;
    private String trial;
    /**
     * Passed through from the arguments and shown unchanged as the license date for profiles that
     * are not tags.
     */
    private String expireDate;

    /**
     * Prints the SIM balance valid date as year-month-day.
     */
    private final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");

    /**
     * The pattern has no fraction digits and no grouping, so a balance of 12.6 prints as "13"; US
     * symbols keep the output independent of the device locale.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("###",
            new DecimalFormatSymbols(java.util.Locale.US));

    /**
     * Configuration travels as a JSON string that onCreate parses with Gson; the exit path is
     * stored as a Serializable and decides where back navigation leads.
     */
    public static Fragment newInstance(String configuration, ExitPath exitPath, String expireDate, String trial) {
        Fragment fragment = new ProfileSettingsNewFragment();
        Bundle args = BundleBuilder.bundleOf(CONFIGURATION_KEY, configuration,
                "expireDate", expireDate);
        args.putSerializable(EXIT_PATH_ID_KEY, exitPath);
        args.putString("expireDate", expireDate);
        args.putString("GaltetoFamilyTrial", trial);
        fragment.setArguments(args);
        return fragment;
    }

    private ExitPath exitPath;

    /**
     * Runs the base handling first and then navigates by exitPath: CONFIGURATION_SCREEN pops the
     * parent back stack, HOME_SCREEN swaps the map fragment into the container, and HOME_ACTIVITY
     * starts the home activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The parent fragment manager is only available while the fragment is added, so a detached
        // fragment stops here.
        if (!isAdded()) return;

        switch (exitPath) {
            case CONFIGURATION_SCREEN: {
                getParentFragmentManager().popBackStack();
                break;
            }
            case HOME_SCREEN: {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.container, new HomeMapFragment(), null);
                transaction.commit();
                break;
            }
            case HOME_ACTIVITY: {
                super.onBackPressed();
                startActivity(new Intent(getContext(), HomeActivity.class));
                break;
            }
            default:
                // Reachable only if ExitPath gains a constant that this switch does not handle.
                throw new UnsupportedOperationException("Unsupported exit state: " + exitPath);
        }
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    /**
     * Arguments are read once here; without them configuration stays null, and onCreateView then
     * shows a retry message and navigates back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            exitPath = (ExitPath) getArguments().getSerializable(EXIT_PATH_ID_KEY);
            String configurationJson = getArguments().getString(CONFIGURATION_KEY);
            // Gson returns null for a null JSON string, which leads to the same null-configuration
            // path.
            configuration = new Gson().fromJson(configurationJson, Configuration.class);
            trial = getArguments().getString("GaltetoFamilyTrial");
            expireDate = getArguments().getString("expireDate");
        }
    }

    /**
     * Wires listeners and fills views only when a configuration exists; in either case the root of
     * the freshly inflated binding is returned.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileSettingsNewBinding.inflate(getLayoutInflater());

        if (configuration != null) {
            setupClipboardActions();

            binding.toolbarProfile.setNavigationOnClickListener(
                    view -> ProfileSettingsNewFragment.this.navigateBack(view));

            binding.privacyP.setText(Html.fromHtml(getString(R.string.privacyPolicy_number)));
            binding.privacyP.setMovementMethod(LinkMovementMethod.getInstance());
            binding.profileImage.setOnClickListener(view -> ProfileSettingsNewFragment.this.onProfileImageClick(view));

            binding.contactName1.setOnClickListener(this::editMainContactName);
            binding.contactPhone1.setOnClickListener(this::editMainContactPhone);
            binding.contactEmail1.setOnClickListener(this::editMainContactEmail);

            binding.contactName2.setOnClickListener(this::editSecondaryContactName);
            binding.contactPhone2.setOnClickListener(this::editSecondaryContactPhone);
            binding.contactEmail2.setOnClickListener(this::editSecondaryContactEmail);

            loadProfileImage();

            setProfileName(configuration.getProfile().getName());
            binding.profileNameTextView.setOnClickListener(this::editProfileName);

            // The registration code and its title become visible only when the code is non-empty,
            // and the view shows the registration code rather than the device id.
            String deviceId = configuration.getProfile().getRegistrationCode();
            if (deviceId != null && !deviceId.isEmpty()) {
                binding.deviceId.setText(deviceId);
                binding.deviceId.setVisibility(View.VISIBLE);
                binding.deviceIdTitle.setVisibility(View.VISIBLE);
            }

            // Tag profiles hide the license, contacts and privacy sections and skip loadData, so
            // no device types, emails or SIM balance are requested and the overlay is never shown
            // for them.
            if (configuration.getProfile().isBtTag()) {
                binding.licenseLayout.setVisibility(View.GONE);
                binding.contactsLayout.setVisibility(View.GONE);
                binding.privacyP.setVisibility(View.GONE);
                deviceModel = "Bluetooth TAG";
                binding.deviceModel.setText(deviceModel);
            } else {
                binding.licenseDate.setText(expireDate);

                // Contacts are filled from the local configuration first, so the view has text
                // before loadData's requests return.
                setupContacts();
                loadData();
            }
        } else {
            showSnackBar(getString(R.string.try_again));
            onBackPressed();
        }
        return binding.getRoot();
    }

    /**
     * Delivered on the main thread, so binding access is safe; events without a UUID are ignored,
     * while one with a UUID is stored on the profile, republished through UpdateConfiguration and
     * shown by reloading the image.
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
     * Posts the profile's device id for a photo pick; an image identifier is applied only when
     * onEvent later receives an UpdateUI carrying a UUID.
     */
    public void onProfileImageClick(View view) {
        eventBus.post(new PickedPhotoEvent(configuration.getProfile().getDeviceId()));
    }

    /**
     * true selects list index 0 and false selects index 1; a missing entry yields null, which
     * leaves the view empty.
     */
    private void setupContacts() {
        binding.contactName1.setText(getMainContactName(true));
        binding.contactPhone1.setText(getMainContactPhone(true));
        binding.contactEmail1.setText(getMainContactEmail(true));

        binding.contactName2.setText(getMainContactName(false));
        binding.contactPhone2.setText(getMainContactPhone(false));
        binding.contactEmail2.setText(getMainContactEmail(false));
    }

    /**
     * Long presses copy the field to the clipboard; every handler returns false, leaving the long
     * click unconsumed.
     */
    private void setupClipboardActions() {
        binding.deviceId.setOnLongClickListener(view -> ProfileSettingsNewFragment.this.copyDeviceId(view));
        binding.deviceModel.setOnLongClickListener(view -> ProfileSettingsNewFragment.this.copyDeviceModel(view));
        binding.contactName1.setOnLongClickListener(view -> ProfileSettingsNewFragment.this.copyContactName1(view));
        binding.contactEmail1.setOnLongClickListener(view -> ProfileSettingsNewFragment.this.copyContactEmail1(view));
        binding.contactPhone1.setOnLongClickListener(view -> ProfileSettingsNewFragment.this.copyContactPhone1(view));

        binding.contactName2.setOnLongClickListener(view -> ProfileSettingsNewFragment.this.copyContactName2(view));
        binding.contactEmail2.setOnLongClickListener(view -> ProfileSettingsNewFragment.this.copyContactEmail2(view));
        binding.contactPhone2.setOnLongClickListener(view -> ProfileSettingsNewFragment.this.copyContactPhone2(view));
    }

    /**
     * With an image UUID the helper loads the photo and the tint and background are cleared so
     * they do not cover it; without one, an avatar is chosen from the presentation group.
     */
    private void loadProfileImage() {
        if (configuration.getProfile() != null && configuration.getProfile().getProfileImageUUID() != null) {
            imageHelper.loadProfileImage(configuration.getProfile(), binding.profileImage);

            binding.profileImage.setImageTintList(null);
            binding.profileImage.setBackgroundTintList(null);
            binding.profileImage.setBackgroundDrawable(null);
        } else {
            setProfileAvatar(configuration.getProfile().getPresentationGroup());
        }
    }

    private void setProfileName(String name) {
        // Builds the toolbar title as the user_profile string, a colon and the name, and puts the
        // bare name in the editable text view.
        String titleProfile = getString(R.string.user_profile) + ": " + name;
        binding.title.setText(titleProfile);
        binding.profileNameTextView.setText(name);
    }

    /**
     * Exact group names are checked first and substring matches after, so the order decides ties:
     * a group containing both WATCH and PET gets the watch avatar. A null or unmatched group
     * leaves the current image unchanged.
     */
    private void setProfileAvatar(String presentationGroup) {
        if (presentationGroup == null) return;

        if ("AUTO_GPS".equals(presentationGroup)) {
            binding.profileImage.setImageResource(R.drawable.avatar_car);
        } else if ("BTTAG".equals(presentationGroup)) {
            binding.profileImage.setImageResource(R.drawable.avatar_bt_tag);
        } else if ("CHILD_APP".equals(presentationGroup)) {
            binding.profileImage.setImageResource(R.drawable.avatar_pc);
        } else if ("PARENT_APP".equals(presentationGroup)) {
            binding.profileImage.setImageResource(R.drawable.avatar_parent);
        } else if (presentationGroup.contains("WATCH")) {
            binding.profileImage.setImageResource(R.drawable.avatar_watch);
        } else if (presentationGroup.contains("PET")) {
            binding.profileImage.setImageResource(R.drawable.avatar_pet);
        } else if (presentationGroup.contains("PENDANT")) {
            binding.profileImage.setImageResource(R.drawable.avatar_pendant);
        } else if (presentationGroup.contains("BAND")) {
            binding.profileImage.setImageResource(R.drawable.avatar_band);
        } else if (presentationGroup.contains("SENIOR_APP")) {
            binding.profileImage.setImageResource(R.drawable.avatar_sl);
        }
    }

    /**
     * Shows the overlay, which stays up until the device types request fails or getEmails
     * finishes, because a successful device types response goes on to getEmails. subscribeOn
     * applies wherever it sits in the chain, so the request runs on the io scheduler and results
     * arrive on the main thread.
     */
    private void loadData() {
        showLoading();

        endpointService.getDeviceTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleDeviceTypes, this::handleLoadDataError);

        // The SIM balance is requested only for presentation groups containing WATCH; it does not
        // touch the overlay, and its errors go to CallbackDispatcher.
        if (configuration.getProfile().getPresentationGroup() != null
                && configuration.getProfile().getPresentationGroup().contains("WATCH")) {
            // The stored login, lowercased, is sent as the msisdn; a missing login becomes the
            // literal text "null".
            String msisdn = sharedPreferences.getString("login", "null")
                    .toLowerCase();
            endpointService.getSimTotalBalance(configuration.getProfile().getDeviceId(), msisdn)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleSimBalance, new CallbackDispatcher(3));
        }

    }

    /**
     * Only a SUCCESS status reveals the balance layout; any other status leaves it with its layout
     * visibility.
     */
    private void handleSimBalance(SimBalance simBalance) {
        if ("SUCCESS".equals(simBalance.getStatus())) {

            String balance = decimalFormat.format(simBalance.getBalance());
            String date = dateFormatter.print(new DateTime(simBalance.getValidDate()));

            binding.minutes.setText(balance);
            binding.minutesDate.setText(date);

            binding.simBalanceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * zip waits for both the PRIMARY and SECONDARY lookups and emits a single pair; if either
     * request fails, onError runs instead and no email view changes.
     */
    private void getEmails() {
        Observable[] observables = new Observable[2];

        observables[0] = endpointService.getProfileAlertEmail(
                configuration.getProfile().getDeviceId(), PRIMARY);
        observables[1] = endpointService.getProfileAlertEmail(
                configuration.getProfile().getDeviceId(), SECONDARY);

        Observable.zip(observables[0], observables[1], (primary, secondary) -> {
            return new Pair<EmailVerifyResponse, EmailVerifyResponse>(
                    (EmailVerifyResponse) primary, (EmailVerifyResponse) secondary);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Pair<EmailVerifyResponse, EmailVerifyResponse>>() {
                    @Override
                    public void onCompleted() {
                        // Both completion and error hide the overlay started in loadData, ending
                        // the loading sequence.
                        disableLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e);
                        disableLoading();
                    }

                    @Override
                    public void onNext(Pair<EmailVerifyResponse, EmailVerifyResponse> emailVerifyResponse) {

                        // Only an email that exists and is unverified changes the view; verified
                        // emails keep the default title set by the layout.
                        if (emailVerifyResponse.first.getStatus().equals("SUCCESS")
                                && emailVerifyResponse.first.getEmail() != null) {
                            if (!emailVerifyResponse.first.getEmail().isVerified())
                                setEmailViewNotVerified(PRIMARY);
                        }

                        if (emailVerifyResponse.second.getStatus().equals("SUCCESS")
                                && emailVerifyResponse.second.getEmail() != null) {
                            if (!emailVerifyResponse.second.getEmail().isVerified())
                                setEmailViewNotVerified(SECONDARY);
                        }
                    }
                });
    }

    /**
     * Scans every type and does not break, so when several names equal the profile's device type
     * the last match sets the model and the name length limit.
     */
    private void handleDeviceTypes(DeviceTypesResponse deviceTypesResponse) {
        if (deviceTypesResponse.getStatus().equals("SUCCESS")) {
            for (DeviceType type : deviceTypesResponse.getDeviceTypes()) {
                if (type.getName().equals(configuration.getProfile().getDeviceType())) {
                    deviceModel = type.getProductName();
                    binding.deviceModel.setText(deviceModel);
                    if (type.getPhoneBookEntrySize() != null) {
                        maxContactNameLength = type.getPhoneBookEntrySize();
                    } else
                        maxContactNameLength = 255;
                }
            }
            // Email lookup is chained here, so it runs only after a SUCCESS device types response;
            // any other status hides the overlay and skips it.
            getEmails();
        } else {
            Timber.d("Failed: %s", deviceTypesResponse);
            disableLoading();
        }
    }

    /**
     * The overlay is shared by several requests, so whichever hides it first clears it for all of
     * them.
     */
    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Primary needs at least one entry and secondary at least two: with a single-entry list, false
     * returns null rather than index 0's label. Exceptions are logged and null returned.
     */
    private String getMainContactName(boolean primary) {
        String name = null;
        try {
            if (configuration.getProfile() != null
                    && configuration.getProfile().getAlertMsisdn() != null
                    && configuration.getProfile().getAlertMsisdn().size() > (primary ? 0 : 1)) {
                name = configuration.getProfile().getAlertMsisdn().get(primary ? 0 : 1).getLabel();
            }
        } catch (Exception ex) {
            Timber.d(ex);
        }
        return name;
    }

    /**
     * Same index rule as the name lookup, returning the stored phone value.
     */
    private String getMainContactPhone(boolean primary) {
        String msisdn = null;
        try {
            if (configuration.getProfile() != null
                    && configuration.getProfile().getAlertMsisdn() != null
                    && configuration.getProfile().getAlertMsisdn().size() > (primary ? 0 : 1)) {
                msisdn = configuration.getProfile().getAlertMsisdn().get(primary ? 0 : 1).getValue();
            }
        } catch (Exception ex) {
            Timber.d(ex);
        }
        return msisdn;
    }

    /**
     * Same index rule applied to the alert email list.
     */
    private String getMainContactEmail(boolean primary) {
        String email = null;
        try {
            if (configuration.getProfile() != null
                    && configuration.getProfile().getAlertEmail() != null
                    && configuration.getProfile().getAlertEmail().size() > (primary ? 0 : 1)) {
                email = configuration.getProfile().getAlertEmail().get(primary ? 0 : 1).getValue();
            }
        } catch (Exception ex) {
            Timber.d(ex);
        }
        return email;
    }

    /**
     * Shows the verify button, turns the slot's title red with the not-verified text, and attaches
     * the matching verify handler; an unrecognised slot is only logged.
     */
    private void setEmailViewNotVerified(String emailType) {
        switch (emailType) {
            case PRIMARY:
                binding.verifyButtonPrimary.setVisibility(View.VISIBLE);
                binding.primaryEmailTitle.setText(R.string.e_mail_not_verified_title);
                binding.primaryEmailTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_700));
                binding.verifyButtonPrimary.setOnClickListener(this::checkPrimaryEmail);
                break;
            case SECONDARY:
                binding.verifyButtonSecondary.setVisibility(View.VISIBLE);
                binding.secondaryEmailTitle.setText(R.string.e_mail_not_verified_title);
                binding.secondaryEmailTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_700));
                binding.verifyButtonSecondary.setOnClickListener(this::checkSecondaryEmail);
                break;
            default:
                Timber.d("Unknown");
        }
    }

    /**
     * Reverses the not-verified state for the slot: hides the verify button and restores the plain
     * title in grey.
     */
    private void setEmailViewVerified(String primary) {
        switch (primary) {
            case PRIMARY:
                binding.verifyButtonPrimary.setVisibility(View.GONE);
                binding.primaryEmailTitle.setText(R.string.e_mail_title);
                binding.primaryEmailTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_700));
                break;
            case SECONDARY:
                binding.verifyButtonSecondary.setVisibility(View.GONE);
                binding.secondaryEmailTitle.setText(R.string.e_mail_title);
                binding.secondaryEmailTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_700));
                break;
            default:
                Timber.d("Unknown");
        }
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    /**
     * Asks the server to verify the slot's email; only ALREADY_VERIFIED changes the view, while
     * the other statuses just show a message and an unknown status is shown verbatim.
     */
    private void checkIsVerified(String emailType) {
        showLoading();
        endpointService.verifyEmail(

                configuration.getProfile().getDeviceId(), emailType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    disableLoading();
                    String status = response.getStatus();
                    switch (status) {
                        case "SUCCESS":
                            Timber.d("SUCCESS: %s", response.getStatus());
                            showSnackBar(getString(R.string.we_send_verification));
                            break;
                        case "ALREADY_VERIFIED":
                            Timber.d("ALREADY_VERIFIED: %s", response.getStatus());
                            setEmailViewVerified(emailType);
                            showSnackBar(getString(R.string.email_is_verified));
                            break;
                        case "ALREADY_PROCESSING":
                            Timber.d("ALREADY_PROCESSING: %s", response.getStatus());
                            showSnackBar(getString(R.string.verification_already_sended));
                            break;
                        case "FAILED":
                            showSnackBar("FAILED. " + getString(R.string.try_again));
                            Timber.d("FAILED: %s", response.getStatus());
                            break;
                        default:
                            Timber.d("Unknown: %s", response.getStatus());
                            showSnackBar(response.getStatus());
                    }
                }, this::handleVerifyCheckError);
    }

    /**
     * Errors from the verify request are logged and the overlay is hidden, with no message to the
     * user.
     */
    private void handleVerifyCheckError(Throwable throwable) {
        Timber.d(throwable);
        disableLoading();
    }

    /**
     * Reads one slot's email after a save to refresh its verification state; unlike getEmails it
     * leaves the overlay alone.
     */
    private void getEmail(boolean primary) {
        endpointService.getProfileAlertEmail(configuration.getProfile().getDeviceId(), primary
                ? PRIMARY : SECONDARY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    handleEmailResponse(primary, data);
                }, new CallbackDispatcher(3));
    }

    /**
     * An unverified email switches the slot to the not-verified view and shows the
     * we_send_verification message; a missing email or a status other than SUCCESS changes
     * nothing.
     */
    private void handleEmailResponse(boolean primary, EmailVerifyResponse data) {
        if ("SUCCESS".equals(data.getStatus())) {
            if (data.getEmail() == null) return;
            if (data.getEmail().isVerified()) {
                setEmailViewVerified(primary ? PRIMARY : SECONDARY);
            } else {
                setEmailViewNotVerified(primary ? PRIMARY : SECONDARY);
                showSnackBar(getString(R.string.we_send_verification));
            }
        }
    }

    private void handleLoadDataError(Throwable throwable) {
        Timber.d(throwable);
        disableLoading();
    }

    /**
     * Each edit handler opens its dialog seeded with the slot's three stored values, which the
     * chained dialogs carry forward unchanged except for the field being edited.
     */
    private void editMainContactName(View view) {
        showEditContactNameDialog(true, getMainContactName(true),
                getMainContactPhone(true), getMainContactEmail(true));
    }

    private void editMainContactPhone(View view) {
        showEditContactPhoneDialog(true, getMainContactName(true),
                getMainContactPhone(true), getMainContactEmail(true));
    }

    private void editMainContactEmail(View view) {
        showEditContactEmailDialog(true, getMainContactName(true),
                getMainContactPhone(true), getMainContactEmail(true));
    }

    private void editSecondaryContactName(View view) {
        showEditContactNameDialog(false, getMainContactName(false),
                getMainContactPhone(false), getMainContactEmail(false));
    }

    private void editSecondaryContactPhone(View view) {
        showEditContactPhoneDialog(false, getMainContactName(false),
                getMainContactPhone(false), getMainContactEmail(false));
    }

    private void editSecondaryContactEmail(View view) {
        showEditContactEmailDialog(false, getMainContactName(false),
                getMainContactPhone(false), getMainContactEmail(false));
    }

    /**
     * Seeds the rename dialog with the name currently held in the configuration.
     */
    private void editProfileName(View view) {
        showEditNameDialog(configuration.getProfile().getName());
    }

    /**
     * Hides the overlay and shows the error's message, which may be null.
     */
    private void handleSaveContactError(Throwable throwable) {
        disableLoading();
        Timber.d(throwable);
        showSnackBar(throwable.getMessage());
    }

    private void checkPrimaryEmail(View view) {
        checkIsVerified(PRIMARY);
    }

    private void checkSecondaryEmail(View view) {
        checkIsVerified(SECONDARY);
    }

    /**
     * Copies the profile's device id from the configuration, not the view's text, which shows the
     * registration code.
     */
    private boolean copyDeviceId(View view) {
        if (configuration.getProfile().getDeviceId() != null) {
            Utils.copyToClipboard(configuration.getProfile().getDeviceId(), requireContext());
        }
        return false;
    }

    private boolean copyDeviceModel(View view) {
        if (deviceModel != null) {
            Utils.copyToClipboard(deviceModel, requireContext());
        }
        return false;
    }

    /**
     * Copies what the view currently shows, which after a save is the newly saved value; an empty
     * view copies nothing.
     */
    private boolean copyContactName1(View view) {
        String text = binding.contactName1.getText().toString();
        if (!text.isEmpty()) {
            Utils.copyToClipboard(text, requireContext());
        }
        return false;
    }

    private boolean copyContactEmail1(View view) {
        String text = binding.contactEmail1.getText().toString();
        if (!text.isEmpty()) {
            Utils.copyToClipboard(text, requireContext());
        }
        return false;
    }

    private boolean copyContactPhone1(View view) {
        String text = binding.contactPhone1.getText().toString();
        if (!text.isEmpty()) {
            Utils.copyToClipboard(text, requireContext());
        }
        return false;
    }

    private boolean copyContactName2(View view) {
        String text = binding.contactName2.getText().toString();
        if (!text.isEmpty()) {
            Utils.copyToClipboard(text, requireContext());
        }
        return false;
    }

    private boolean copyContactEmail2(View view) {
        String text = binding.contactEmail2.getText().toString();
        if (!text.isEmpty()) {
            Utils.copyToClipboard(text, requireContext());
        }
        return false;
    }

    private boolean copyContactPhone2(View view) {
        String text = binding.contactPhone2.getText().toString();
        if (!text.isEmpty()) {
            Utils.copyToClipboard(text, requireContext());
        }
        return false;
    }

    /**
     * The no-op cancel handlers exist only to give the builders a listener; the dialog still
     * closes on the button press.
     */
    private static void ignoreEmailDialog(DialogInterface dialog, int which) {
        //NOP
    }

    private static void ignoreNameDialog(DialogInterface dialog, int which) {
        //NOP
    }

    private static void ignorePhoneDialog(DialogInterface dialog, int which) {
        //NOP
    }

    private static void ignoreProfileNameDialog(DialogInterface dialog, int which) {
        //NOP
    }

    /**
     * Final check when the email dialog confirms: all three valid saves the contact; otherwise the
     * first invalid field's dialog reopens carrying the newly typed email. Phone here is only
     * checked for being non-blank.
     */
    private void confirmContactEmail(DialogEditMainContactEmailBinding binding,
                                     String phone, String name, boolean primary, DialogInterface dialog, int which) {
        String email = binding.email.getText().toString();

        if (validatePhone(phone) && validateEmail(email)
                && validateName(name)) {
            saveContact(primary, name, phone, email);
        } else if (!validateName(name)) {
            showEditContactNameDialog(primary, name, phone, email);
        } else if (!validatePhone(phone)) {
            showEditContactPhoneDialog(primary, name, phone, email);
        } else {
            showSnackBar(getString(R.string.wrong_data));
        }
    }

    private void confirmContactName(DialogEditMainContactNameBinding binding,
                                    String phone, String email, boolean primary,
                                    DialogInterface dialog, int which) {
        // A chain example: editing an empty secondary name, the phone is null so the phone dialog
        // opens; its email is null, so the email dialog follows; with all three valid, that
        // confirmation saves.
        String name = binding.nameText.getText().toString();

        // Checks phone before email, so when both are invalid the phone dialog opens first.
        if (validatePhone(phone) && validateEmail(email)
                && validateName(name)) {
            saveContact(primary, name, phone, email);
        } else if (!validatePhone(phone)) {
            showEditContactPhoneDialog(primary, name, phone, email);
        } else if (!validateEmail(email)) {
            showEditContactEmailDialog(primary, name, phone, email);
        } else showSnackBar(getString(R.string.wrong_data));
    }

    private void confirmContactPhone(DialogEditMainContactPhoneBinding binding,
                                     String email, String name, boolean primary,
                                     DialogInterface dialog, int which) {
        // The phone is taken with its plus and country code from the picker, and the picker's
        // validity replaces validatePhone in the save condition.
        String phone = binding.contactCountryCodePicker.getFullNumberWithPlus();

        if (binding.contactCountryCodePicker.isValidFullNumber()
                && validateEmail(email) && validateName(name)) {
            saveContact(primary, name, phone, email);
        } else if (!validateName(name)) {
            showEditContactNameDialog(primary, name, phone, email);
        } else if (!validateEmail(email)) {
            showEditContactEmailDialog(primary, name, phone, email);
        } else {
            showSnackBar(getString(R.string.wrong_data));
        }
    }

    /**
     * Requires non-blank text but saves it untrimmed.
     */
    private void confirmProfileName(DialogEditItemNameBinding binding,
                                    DialogInterface dialog, int which) {
        Editable text = binding.nameText.getText();

        if (text != null && !text.toString().trim().isEmpty()) {
            saveProfileName(text.toString());
        } else {
            showSnackBar(getString(R.string.this_field_cannot_be_empty));
        }
    }

    /**
     * Rebuilds both lists as primary then secondary: the edited slot gets a new entry and the
     * other slot's existing entry is copied over when present. When secondary is edited and no
     * primary exists, the new entry lands at index 0, where getters read it as primary.
     */
    private void saveContact(boolean primary, String name, String phone, String email) {
        showLoading();

        boolean saveEmail = false;

        ArrayList<AlertMsisdn> alerts = new ArrayList<>();
        ArrayList<AlertEmail> alertEmails = new ArrayList<>();

        if (primary) {
            alerts.add(new AlertMsisdn(phone, name, primary));
            if (configuration.getProfile().getAlertMsisdn() != null && configuration.getProfile().getAlertMsisdn().size() > 1) {
                alerts.add(configuration.getProfile().getAlertMsisdn().get(1));
            }
            // Marks the email for a verification refresh when the slot had no stored email or its
            // value differs; an unchanged email skips the follow-up lookup.
            if (configuration.getProfile().getAlertEmail() == null || configuration.getProfile().getAlertEmail().isEmpty()
                    || configuration.getProfile().getAlertEmail().get(0) == null || !email.equals(configuration.getProfile().getAlertEmail().get(0).getValue())) {
                saveEmail = true;
            }
            alertEmails.add(new AlertEmail(email, primary));
            if (configuration.getProfile().getAlertEmail() != null && configuration.getProfile().getAlertEmail().size() > 1) {
                alertEmails.add(configuration.getProfile().getAlertEmail().get(1));
            }
        } else {

            if (configuration.getProfile().getAlertMsisdn() != null
                    && !configuration.getProfile().getAlertMsisdn().isEmpty())
                alerts.add(configuration.getProfile().getAlertMsisdn().get(0));

            alerts.add(new AlertMsisdn(phone, name, primary));

            if (configuration.getProfile().getAlertEmail() == null
                    || configuration.getProfile().getAlertEmail().isEmpty()
                    || configuration.getProfile().getAlertEmail().size() < 2
                    || configuration.getProfile().getAlertEmail().get(1) == null
                    || !email.equals(configuration.getProfile().getAlertEmail().get(1).getValue())) {
                saveEmail = true;
            }

            if (configuration.getProfile().getAlertEmail() != null
                    && !configuration.getProfile().getAlertEmail().isEmpty()) {
                alertEmails.add(configuration.getProfile().getAlertEmail().get(0));
            }
            alertEmails.add(new AlertEmail(email, primary));
        }

        // The lists are replaced on the shared configuration before the request, so they keep the
        // new values whatever the server replies.
        configuration.getProfile().setAlertMsisdn(alerts);
        configuration.getProfile().setAlertEmail(alertEmails);

        // The ZZ pattern prints the zone offset with a colon, such as +01:00, and the timestamp is
        // sent with the request.
        DateTimeFormatter dtfOut = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ");
        String stringReq = dtfOut.print(DateTime.now());
        String login = sharedPreferences.getString("login", "");

        // Copied into an effectively final local so the lambda can read it.
        boolean finalSaveEmail = saveEmail;
        endpointService.setConfiguration(login, stringReq, configuration)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    // A status other than SUCCESS is shown as the message and leaves the views as
                    // they were; the overlay is hidden either way.
                    if (!"SUCCESS".equals(data.getStatus())) {
                        showSnackBar(data.getStatus());
                    } else {
                        if (primary) {
                            binding.contactName1.setText(name);
                            binding.contactPhone1.setText(phone);
                            binding.contactEmail1.setText(email);
                        } else {
                            binding.contactName2.setText(name);
                            binding.contactPhone2.setText(phone);
                            binding.contactEmail2.setText(email);
                        }

                        if (finalSaveEmail) {
                            getEmail(primary);
                        }

                        updateConfiguration();
                    }

                    disableLoading();
                }, this::handleSaveContactError);
    }

    /**
     * Sends only the new name through its own endpoint instead of the whole configuration; the
     * view and configuration are updated only after a SUCCESS reply.
     */
    private void saveProfileName(String name) {
        if (name != null) {
            showLoading();
            endpointService.setProfileName(
                    configuration.getProfile().getDeviceId(), name)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        handleProfileNameSaved(name, response);
                    }, this::handleSaveProfileNameError);
        }
    }

    private void handleProfileNameSaved(String name, StatusResponse status) {
        if ("SUCCESS".equals(status.getStatus())) {
            setProfileName(name);
            configuration.getProfile().setName(name);
            updateConfiguration();
        } else showSnackBar(status.getStatus());

        disableLoading();
    }

    private void handleSaveProfileNameError(Throwable throwable) {
        Timber.d(throwable);
        disableLoading();
        showSnackBar(throwable.getMessage());
    }

    /**
     * Publishes the mutated configuration through two events and sets the picture_update_flag
     * preference to true.
     */
    private void updateConfiguration() {
        eventBus.post(new UpdateConfiguration(configuration));
        eventBus.post(new UpdateConfigurationChange(configuration));
        TextHelpers.putBooleanPreference("picture_update_flag", sharedPreferences, true);
    }

    /**
     * Shows a contact name dialog capped at maxContactNameLength by counter and input filter, so a
     * device type entry size of 16 stops typing at 16 characters; an invalid stored name is not
     * prefilled.
     */
    private void showEditContactNameDialog(boolean primary, String name, String phone, String email) {
        DialogEditMainContactNameBinding nameBinding = DialogEditMainContactNameBinding.inflate(getLayoutInflater());

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        builder.setView(nameBinding.getRoot());

        nameBinding.inputNameLayout.setCounterMaxLength(maxContactNameLength);
        Objects.requireNonNull(nameBinding.inputNameLayout.getEditText()).setFilters(new InputFilter[]{new InputFilter
                .LengthFilter(maxContactNameLength)});
        nameBinding.inputNameLayout.setCounterEnabled(true);

        if (validateName(name))
            nameBinding.nameText.setText(name);

        builder.setNegativeButton(android.R.string.cancel, ProfileSettingsNewFragment::ignoreNameDialog);
        builder.setPositiveButton(R.string.next, (dialog, which) ->
                confirmContactName(nameBinding, phone, email, primary, dialog, which));

        AlertDialog dialog = builder.create();
        dialog.show();

        // Dialog buttons exist only after show(), so the enable state and colours are applied
        // afterwards; the enabled colour is taken from the cancel button and the disabled one is
        // grey.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        int defaultActiveColor = dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getTextColors().getDefaultColor();

        positiveButton.setEnabled(validateName(name));
        positiveButton.setTextColor(positiveButton.isEnabled() ? defaultActiveColor :
                ContextCompat.getColor(requireContext(), R.color.grey));

        nameBinding.nameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates on each keystroke, so Next is enabled only while the name is
                // non-blank.
                positiveButton.setEnabled(validateName(s.toString()));
                positiveButton.setTextColor(positiveButton.isEnabled() ? defaultActiveColor :
                        ContextCompat.getColor(requireContext(), R.color.grey));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Accepts any text that is not null and not blank after trimming.
     */
    private boolean validateName(String name) {
        return (name != null && !name.trim().isEmpty());
    }

    /**
     * Shows the phone dialog with the picker bound to the number field and its country taken from
     * the lang preference, falling back to PL.
     */
    private void showEditContactPhoneDialog(boolean primary, String name, String phone, String email) {
        DialogEditMainContactPhoneBinding phoneBinding = DialogEditMainContactPhoneBinding.inflate(getLayoutInflater());

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        builder.setView(phoneBinding.getRoot());

        phoneBinding.contactCountryCodePicker.registerCarrierNumberEditText(phoneBinding.phone);
        phoneBinding.contactCountryCodePicker.setDefaultCountryUsingNameCode(sharedPreferences.getString("lang", "PL"));
        phoneBinding.contactCountryCodePicker.setCountryForNameCode(sharedPreferences.getString("lang", "PL"));

        // Prefills by setting the full number and then stripping the selected country code, so
        // +48123456789 with +48 selected leaves 123456789 in the field.
        if (validatePhone(phone)) {
            phoneBinding.contactCountryCodePicker.setFullNumber(phone);
            String rawPhone = phone.replace(phoneBinding.contactCountryCodePicker.getSelectedCountryCodeWithPlus(), "");
            phoneBinding.phone.setText(rawPhone);
        }

        builder.setNegativeButton(android.R.string.cancel, ProfileSettingsNewFragment::ignorePhoneDialog);
        builder.setPositiveButton(R.string.next, (dialog, which) ->
                confirmContactPhone(phoneBinding, email, name, primary, dialog, which));

        AlertDialog dialog = builder.create();
        dialog.show();

        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        int defaultActiveColor = dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getTextColors().getDefaultColor();

        positiveButton.setEnabled(phoneBinding.contactCountryCodePicker.isValidFullNumber());
        positiveButton.setTextColor(positiveButton.isEnabled() ? defaultActiveColor :
                ContextCompat.getColor(requireContext(), R.color.grey));

        phoneBinding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enablement follows the picker's validity check of the full number rather than
                // validatePhone.
                positiveButton.setEnabled(phoneBinding.contactCountryCodePicker.isValidFullNumber());
                positiveButton.setTextColor(positiveButton.isEnabled() ? defaultActiveColor :
                        ContextCompat.getColor(requireContext(), R.color.grey));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Non-blank is the only requirement here; format is checked by the picker in the phone dialog.
     */
    private boolean validatePhone(String phone) {
        return (phone != null && !phone.trim().isEmpty());
    }

    /**
     * Shows the email dialog; Next starts enabled only when the stored email already passes
     * validateEmail, and an invalid one is not prefilled.
     */
    private void showEditContactEmailDialog(boolean primary, String name, String phone, String email) {
        DialogEditMainContactEmailBinding emailBinding = DialogEditMainContactEmailBinding.inflate(getLayoutInflater());

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        builder.setView(emailBinding.getRoot());

        if (validateEmail(email))
            emailBinding.email.setText(email);

        builder.setNegativeButton(android.R.string.cancel, ProfileSettingsNewFragment::ignoreEmailDialog);
        builder.setPositiveButton(R.string.next, (dialog, which) ->
                confirmContactEmail(emailBinding, phone, name, primary, dialog, which));

        AlertDialog dialog = builder.create();
        dialog.show();

        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        int defaultActiveColor = dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getTextColors().getDefaultColor();

        positiveButton.setEnabled(validateEmail(email));
        positiveButton.setTextColor(positiveButton.isEnabled() ? defaultActiveColor :
                ContextCompat.getColor(requireContext(), R.color.grey));

        emailBinding.email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                positiveButton.setEnabled(validateEmail(s.toString()));
                positiveButton.setTextColor(positiveButton.isEnabled() ? defaultActiveColor :
                        ContextCompat.getColor(requireContext(), R.color.grey));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private boolean validateEmail(String email) {
        return (email != null && !email.trim().isEmpty() &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /**
     * Unlike the contact dialogs this has no live validation; emptiness is checked only when OK is
     * pressed.
     */
    private void showEditNameDialog(String name) {
        DialogEditItemNameBinding nameBinding = DialogEditItemNameBinding.inflate(getLayoutInflater());

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        builder.setView(nameBinding.getRoot());
        nameBinding.nameText.setText(name);

        builder.setNegativeButton(android.R.string.cancel, ProfileSettingsNewFragment::ignoreProfileNameDialog);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) ->
                ProfileSettingsNewFragment.this.confirmProfileName(nameBinding, dialog, which));
        builder.create().show();
    }

    /**
     * Back-navigation targets handled in onBackPressed.
     */
    public enum ExitPath {
        HOME_SCREEN,
        CONFIGURATION_SCREEN,
        HOME_ACTIVITY
    }
}
