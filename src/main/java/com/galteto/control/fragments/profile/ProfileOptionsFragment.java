/*
 * Shows a per-device list of profile options and routes each chosen option to a sub-screen, an
 * activity, a dialog or a direct command sent to the device. onCreate reads the factory arguments
 * and, for real devices, starts background reads of silence, DND and, where supported,
 * blood-pressure calibration state. onResume asks the configuration helper for the device
 * configuration. The first successful GetSingleConfigurationEvent stores that configuration, may
 * jump straight to a requested screen, and builds the list from the device type's feature map
 * through generateSettings. Taps go through onOptionClick into changeScreen. The DND, silence and
 * holter toggles live in fields and are mirrored in shared preferences, so a rebuilt list shows
 * the latest state.
 */
package com.galteto.control.fragments.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.AutoStatsActivity;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.DrugsActivitySL;
import com.galteto.control.activities.HealthActivity;
import com.galteto.control.activities.HealthyActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.LauncherSettingsActivity;
import com.galteto.control.activities.LockPin;
import com.galteto.control.activities.ProfileActionActivity;
import com.galteto.control.databinding.DialogHolterOffBinding;
import com.galteto.control.databinding.DialogHolterOnBinding;
import com.galteto.control.databinding.FragmentProfileOptionsBinding;
import com.galteto.control.databinding.InfoDialogLayoutMultilineBinding;
import com.galteto.control.events.AnalyticsEvent;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.events.HideProfileEvent;
import com.galteto.control.events.ReloadImages;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.fragments.NoSimFragment;
import com.galteto.control.fragments.device.PermissionFragment;
import com.galteto.control.fragments.profile.parental.ParentalApplicationsListFragment;
import com.galteto.control.fragments.profile.parental.ParentalContactsListFragment;
import com.galteto.control.fragments.profile.parental.PhoneUsageLimitFragment;
import com.galteto.control.fragments.profile.watch.WatchAlarmListFragment;
import com.galteto.control.fragments.profile.watch.WatchContactListFragment;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.DeviceStatusResponse;
import com.galteto.control.models.ProfileOption;
import com.galteto.control.models.UpdateHomeMapFragmentTitle;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.models.configuration.HolterConfig;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.models.configuration.elements.ConfigurationHealthElement;
import com.galteto.control.network.MuteResponse;
import com.galteto.control.network.ResponseDndStatus;
import com.galteto.control.responses.SimConfigResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.BluetoothHelper;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.FeaturesUtils;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.SilverLinkUtils;
import com.galteto.control.utils.Utils;
import com.galteto.control.views.adapters.ProfileOptionsAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import retrofit.client.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.OperatorUnsubscribeOn;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Relies on members inherited from BaseFragment: endpointService for network calls,
 * sharedPreferences, eventBus, networkStateManager, parentDeviceId, and the snackbar and toolbar
 * helpers. Every network reply is observed on the main thread, so the handlers below may touch
 * views and fields directly.
 */
public class ProfileOptionsFragment extends BaseFragment {

    private static final String TAG = "ProfileOptionsFragment";

    /**
     * Bundle keys shared by the three factories and read back in onCreate. The other argument keys
     * are written as string literals in both places, so a key renamed in one place must be renamed
     * in the other.
     */
    private static final String DEVICE_ID_KEY = "device_id_key";
    private static final String PROFILE_EDIT_FLAG = "profile_edit_flag";

    /**
     * Filled by the app component's inject call in onCreate, and null before that call.
     */
    @Inject
    public BluetoothHelper bluetoothHelper;
    /**
     * Supplies remote config values, the configuration request made in onResume, and the delayed
     * refresh after the activities screen.
     */
    @Inject
    public ConfigurationHelper configurationHelper;
    /**
     * Resolved on every generateSettings run. Its feature map holds string values such as "true"
     * or "default", and those values decide which rows appear.
     */
    DeviceType deviceType;

    /**
     * Feature map values are strings, so flags are compared with equals against this text rather
     * than parsed as booleans.
     */
    private static final String TRUE_VAL = "true";
    private static final String PEDOMETER = "pedometer";
    private static final String POWER_OFF = "powerOff";
    private static final String HOW_MANY_PROFILES = "howMenyProfiles";

    /**
     * Jump flags read from the arguments. Only the first true one in the if-chain of the SUCCESS
     * handler opens its screen.
     */
    private boolean showNotifs;
    private Boolean showApps;
    private boolean showZones;
    private boolean showVehicleData;
    private boolean showContacts;
    private boolean showAlarms;
    /**
     * Set only by the third factory. It opens the watch advanced settings screen when no earlier
     * jump flag is set.
     */
    private boolean goToProfileSettings;
    boolean fromToolbar;
    /**
     * When true, the first successful configuration opens the profile editor, and any jump screen
     * is pushed on top of it.
     */
    boolean profileEditFlag;
    /**
     * Adds the EXTEND row to the list in both branches of generateSettings.
     */
    boolean extend;
    /**
     * Read from preferences at creation, then changed by the holter on/off responses through
     * setHolterState.
     */
    private boolean isHolterOn;
    private boolean isPressureCalibrationAvailable;
    /**
     * Stays null until a HEALTH element with a calibration date arrives. While it is null,
     * showHolterDialog asks for calibration before offering holter mode.
     */
    private Long lastPressureCalibrationDate;
    /**
     * Set by getRemoteConfig when the remote "banned_pedometer" value contains this profile's
     * presentation group.
     */
    private boolean dont_show_health = false;

    private String deviceId;
    private String expDate;
    /**
     * Defaults to "TRIAL" when the arguments carry no payment group. It is passed on to the
     * profile editor.
     */
    private String paymentGroup;

    /**
     * Replaced by each of the three configuration event handlers. While it is null,
     * generateSettings returns an empty list and changeScreen serializes it as the JSON text
     * "null".
     */
    private Configuration configuration;

    private FragmentProfileOptionsBinding binding;
    private ProfileOptionsAdapter profileOptionsAdapter;
    /**
     * Taken from the "profile" JSON argument. If that is absent, it falls back to the stored
     * device info. It stays null when the fragment has no arguments at all.
     */
    BasicConfigurationInfo activeProfile;
    androidx.recyclerview.widget.RecyclerView settingsListRecycler;
    android.widget.ProgressBar progressBar;
    android.widget.TextView profileNameTextView;
    /**
     * Holds only the find-device, holter and SIM-config requests. These are dropped in
     * onDestroyView; the other requests run to completion on their own.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Stores start_app under the "apps" key. After the first successful configuration the fragment
     * therefore opens the parental applications screen.
     */
    public static ProfileOptionsFragment newInstance(String deviceId, boolean profileEditFlag, boolean start_app) {
        ProfileOptionsFragment fragment = new ProfileOptionsFragment();
        Bundle args = new Bundle();
        args.putString(DEVICE_ID_KEY, deviceId);
        args.putBoolean(PROFILE_EDIT_FLAG, profileEditFlag);
        args.putBoolean("apps", start_app);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for the notification, contacts and alarms jumps. fromToolbar is forwarded to the
     * notifications settings screen.
     */
    public static ProfileOptionsFragment newInstance(String deviceId, boolean profileEditFlag, boolean show_apps, boolean show_notifs,
                                                     boolean show_contacts, boolean show_alarms, boolean fromToolbar) {
        ProfileOptionsFragment fragment = new ProfileOptionsFragment();
        Bundle args = new Bundle();
        args.putString(DEVICE_ID_KEY, deviceId);
        args.putBoolean(PROFILE_EDIT_FLAG, profileEditFlag);
        args.putBoolean("apps", show_apps);
        args.putBoolean("notifs", show_notifs);
        args.putBoolean("contacts", show_contacts);
        args.putBoolean("alarms", show_alarms);
        args.putBoolean("from_toolbar", fromToolbar);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The profile is serialized with Gson here and parsed again in onCreate. expDate and extend
     * feed the licence rows, and process_from is stored under HOW_MANY_PROFILES.
     */
    public static ProfileOptionsFragment newInstance(String device_id, boolean show_zones, boolean show_vehicle_data,
                                                     boolean profileEditFlag, String expDate, int process_from, boolean extend,
                                                     BasicConfigurationInfo info, String paymentGroup, boolean goToProfileSettings) {
        ProfileOptionsFragment fragment = new ProfileOptionsFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString(DEVICE_ID_KEY, device_id);
        args.putBoolean(PROFILE_EDIT_FLAG, profileEditFlag);
        args.putBoolean("extend", extend);
        args.putBoolean("zones", show_zones);
        args.putBoolean("vehicle_data", show_vehicle_data);
        args.putString("profile", gson.toJson(info));
        args.putString("payment_group", paymentGroup);
        args.putBoolean("goToProfileSettings", goToProfileSettings);
        args.putString("expireDate", expDate);
        args.putInt(HOW_MANY_PROFILES, process_from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. All
     * state comes from the arguments Bundle instead.
     */
    public ProfileOptionsFragment() {}

    /**
     * Local mirrors of the device's DND, DND schedule and silence state. Server replies and the
     * toggles update them. generateSettings reads them back from preferences before choosing rows.
     */
    boolean dndState = false;
    boolean dndScheduleEnabled = false;
    boolean silenceState = false;

    /**
     * Each value names a row or an action that changeScreen handles. changeScreen is public, so
     * values that generateSettings never adds, such as BLOCK_DEVICE, QR_SCREEN or HOLTER_MODE, can
     * still be requested directly.
     */
    public enum ProfileScreen {
        DEVICE_PROFILE, VEHICLE_DATA, DEVICE_ZONES, PARENTAL_CONTACTS, PARENTAL_APPS,
        ADVANCED_SETTINGS, ADVANCED_SETTINGS_WATCH, ADVANCED_SIM_SETTINGS, WATCH_CONTACTS, HEALTH, WATCH_ALARMS,
        EXTEND, TURN_OFF, BLOCK_DEVICE, UNBLOCK_DEVICE, LIMITS, ACTIVITIES, DRUGS_REMINDER, DRUGS_REMINDER_EXTENDED,
        QR_SCREEN, DND, DND_DISABLE, LESSON, LESSON_DISABLE, REMOVE_DEVICE,
        REMOVE_BT, FEATURE_SOUND_PROFILING_ON, FEATURE_SOUND_PROFILING_OFF, LESSON_PLAN, DND_SCHEDULE,
        DEVICE_FIND, PC_DEVICE_FIND, WWW_PROTECTION, AUTO_STATS, DND_SCHEDULE_ENABLED, PIN_CHANGE,
        HIDE_PROFILE, HOLTER_MODE, HOLTER_MODE_ON, LAUNCHER, STEP_ALERTS
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the holter and remote-config code below uses the
        // injected helpers.
        App.getInstance().getAppComponent().inject(this);

        if (getArguments() != null) {
            deviceId = getArguments().getString(DEVICE_ID_KEY);
            profileEditFlag = getArguments().getBoolean(PROFILE_EDIT_FLAG, false);
            expDate = getArguments().getString("expireDate");
            extend = getArguments().getBoolean("extend", false);
            showApps = getArguments().getBoolean("apps", false);
            showNotifs = getArguments().getBoolean("notifs", false);
            fromToolbar = getArguments().getBoolean("from_toolbar", false);
            showZones = getArguments().getBoolean("zones", false);
            showVehicleData = getArguments().getBoolean("vehicle_data", false);
            showContacts = getArguments().getBoolean("contacts", false);
            showAlarms = getArguments().getBoolean("alarms", false);
            goToProfileSettings = getArguments().getBoolean("goToProfileSettings", false);
            // Arguments written by the first two factories carry no payment group, so they get the
            // "TRIAL" default.
            paymentGroup = getArguments().getString("payment_group", "TRIAL");
            if (getArguments().getString("profile", null) != null) {
                activeProfile = new Gson().fromJson(getArguments().getString("profile", null), BasicConfigurationInfo.class);
            }
            if (activeProfile == null) { // the factories without a profile: the device's, as the device list keeps it
                activeProfile = Utils.getBasicConfigurationInfo(deviceId, sharedPreferences);
            }
        }
        // Device state is fetched only for profiles that have a device id and are neither a
        // Bluetooth tag nor the parent app. The checks below would dereference that device id.
        if (activeProfile != null && activeProfile.getDeviceId() != null && !activeProfile.isBtTag() && !activeProfile.isParentApp()) {
            // Holter state and calibration are read only when the device type supports holter
            // mode. The calibration request is sent only when calibration is supported as well.
            if (FeaturesUtils.isFeatureAvailable(activeProfile.getDeviceType(), FeaturesUtils.FEATURE_HOLTER, requireContext())) {
                isHolterOn = Utils.isHolterOn(activeProfile.getDeviceId(), sharedPreferences);
                isPressureCalibrationAvailable = FeaturesUtils.isFeatureAvailable(activeProfile.getDeviceType(),
                        FeaturesUtils.FEATURE_HEALTH_BLOOD_PRESSURE_CALIBRATION, requireContext());
                if (isPressureCalibrationAvailable)
                    checkBloodPressureCalibrationState();
            }

            // Fetched early so that the "soundProfiling", "DND_STATE" and "DND_SCHEDULE_STATE"
            // preferences are likely to be filled before generateSettings reads them.
            checkSilenceState();
            checkDndMode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the returned root is
        // attached by the framework. The list stays hidden behind the progress bar until a
        // configuration arrives.
        binding = FragmentProfileOptionsBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setToolbar(binding.toolbar);
        showLoading();
        return rootView;
    }

    /**
     * Replaces the stored configuration without rebuilding the list or the title. The new data
     * shows at the next setupUI or changeScreen.
     */
    @Subscribe
    public void onEvent(UpdateConfiguration updateConfiguration) {
        configuration = updateConfiguration.getConfiguration();
    }

    @Subscribe
    public void onEvent(GetSingleConfigurationEvent getSingleConfigurationEvent) {

        // The status is a plain string. A status outside the listed cases throws
        // UnsupportedOperationException from the event handler.
        switch (getSingleConfigurationEvent.getStatus()) {
            case "SUCCESS":
                // The list is built only while no adapter exists. Later successes skip this block
                // and only refresh silence and DND. If setupUI ran without a context, the adapter
                // stays null and the next success tries again.
                if (profileOptionsAdapter == null) {
                    configuration = getSingleConfigurationEvent.getConfiguration();

                    // The profile editor is pushed first. A jump screen chosen below is added
                    // after it, so it sits on top and is the first one removed by back.
                    if (profileEditFlag) {
                        changeScreen(ProfileScreen.DEVICE_PROFILE);
                    }

                    // Priority order: apps, zones, notifications, contacts, alarms, vehicle data,
                    // then profile settings. Example: showZones and showAlarms both true opens
                    // only DEVICE_ZONES.
                    if (showApps) {
                        changeScreen(ProfileScreen.PARENTAL_APPS);
                    } else if (showZones) {
                        changeScreen(ProfileScreen.DEVICE_ZONES);
                    } else if (showNotifs) {
                        changeScreen(ProfileScreen.ADVANCED_SETTINGS);
                    } else if (showContacts) {
                        // A presentation group containing "WATCH", for example
                        // "SENIOR_PLUS_WATCH", opens the watch contact list. Any other group opens
                        // the parental contact list.
                        changeScreen(configuration.getProfile().getPresentationGroup().contains("WATCH") ? ProfileScreen.WATCH_CONTACTS : ProfileScreen.PARENTAL_CONTACTS);
                    } else if (showAlarms) {
                        changeScreen(ProfileScreen.WATCH_ALARMS);
                    } else if (showVehicleData) {
                        changeScreen(ProfileScreen.VEHICLE_DATA);
                    } else if (goToProfileSettings) {
                        changeScreen(ProfileScreen.ADVANCED_SETTINGS_WATCH);
                    }

                    // Runs before setupUI so the remote flag is set before the list is generated.
                    getRemoteConfig();
                    setupUI();
                }
                // Repeated on every success, including later reloads, so mute and DND rows follow
                // changes made on other devices. Bluetooth tags are skipped.
                if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getDeviceId() != null && !configuration.getProfile().isBtTag()) {
                    checkSilenceState();

                    // The reply goes to onDndStatusEvent. That handler updates only the DND flag
                    // and leaves the schedule flag alone, unlike onDndModeLoaded.
                    endpointService.getDndMode(configuration.getProfile().getDeviceId(), TimeZone.getDefault().getID())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(this::onDndStatusEvent, this::ignoreEventError);
                }
                disableLoading();

                break;
            // All these statuses share one path: a generic network error snackbar, then
            // onBackPressed, which also finishes the host activity.
            case "ERROR":
            case "DEVICE_NOT_REGISTERED":
            case "WRONG_AUTH":
            case "NO_CONFIGURATION":
            case "NO_LICENSE":
                showSnackBar(getString(R.string.error_unknow_network_error));
                onBackPressed();
                break;
            default:
                throw new UnsupportedOperationException("Wrong status: " + getSingleConfigurationEvent.getStatus());
        }
    }

    /**
     * Updates the stored configuration and the title text. The options list keeps its current
     * rows.
     */
    @Subscribe
    public void onEvent(UpdateConfigurationChange change) {
        Timber.d("Update configuration");
        configuration = change.getConfiguration();
        updateTitle();
    }

    /**
     * The silence flag from the reply is stored under "soundProfiling", which generateSettings
     * reads to choose between the ON and OFF rows. Errors are dropped. The request is not added to
     * subscriptions, and OperatorUnsubscribeOn moves the unsubscribe work onto the io scheduler.
     */
    private void checkSilenceState() {
        endpointService.getMuteWatch(activeProfile.getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new OperatorUnsubscribeOn<>(Schedulers.io()))
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MuteResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MuteResponse muteResponse) {
                        silenceState = muteResponse.isSilentModeEnabled();
                        sharedPreferences.edit().putBoolean("soundProfiling", silenceState).apply();
                    }
                });
    }

    /**
     * Called only from onCreate behind the device-id check. It uses the default time zone id, and
     * its result is handled by onDndModeLoaded.
     */
    private void checkDndMode() {
        endpointService.getDndMode(activeProfile.getDeviceId(), TimeZone.getDefault().getID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onDndModeLoaded, this::ignoreDndModeError);
    }

    /**
     * Asks the server only for the HEALTH configuration element of deviceId, to learn the last
     * blood-pressure calibration date. Failures are only logged.
     */
    private void checkBloodPressureCalibrationState() {
        if (isPressureCalibrationAvailable && deviceId != null) {
            ArrayList<String> elements = new ArrayList<>();
            elements.add(ConfigurationElement.ConfigurationElementKey.HEALTH.toString());

            endpointService.getConfigurationElements(elements, deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onBloodPressureElements, Timber::d);
        }
    }

    /**
     * The match is a substring test on the whole remote value. Example: value "SENIOR_PLUS_WATCH"
     * and group "WATCH" sets the flag, because "WATCH" occurs inside the value. A missing key or
     * any other exception leaves the flag false.
     */
    private void getRemoteConfig() {
        try {
            String activation = configurationHelper.getRemoteConfig().getString("banned_pedometer");
            if (activeProfile != null) {
                Timber.d("test remote s" + activation + " " + activeProfile.getPresentationGroup());
                if (activation.contains(activeProfile.getPresentationGroup())) {
                    Timber.d("activation text %s", activation);
                    dont_show_health = true;
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Negative-button handler for the remove-device dialog. It only closes the dialog.
     */
    private void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The first argument is forwarded unchanged to AdvancedSettingsFragment. changeScreen passes
     * the serialized configuration here, the same value it passes in its Bluetooth tag branch.
     */
    private void openSimConfigScreen(String deviceId, SimConfigResponse simConfigResponse) {

        Fragment fragment;
        // A SIM with APN status "UNCONFIGURED" gets the no-SIM screen for the device. Any other
        // status opens the advanced settings.
        if (simConfigResponse.getSimConfig().getSimConfigApnConfigurationStatus().equals("UNCONFIGURED")) {
            fragment = NoSimFragment.newInstance(configuration.getProfile().getDeviceId(), false);
        } else {
            fragment = AdvancedSettingsFragment.newInstance(deviceId, AdvancedSettingsFragment.ExitPath.CONFIGURATION_SCREEN, expDate);
        }
        // The fragment is added over the current one, not put in its place, and recorded on the
        // back stack so back returns here.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void logDndStatus(ResponseDndStatus s) {
        // Only logs success. The local DND state was already changed optimistically by
        // changeDndState.
        if (s.getStatus().equals("SUCCESS")) {
            Timber.d(" dnd set: success");
        }
    }

    /**
     * Stores both the DND and the schedule flags in fields and preferences. notifyDataSetChanged
     * only redraws the existing rows; which rows exist is decided again only when setupUI runs.
     */
    private void onDndModeLoaded(ResponseDndStatus response) {
        if (response.getStatus().equals("SUCCESS")) {
            Timber.d("DND: %s", new Gson().toJson(response));
            dndState = response.getDndModeEnabled();
            dndScheduleEnabled = response.getDndScheduleEnabled();
            sharedPreferences.edit().putBoolean("DND_STATE", dndState).apply();
            sharedPreferences.edit().putBoolean("DND_SCHEDULE_STATE", dndScheduleEnabled).apply();
            if (profileOptionsAdapter != null) {
                profileOptionsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The text currently in the edit box is sent as the block message. The dialog stays open
     * unless the request succeeds, because errors go to an empty handler.
     */
    private void sendBlockPhone(EditText editText, AlertDialog dialog, View view) {
        endpointService.phoneCommand(configuration.getProfile().getDeviceId(), parentDeviceId, "BLOCK_PHONE_ON", editText.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onBlockPhoneOn(dialog, response), throwable -> ignoreBlockError(throwable));
    }

    /**
     * Records the blocked state locally, closes the dialog, then leaves the screen through
     * onBackPressed, which finishes the host activity.
     */
    private void onBlockPhoneOn(AlertDialog dialog, Response response) {
        sharedPreferences.edit().putBoolean("BLOCK_PHONE_ON", true).apply();
        Timber.d("phoneCommand success");
        dialog.dismiss();
        onBackPressed();
    }

    /**
     * Mirror of onBlockPhoneOn for unblocking. The preference is set back to false before the
     * screen is closed.
     */
    private void onBlockPhoneOff(AlertDialog dialog, Response response) {
        sharedPreferences.edit().putBoolean("BLOCK_PHONE_ON", false).apply();
        Timber.d("phoneCommand success");
        dialog.dismiss();
        onBackPressed();
    }

    /**
     * Sends BLOCK_PHONE_OFF with an empty message. A failure leaves the dialog open with no
     * feedback.
     */
    public void sendUnblockPhone(AlertDialog dialog, View view) {
        endpointService.phoneCommand(configuration.getProfile().getDeviceId(), parentDeviceId, "BLOCK_PHONE_OFF", "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onBlockPhoneOff(dialog, response), throwable -> ignoreBlockPhoneError(throwable));
    }

    /**
     * Handles the reply to the command sent from the find dialog's turn-off button. Only a
     * non-success status is shown, as its raw text.
     */
    private void onFindDeviceStatus(DeviceStatusResponse statusResponse) {
        disableLoading();
        if (statusResponse != null && !"SUCCESS".equals(statusResponse.getStatus())) {
            showSnackBar(statusResponse.getStatus());
        }
    }

    private void onFindDeviceError(Throwable throwable) {
        disableLoading();
        Timber.d(throwable);
        showSnackBar(throwable.getMessage());
    }

    /**
     * Handles the reply to the first find command. Success opens the dialog that offers to stop
     * the alarm. A null reply or any other status asks the user to try again.
     */
    private void onFindDeviceResponse(DeviceStatusResponse statusResponse) {
        disableLoading();
        if (statusResponse != null && "SUCCESS".equals(statusResponse.getStatus())) {
            showFindDeviceDialog(activeProfile.getDeviceId());
        } else {
            showSnackBar(getString(R.string.try_again));
        }
    }

    private void onFindDeviceFailure(Throwable throwable) {
        disableLoading();
        Timber.d(throwable);
        showSnackBar(throwable.getMessage());
    }

    /**
     * Used for the reloads that follow each successful configuration. The schedule flag and its
     * preference are left unchanged.
     */
    private void onDndStatusEvent(ResponseDndStatus s) {
        if (s.getStatus().equals("SUCCESS")) {
            Timber.d("DND: %s", new Gson().toJson(s));
            dndState = s.getDndModeEnabled();
            sharedPreferences.edit().putBoolean("DND_STATE", dndState).apply();
            if (profileOptionsAdapter != null) {
                profileOptionsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the holter end time in epoch milliseconds, then rebuilds the list through
     * setHolterState.
     */
    private void onHolterDateSet(long time, StatusResponse statusResponse) {
        Utils.storeHolterState(deviceId, sharedPreferences, time);
        setHolterState(true);
        showSnackBar(getString(R.string.w_czone));
    }

    /**
     * Shows the exception message together with a service-not-responding hint. The holter state
     * stays unchanged.
     */
    private void onHolterDateError(Throwable throwable) {
        Timber.d(throwable);
        showSnackBarError(throwable.getMessage() + "\n" + getString(R.string.error_service_not_responding));
    }

    /**
     * Looks up the tapped row by position and hands its screen to changeScreen. A missing adapter
     * or a null item does nothing.
     */
    private void onOptionClick(AdapterView<?> parent, View view, int position, long id) {
        if (profileOptionsAdapter != null && profileOptionsAdapter.getItem(position) != null) {
            //noinspection ConstantConditions
            changeScreen(profileOptionsAdapter.getItem(position).getProfileScreen());
        }
    }

    /**
     * On success it clears this device from the Bluetooth helper's state and suggestions, flags
     * the device for the connection prompt, stores it as the last removed device, opens the home
     * activity and posts ReloadImages. Any other status is shown as raw text.
     */
    private void onBtRemoved(StatusResponse s) {
        if (s.getStatus().equals("SUCCESS")) {
            Timber.d(" removed bt success!");
            bluetoothHelper.removeFromState(activeProfile.getDeviceId());
            sharedPreferences.edit().putBoolean("SHOW_CONNECTION_BT" + activeProfile.getDeviceId(), true).apply();
            sharedPreferences.edit().putString("LAST_REMOVED_DEVICE", activeProfile.getDeviceId()).apply();
            bluetoothHelper.clearSuggestedDevices();
            Intent intent = new Intent(getContext(), HomeActivity.class);
            getContext().startActivity(intent);
            disableLoading();
            eventBus.post(new ReloadImages());
        } else {
            disableLoading();
            showSnackBar(s.getStatus());
        }
    }

    /**
     * A SIM with APN status "UNCONFIGURED" or "CONFIG_START" goes to the purchase screen with its
     * button shown. Otherwise the host activity is finished and the purchase screen opens in trial
     * and profile mode.
     */
    private void onBuyAdditionalSimConfig(SimConfigResponse simConfigResponse) {
        if (simConfigResponse.getSimConfig().getSimConfigApnConfigurationStatus().equals("UNCONFIGURED")
                || simConfigResponse.getSimConfig().getSimConfigApnConfigurationStatus().equals("CONFIG_START")) {
            //check sim config
            showBuySubscriptionActivityWithButton(true);
        } else {
            getActivity().finish();
            Intent intent;
            Gson gson = new Gson();
            intent = new Intent(getActivity(), BuySubscriptionActivity.class);
            intent.putExtra("configuration_key", gson.toJson(activeProfile));
            // Passes only the first ten characters of the licence's validTo string as the expiry
            // date.
            intent.putExtra("expireDate", activeProfile.getLicense().getValidTo().substring(0, 10));
            intent.putExtra("trial", true);
            intent.putExtra("profile", true);
            startActivity(intent);
            eventBus.post(AnalyticsEvent.addToCart());
        }
    }

    /**
     * The dialog arguments are unused. The spinner stays up until onBtRemoved or onRemoveError
     * hides it.
     */
    private void unregisterDevice(DialogInterface dialogInterface, int i) {
        showLoading();
        endpointService.unregisterDevice(activeProfile.getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onBtRemoved, this::onRemoveError);
    }

    private void onHolterOffResponse(StatusResponse statusResponse) {
        // Passing null to storeHolterState clears the stored end time, so holter mode reads as
        // off.
        Utils.storeHolterState(deviceId, sharedPreferences, null);
        setHolterState(false);
        showSnackBar(getString(R.string.wy_czone));
    }

    private void onHolterOffError(Throwable throwable) {
        Timber.d(throwable);
        showSnackBarError(throwable.getMessage() + "\n" + getString(R.string.error_service_not_responding));
    }

    /**
     * Checks connectivity before anything else. With a connection but no device id, nothing
     * happens and no message is shown.
     */
    private void launchFindDevice() {
        if (networkStateManager.isConnected()) {
            if (activeProfile != null && activeProfile.getDeviceId() != null) {
                showLoading();
                subscriptions.add(endpointService.deviceFindCommand(activeProfile.getDeviceId(), false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onFindDeviceResponse, this::onFindDeviceFailure));
            }
        } else {
            showSnackBar(getString(R.string.no_internet_connection));
        }
    }

    /**
     * Opens HealthActivity with the "qrInvite" flag and records an analytics event.
     */
    private void openQR() {
        Intent intent = new Intent(requireContext(), HealthActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("qrInvite", true);
        intent.putExtras(b);
        startActivity(intent);
        FirebaseAnalytics.send(getContext(), "multilogin_click_profile");
    }

    /**
     * Dismisses the find dialog first, then sends the find command with true. Its reply goes to
     * onFindDeviceStatus.
     */
    private void sendFindCommand(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        showLoading();
        subscriptions.add(endpointService.deviceFindCommand(activeProfile.getDeviceId(), true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onFindDeviceStatus, this::onFindDeviceError));
    }

    /**
     * Example: hours 8 gives an end time of now plus 8 hours in milliseconds, stored after
     * success. With hours 0 the end equals now, so showHolterDialogOff finds no future end time
     * and shows nothing.
     */
    private void setHolterDateTo(int hours) {
        if (deviceId != null) {
            long timeToEnd = new DateTime().plusHours(hours).getMillis();
            ConfigurationHealthElement configurationHealthElement = new ConfigurationHealthElement(ConfigurationElement.ConfigurationElementKey.HEALTH,
                    new HolterConfig(timeToEnd));
            HashMap<String, ConfigurationElement> elements = new HashMap<>();
            // Both holter paths send a single HEALTH element under this map key. Only its
            // HolterConfig end time differs.
            elements.put("configurationHealthElement", configurationHealthElement);

            subscriptions.add(endpointService.setConfigurationElements(elements, deviceId, parentDeviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(s -> onHolterDateSet(timeToEnd, s), this::onHolterDateError));
        }
    }

    private void turnOffHolterClick(DialogInterface dialog, int i) {
        turnOffHolterMode();
    }

    private void setHolterFromSeekbar(DialogHolterOnBinding binding, DialogInterface dialog, int i) {
        // The seekbar progress is read directly as a number of hours.
        int hours = binding.seekbarHolter.getProgress();
        setHolterDateTo(hours);
    }

    private void turnOffHolterMode() {
        // A HolterConfig with a null end time ends holter mode. Nothing is sent when deviceId is
        // null.
        if (deviceId != null) {
            ConfigurationHealthElement configurationHealthElement = new ConfigurationHealthElement(ConfigurationElement.ConfigurationElementKey.HEALTH,
                    new HolterConfig(null));
            HashMap<String, ConfigurationElement> elements = new HashMap<>();
            elements.put("configurationHealthElement", configurationHealthElement);

            subscriptions.add(endpointService.setConfigurationElements(elements, deviceId, parentDeviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onHolterOffResponse, this::onHolterOffError));
        }
    }

    /**
     * Rebuilds the whole list and its adapter after the holter state changes.
     */
    private void setHolterState(boolean state) {
        isHolterOn = state;
        setupUI();
    }


    /**
     * Optimistic toggle. The new state is written to the field and preference, and the list is
     * rebuilt before the server replies. Example: dndState true flips to false, so the next build
     * shows LESSON_DISABLE or DND_DISABLE. A failed request is dropped, and the local state keeps
     * the new value.
     */
    private void changeDndState(boolean currentState) {
        currentState = !currentState;
        dndState = currentState;
        sharedPreferences.edit().putBoolean("DND_STATE", dndState).apply();
        setupUI();
        endpointService.setDndMode(configuration.getProfile().getDeviceId(), currentState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::logDndStatus, this::ignoreDndError);
    }

    /**
     * Same optimistic pattern for silence. The flipped value is stored under "soundProfiling", so
     * the rebuilt list switches between the ON and OFF rows at once.
     */
    private void changeSilenceState(boolean currentState) {
        silenceState = !currentState;
        sharedPreferences.edit().putBoolean("soundProfiling", silenceState).apply();
        setupUI();
        endpointService.muteWatch(activeProfile.getDeviceId(), silenceState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("Mute set complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("cannot set watch muted");
                    }

                    @Override
                    public void onNext(Response muteResponse) {
                        Timber.d("Mute set with status: %s", muteResponse.getStatus());
                    }
                });
    }

    /**
     * Only HEALTH elements are read. If several HEALTH elements carry a date, the last one wins. A
     * failed cast or a null inside the response is caught and logged, leaving the date unchanged.
     */
    private void onBloodPressureElements(ConfigurationElementsResponse elementsResponse) {
        try {
            if (elementsResponse.getElements() != null && !elementsResponse.getElements().getList().isEmpty()) {
                for (ConfigurationElement element : elementsResponse.getElements().getList()) {
                    Timber.d(element.getKey().toString());
                    switch (element.getKey()) {
                        case HEALTH:
                            ConfigurationHealthElement healthElement = (ConfigurationHealthElement) element;
                            if (healthElement.getHealthBloodPressureCalibrationDate() != null)
                                lastPressureCalibrationDate = healthElement.getHealthBloodPressureCalibrationDate().getVal();
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    /**
     * Without a context, for example once the fragment is detached, nothing is built and the
     * adapter stays as it was. Otherwise a new adapter replaces the old one each time.
     */
    private void setupUI() {
        if (getContext() != null) {
            binding.listRecycler.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.listRecycler.setLayoutManager(layoutManager);
            ArrayList<ProfileOption> profileOptions = generateSettings();
            profileOptionsAdapter = new ProfileOptionsAdapter(profileOptions, getContext(),
                    this::onOptionClick);
            binding.listRecycler.setAdapter(profileOptionsAdapter);
            updateTitle();
        }
    }

    private void onDialogOkClick(DialogInterface dialog, int which) {
        unregisterDevice(dialog, which);
    }

    /**
     * Confirmation before removing a Bluetooth device. OK goes through onDialogOkClick to
     * unregisterDevice.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Add the buttons
        builder.setMessage(R.string.are_you_sure_that_you_want_to_remove_device);
        builder.setPositiveButton(android.R.string.ok, this::onDialogOkClick);
        builder.setNegativeButton(android.R.string.cancel, this::dismissDialog);
        // Create the AlertDialog
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Both preference keys are per device, made by appending deviceId. The stats screen opens only
     * when a fuel type is stored and the stored consumption is non-zero. Otherwise the user is
     * asked to complete the vehicle data.
     */
    private void showAutoStatsActivity() {
        String fuelType = sharedPreferences.getString("fuel_type_key" + deviceId, null);
        float fuelConsumption = sharedPreferences.getFloat("fuel_consumption_key" + deviceId, 0);
        if (fuelType != null && fuelConsumption != 0) {
            Intent intent = new Intent(getActivity(), AutoStatsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", activeProfile.getDeviceId());
            bundle.putString("PROFILE_NAME", activeProfile.getName());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            showSnackBar(getString(R.string.complete_auto_data));
        }
    }

    /**
     * Looks up the SIM configuration first. onBuyAdditionalSimConfig then picks the purchase flow,
     * and errors are dropped.
     */
    private void showBuyActivity() {
        if (getActivity() != null) {
            endpointService.getSimConfig(activeProfile.getDeviceId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onBuyAdditionalSimConfig, this::ignoreBuyError);

        }
    }

    /**
     * isBlock is a boxed Boolean and is unboxed in the test below.
     */
    private void showDialog(Boolean isBlock) {
        Context context = getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Alert);
            if (isBlock) {
                View view = LayoutInflater.from(context).inflate(R.layout.block_by_parent, null);
                EditText editText = view.findViewById(R.id.edit);
                AppCompatSpinner spinner = view.findViewById(R.id.spinner);
                // Choosing a preset in the spinner copies its text into the editable message
                // field, which the user can still change.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        editText.setText(spinner.getAdapter().getItem(position).toString());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                builder.setView(view);
                // The buttons get null listeners and are wired after show(). The positive button
                // then runs sendBlockPhone without closing the dialog, so the dialog closes only
                // on success.
                builder.setPositiveButton(R.string.block, null);
                builder.setNegativeButton(R.string.cancel, null);
                AlertDialog dialog = builder.show();
                View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> dialog.dismiss());
                positiveButton.setOnClickListener(v -> sendBlockPhone(editText, dialog, v));
                dialog.setOnShowListener(this::ignoreDialogShow);
            } else {
                // The unblock dialog has only a positive button, wired after show() so it stays
                // open until the request succeeds.
                View view = LayoutInflater.from(context).inflate(R.layout.unblock_by_parent, null);
                builder.setView(view);
                builder.setPositiveButton(R.string.unblock, null);
                AlertDialog dialog = builder.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> sendUnblockPhone(dialog, v));
            }
        }
    }

    /**
     * Passes the device id and the serialized profile to the extended medicine reminder activity.
     */
    private void showDrugsReminderActivity() {
        Intent intent = new Intent(requireContext(), DrugsActivitySL.class);
        intent.putExtra("deviceId", activeProfile.getDeviceId());
        intent.putExtra("activeProfile", new Gson().toJson(activeProfile));
        startActivity(intent);
    }

    /**
     * The dialog cannot be cancelled by touching outside it. Turn-off sends the stop command, and
     * cancel does nothing apart from closing the dialog.
     */
    private void showFindDeviceDialog(String deviceId) {
        if (deviceId != null) {
            InfoDialogLayoutMultilineBinding binding = InfoDialogLayoutMultilineBinding.inflate(getLayoutInflater());
            binding.image.setBackgroundResource(R.drawable.ic_baseline_location_searching_24);
            binding.infoDialogTitle.setText(getString(R.string.find_device_alarm_sent));
            String desc = getString(R.string.find_device_desc);
            binding.messageLine1.setText(desc);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
            builder.setCancelable(false);
            builder.setView(binding.getRoot());
            builder.setPositiveButton(R.string.turnOff, (dialog, which) -> {
                sendFindCommand(dialog, which);

            });

            builder.setNegativeButton(android.R.string.cancel, this::ignoreFindDialogClick);
            builder.create().show();
        }
    }

    /**
     * Passes the device id, type and name to the health activity as separate extras.
     */
    private void showHealthActivity() {
        Intent intent = new Intent(requireActivity(), HealthyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("device_id", activeProfile.getDeviceId());
        bundle.putString("device_type", activeProfile.getDeviceType());
        bundle.putString("device_name", activeProfile.getName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Decision order: a calibration time stored locally within the last minute shows the due
     * dialog; otherwise no server calibration date leads to calibration; otherwise the holter
     * dialog. Example: no stored value gives epoch zero plus one minute, which is not after now,
     * so that first branch is skipped.
     */
    private void showHolterDialog() {
        if (isPressureCalibrationAvailable) {
            DateTime lastCalibrationDateStored = new DateTime(sharedPreferences.getLong("last_calibration_date_stored", 0));
            if (lastCalibrationDateStored.plusMinutes(1).isAfterNow()) {
                showCalibrationIsDueDialog();
            } else if (lastPressureCalibrationDate == null) {
                showCalibrationDialog(deviceId);
            } else {
                showHolterDialogOn();
            }
        } else {
            showHolterDialogOn();
        }
    }

    private void showHolterDialogOff() {
        // A dialog appears only while the stored end time is still in the future. The remaining
        // milliseconds are shown as days.
        long endTime = Utils.getActiveHolterTime(deviceId, sharedPreferences);
        if (endTime > System.currentTimeMillis()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
            DialogHolterOffBinding binding = DialogHolterOffBinding.inflate(getLayoutInflater());
            builder.setView(binding.getRoot());
            String dateTime = DateTimeHelper.convertMillisToDays(endTime - System.currentTimeMillis(), false);
            binding.messageLine2.setText(dateTime);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.setNegativeButton(R.string.turnOff, this::turnOffHolterClick);
            builder.create().show();
        }
    }

    /**
     * Dialog for holter
     */
    private void showHolterDialogOn() {
        // The label starts at "1h" before the user moves the seekbar. After that it mirrors the
        // progress, which the turn-on button sends as hours.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        DialogHolterOnBinding dialogBinding = DialogHolterOnBinding.inflate(getLayoutInflater());
        builder.setView(dialogBinding.getRoot());
        dialogBinding.autoMeasureHours.setText("1h");
        dialogBinding.seekbarHolter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String dateTime = dialogBinding.seekbarHolter.getProgress() + "h";
                dialogBinding.autoMeasureHours.setText(dateTime);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        builder.setPositiveButton(R.string.turnOn, (dialog, which) -> setHolterFromSeekbar(dialogBinding, dialog, which));
        builder.setNegativeButton(android.R.string.cancel, this::ignoreHolterDialogClick);
        builder.create().show();
    }

    /**
     * Opens launcher settings for this device only, identified by its device id.
     */
    private void showLauncherSettingsActivity() {
        Intent intent = new Intent(requireContext(), LauncherSettingsActivity.class);
        intent.putExtra("deviceId", activeProfile.getDeviceId());
        startActivity(intent);
    }

    /**
     * Pairs with disableLoading. The list and the progress bar are never both visible.
     */
    private void showLoading() {
        binding.listRecycler.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void showPinActivity() {
        // The "hide" extra is set to false for PIN changes started from this screen.
        Intent intent = new Intent(requireContext(), LockPin.class);
        intent.putExtra("hide", false);
        startActivity(intent);
    }

    private ArrayList<ProfileOption> generateSettings() {
        ArrayList<ProfileOption> profileOptions = new ArrayList<>();

        // With no configuration, profile or presentation group, an empty list is returned and no
        // hide row is added.
        if (configuration == null || configuration.getProfile() == null ||
                configuration.getProfile().getPresentationGroup() == null) {
            return profileOptions;
        }

        deviceType = Utils.getDeviceType(configuration, sharedPreferences);
        if (deviceType != null) {
            // A parent-device profile gets only the hide row and none of the feature rows.
            if (deviceType.getName().equals("DEVICE_PARENT")) {
                profileOptions.add(new ProfileOption(ProfileScreen.HIDE_PROFILE));
                return profileOptions;
            }
            profileOptions.add(new ProfileOption(ProfileScreen.DEVICE_PROFILE));
            // A feature adds its row only when its key is present and its value is exactly "true".
            // A missing key or a value such as "false" adds nothing.
            if (deviceType.getFeatures().containsKey("vehicleData") && deviceType.getFeatures().get("vehicleData").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.VEHICLE_DATA));
                profileOptions.add(new ProfileOption(ProfileScreen.AUTO_STATS));
            }

            if (deviceType.getFeatures().containsKey("activities") && deviceType.getFeatures().get("activities").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.ACTIVITIES));
            }
            if (deviceType.getFeatures().containsKey("gps") && deviceType.getFeatures().get("gps").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.DEVICE_ZONES));
            }
            if (deviceType.getFeatures().containsKey("soundProfiling") && deviceType.getFeatures().get("soundProfiling").equals("true")) {
                // A missing preference counts as silenced, so the ON row is shown until a mute
                // reply says otherwise.
                silenceState = sharedPreferences.getBoolean("soundProfiling", true);
                if (silenceState) {
                    profileOptions.add(new ProfileOption(ProfileScreen.FEATURE_SOUND_PROFILING_ON));
                } else {
                    profileOptions.add(new ProfileOption(ProfileScreen.FEATURE_SOUND_PROFILING_OFF));
                }
            }
            // Exactly one DND row is added. An enabled schedule wins, then DND on, then DND off.
            // The lesson variants replace the plain DND rows when lesson mode is supported. A
            // missing DND_STATE preference counts as on.
            if (deviceType.getFeatures().containsKey("dndProfiling") && deviceType.getFeatures().get("dndProfiling").equals("true")) {
                dndState = sharedPreferences.getBoolean("DND_STATE", true);
                dndScheduleEnabled = sharedPreferences.getBoolean("DND_SCHEDULE_STATE", false);
                if (dndScheduleEnabled) {
                    profileOptions.add(new ProfileOption(ProfileScreen.DND_SCHEDULE_ENABLED));
                } else if (dndState) {
                    if (deviceType.getFeatures().containsKey("lessonModeSupported") && deviceType.getFeatures().get("lessonModeSupported").equals("true")) {
                        profileOptions.add(new ProfileOption(ProfileScreen.LESSON));
                    } else {
                        profileOptions.add(new ProfileOption(ProfileScreen.DND));
                    }
                } else {
                    if (deviceType.getFeatures().containsKey("lessonModeSupported") && deviceType.getFeatures().get("lessonModeSupported").equals("true")) {
                        profileOptions.add(new ProfileOption(ProfileScreen.LESSON_DISABLE));
                    } else {
                        profileOptions.add(new ProfileOption(ProfileScreen.DND_DISABLE));
                    }
                }
            }
            // This feature is enabled by the value "default", not "true".
            if (deviceType.getFeatures().containsKey("dndScheduleMode") && deviceType.getFeatures().get("dndScheduleMode").equals("default")) {
                profileOptions.add(new ProfileOption(ProfileScreen.DND_SCHEDULE));
            }
            if (deviceType.getFeatures().containsKey(FeaturesUtils.FEATURE_HEALTH_PEDOMETER) &&
                    deviceType.getFeatures().get(FeaturesUtils.FEATURE_HEALTH_PEDOMETER).equals(TRUE_VAL)) {
                profileOptions.add(new ProfileOption(ProfileScreen.STEP_ALERTS));
            }
            if (deviceType.getFeatures().containsKey("videoCall") && deviceType.getFeatures().get("videoCall").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.LESSON_PLAN));
            }
            if (deviceType.getFeatures().containsKey("medicineRemainder") && deviceType.getFeatures().get("medicineRemainder").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.DRUGS_REMINDER));
            }
            if (deviceType.getFeatures().containsKey("medicineRemainderExtended") && deviceType.getFeatures().get("medicineRemainderExtended").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.DRUGS_REMINDER_EXTENDED));
            }
            if (deviceType.getFeatures().containsKey("launcher") && deviceType.getFeatures().get("launcher").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.LAUNCHER));
            }
            if (deviceType.getFeatures().containsKey(PEDOMETER) && deviceType.getFeatures().get(PEDOMETER).equals(TRUE_VAL)) {
                profileOptions.add(new ProfileOption(ProfileScreen.HEALTH));
            }
            if (deviceType.getFeatures().containsKey("deviceFind") && deviceType.getFeatures().get("deviceFind").equals(TRUE_VAL)) {
                profileOptions.add(new ProfileOption(ProfileScreen.DEVICE_FIND));
            }
            if (deviceType.getFeatures().containsKey("pcDeviceFind") && deviceType.getFeatures().get("pcDeviceFind").equals(TRUE_VAL)) {
                profileOptions.add(new ProfileOption(ProfileScreen.PC_DEVICE_FIND));
            }
            if (deviceType.getFeatures().containsKey("pcApps") && deviceType.getFeatures().get("pcApps").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.PARENTAL_APPS));
            }
            if (deviceType.getFeatures().containsKey("wwwBlocking") && deviceType.getFeatures().get("wwwBlocking").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.WWW_PROTECTION));
            }
            if (deviceType.getFeatures().containsKey("limitsPc") && deviceType.getFeatures().get("limitsPc").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.LIMITS));
            }
            if (deviceType.getFeatures().containsKey("phoneBook") && deviceType.getFeatures().get("phoneBook").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.WATCH_CONTACTS));
            }
            if (deviceType.getFeatures().containsKey("remainder") && deviceType.getFeatures().get("remainder").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.WATCH_ALARMS));
            }
            if (deviceType.getFeatures().containsKey("settingsView") && deviceType.getFeatures().get("settingsView").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.ADVANCED_SETTINGS_WATCH));
            }
            if (deviceType.getFeatures().containsKey("simConfigEnabled") && deviceType.getFeatures().get("simConfigEnabled").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.ADVANCED_SIM_SETTINGS));
            }
            if (deviceType.getFeatures().containsKey("pinLock") && deviceType.getFeatures().get("pinLock").equals("true")) {
                profileOptions.add(new ProfileOption(ProfileScreen.PIN_CHANGE));
            }
            if (extend) {
                profileOptions.add(new ProfileOption(ProfileScreen.EXTEND));
            }
            if (deviceType != null) {
                if (deviceType.getFeatures().containsKey("removeBt") && deviceType.getFeatures().get("removeBt").equals("true")) {
                    profileOptions.add(new ProfileOption(ProfileScreen.REMOVE_BT));
                }
                if (deviceType.getFeatures().containsKey("removeDevice") && deviceType.getFeatures().get("removeDevice").equals("true")) {
                    profileOptions.add(new ProfileOption(ProfileScreen.REMOVE_DEVICE));
                }
                if (deviceType.getFeatures().containsKey("powerOff") && deviceType.getFeatures().get("powerOff").equals(TRUE_VAL)) {
                    profileOptions.add(new ProfileOption(ProfileScreen.TURN_OFF));
                }
            }

            // ADVANCED_SETTINGS is added for every device type that has a feature map, after the
            // feature rows.
            profileOptions.add(new ProfileOption(ProfileScreen.ADVANCED_SETTINGS));
        } else {
            Timber.d("feature menu added manually");
            if (!configuration.getProfile().getDeviceType().equals("L50_WATCH")) {
                profileOptions.add(new ProfileOption(ProfileScreen.DEVICE_ZONES));
            }
            if (!configuration.getProfile().isChildApp()) {
                profileOptions.add(new ProfileOption(ProfileScreen.ACTIVITIES));
                profileOptions.add(new ProfileOption(ProfileScreen.ADVANCED_SETTINGS_WATCH));
                // Pet, pendant, their CS variants and AUTO_GPS get no contacts or alarms rows.
                // Only the senior plus watch groups also get the medicine reminder.
                if (!configuration.getProfile().getPresentationGroup().equals("PET") &&
                        !configuration.getProfile().getPresentationGroup().equals("PENDANT") &&
                        !configuration.getProfile().getPresentationGroup().equals("CS_PET") &&
                        !configuration.getProfile().getPresentationGroup().equals("CS_PENDANT")
                        && !"AUTO_GPS".equals(configuration.getProfile().getPresentationGroup())) {
                    if (configuration.getProfile().getPresentationGroup().equals("SENIOR_PLUS_WATCH") || configuration.getProfile().getPresentationGroup().equals("CS_SENIOR_PLUS_WATCH"))
                        profileOptions.add(new ProfileOption(ProfileScreen.DRUGS_REMINDER));
                    profileOptions.add(new ProfileOption(ProfileScreen.WATCH_CONTACTS));
                    profileOptions.add(new ProfileOption(ProfileScreen.WATCH_ALARMS));

                }
                profileOptions.add(new ProfileOption(ProfileScreen.ADVANCED_SIM_SETTINGS));
                if (!"AUTO_GPS".equals(configuration.getProfile().getPresentationGroup())) {
                    profileOptions.add(new ProfileOption(ProfileScreen.TURN_OFF));
                }
            } else {
                // Child-app profiles outside the pet and pendant groups get the parental app,
                // settings, limits and web protection rows.
                if (!configuration.getProfile().getPresentationGroup().equals("PET") &&
                        !configuration.getProfile().getPresentationGroup().equals("PENDANT") &&
                        !configuration.getProfile().getPresentationGroup().equals("CS_PET") &&
                        !configuration.getProfile().getPresentationGroup().equals("CS_PENDANT")) {
                    profileOptions.add(new ProfileOption(ProfileScreen.PARENTAL_APPS));
                    profileOptions.add(new ProfileOption(ProfileScreen.ADVANCED_SETTINGS));
                    profileOptions.add(new ProfileOption(ProfileScreen.LIMITS));
                    profileOptions.add(new ProfileOption(ProfileScreen.WWW_PROTECTION));
                }
            }
            if (extend) {
                profileOptions.add(new ProfileOption(ProfileScreen.EXTEND));
            }
        }
        // Worked example: features gps and dndProfiling "true", lessonModeSupported "true", no
        // preferences stored, extend false. The list is then DEVICE_PROFILE, DEVICE_ZONES, LESSON,
        // ADVANCED_SETTINGS, HIDE_PROFILE.
        profileOptions.add(new ProfileOption(ProfileScreen.HIDE_PROFILE));
        return profileOptions;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks the configuration helper again for deviceId's configuration, passing 13
        // unchanged.
        configurationHelper.getConfiguration(deviceId, 13);
    }

    public void changeScreen(ProfileScreen profileScreen) {
        // The registration code from the stored profile is copied into the configuration before it
        // is serialized, so sub-screens receive it in the JSON.
        if (configuration != null && configuration.getProfile() != null && activeProfile != null &&
                activeProfile.getRegistrationCode() != null) {
            configuration.getProfile().setRegistrationCode(activeProfile.getRegistrationCode());
        }
        String config = new Gson().toJson(configuration);
        Fragment fragment = null;
        Timber.d("SCREEN: " + profileScreen);
        switch (profileScreen) {
            case DEVICE_PROFILE:
                fragment = ProfileSettingsNewFragment.newInstance(config, ProfileSettingsNewFragment.ExitPath.CONFIGURATION_SCREEN, expDate, paymentGroup);
                break;
            case DEVICE_ZONES:
                // SENIOR_APP profiles without a premium licence get a premium-feature dialog
                // instead of the zones list. fragment stays null, so nothing is pushed.
                if ("SENIOR_APP".equals(activeProfile.getPresentationGroup())) {
                    if (SilverLinkUtils.isPremiumLicense(activeProfile.getLicense())) {
                        fragment = ProfileLocationsListFragment.newInstance(config, false);
                    } else {
                        showPremiumFeatureDialog(activeProfile, getString(R.string.feat_zones_sl_desc));
                    }
                } else {
                    fragment = ProfileLocationsListFragment.newInstance(config, false);
                }
                break;
            case VEHICLE_DATA:
                if (configuration != null && configuration.getProfile() != null) {
                    fragment = VehicleDataFragment.newInstance(configuration.getProfile().getDeviceId(), configuration.getProfile().getName());
                }
                break;
            case AUTO_STATS:
                showAutoStatsActivity();
                break;
            case PARENTAL_APPS:
                fragment = ParentalApplicationsListFragment.newInstance(config, showApps);
                break;
            case PARENTAL_CONTACTS:
                fragment = ParentalContactsListFragment.newInstance(config);
                break;
            case ACTIVITIES:
                // Opens the activities screen in its own activity, then asks for a delayed
                // configuration reload for this device.
                if (getActivity() != null && activeProfile != null) {
                    Intent intent = new Intent(getActivity(), ProfileActionActivity.class);
                    intent.putExtra("basic_configuration_key", new Gson().toJson(activeProfile));
                    intent.putExtra("action_type_key", ProfileActionActivity.ActionType.ACTIVITIES);
                    if (configuration != null) {
                        intent.putExtra("configurations", new Gson().toJson(configuration));
                    }
                    startActivity(intent);
                    configurationHelper.getConfigurationDelay(activeProfile.getDeviceId());
                }
                break;
            case HEALTH:
                showHealthActivity();
                break;
            // The enabled and disabled rows make the same call. changeDndState flips the current
            // field value, so the row only decides which label was shown.
            case LESSON:
            case DND:
                changeDndState(dndState);
                break;
            case LESSON_DISABLE:
            case DND_DISABLE:
                changeDndState(dndState);
                break;
            case FEATURE_SOUND_PROFILING_ON:
                changeSilenceState(silenceState);
                break;
            case FEATURE_SOUND_PROFILING_OFF:
                changeSilenceState(silenceState);
                break;
            case ADVANCED_SETTINGS:
                fragment = ProfileNotificationsSettingsFragment.newInstance(config, showNotifs, fromToolbar);
                break;
            case ADVANCED_SETTINGS_WATCH:
                fragment = ProfileAdvancedSettingsFragment.newInstance(config, showNotifs);
                break;
            case ADVANCED_SIM_SETTINGS:
                if (configuration != null) {
                    // For a Bluetooth tag the transaction is committed here. ADVANCED_SIM_SETTINGS
                    // is in the skip list below, so the same fragment is not added a second time.
                    // Other devices wait for the SIM config reply.
                    if (configuration.getProfile().isBtTag()) {
                        fragment = AdvancedSettingsFragment.newInstance(config, AdvancedSettingsFragment.ExitPath.CONFIGURATION_SCREEN, expDate);
                        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                        transaction.add(R.id.container, fragment, null);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        subscriptions.add(endpointService.getSimConfig(configuration.getProfile().getDeviceId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(simConfigResponse -> openSimConfigScreen(config, simConfigResponse), this::ignoreChangeScreenError));
                    }
                }
                break;
            case HIDE_PROFILE:
                // Posted as a sticky event, so a subscriber that registers later still receives
                // it. The screen is then left.
                eventBus.postSticky(new HideProfileEvent(activeProfile));
                onBackPressed();
                break;
            case PIN_CHANGE:
                showPinActivity();
                break;
            case BLOCK_DEVICE:
                showDialog(true);
                break;
            case UNBLOCK_DEVICE:
                showDialog(false);
                break;
            case STEP_ALERTS:
                fragment = StepsAlertFragment.newInstance(config);
                break;
            case DRUGS_REMINDER:
                fragment = DrugsListFragment.newInstance(config, DrugsListFragment.ExitPath.CONFIGURATION_SCREEN);
                break;
            case DRUGS_REMINDER_EXTENDED:
                showDrugsReminderActivity();
                break;
            case LAUNCHER:
                showLauncherSettingsActivity();
                break;
            case WATCH_ALARMS:
                fragment = WatchAlarmListFragment.newInstance(config);
                break;
            case WATCH_CONTACTS:
                fragment = WatchContactListFragment.newInstance(config);
                break;
            case LIMITS:
                fragment = PhoneUsageLimitFragment.newInstance(config, true, true);
                break;
            case DND_SCHEDULE:
                fragment = ProfileDndScheduleFragment.newInstance(config);
                break;
            case DND_SCHEDULE_ENABLED:
                fragment = ProfileDndScheduleFragment.newInstance(config);
                break;
            case WWW_PROTECTION:
                fragment = WWWProtectionFragment.newInstance(config);
                break;
            case REMOVE_DEVICE:
                // Device removal is handed to a new PermissionFragment, which is given no
                // configuration.
                fragment = new PermissionFragment();
                break;
            case TURN_OFF:
                fragment = TurnOffFragment.newInstance(config);
                break;
            case REMOVE_BT:
                showAlertDialog();
                break;
            case EXTEND:
                showBuyActivity();
                break;
            case DEVICE_FIND:
                launchFindDevice();
                break;
            case PC_DEVICE_FIND:
                launchFindDevice();
                break;
            case LESSON_PLAN:
                fragment = ProfileLessonPlanFragment.newInstance(config);
                break;
            case QR_SCREEN:
                openQR();
                break;
            case HOLTER_MODE:
                showHolterDialog();
                break;
            case HOLTER_MODE_ON:
                showHolterDialogOff();
                break;
        }

        // Actions that open an activity or dialog, or send a command, leave fragment null and end
        // here.
        if (fragment == null) {
            return;
        }
        // Screens in this list never push a fragment from here, even when one was created, because
        // they were handled inline above.
        if (!(profileScreen.equals(ProfileScreen.QR_SCREEN) || profileScreen.equals(ProfileScreen.ACTIVITIES) ||
                profileScreen.equals(ProfileScreen.ADVANCED_SIM_SETTINGS) || profileScreen.equals(ProfileScreen.BLOCK_DEVICE)
                || profileScreen.equals(ProfileScreen.UNBLOCK_DEVICE) || profileScreen.equals(ProfileScreen.DND)
                || profileScreen.equals(ProfileScreen.DND_DISABLE) || profileScreen.equals(ProfileScreen.LESSON)
                || profileScreen.equals(ProfileScreen.LESSON_DISABLE) || profileScreen.equals(ProfileScreen.FEATURE_SOUND_PROFILING_OFF)
                || profileScreen.equals(ProfileScreen.DEVICE_FIND) || profileScreen.equals(ProfileScreen.PC_DEVICE_FIND)
                || profileScreen.equals(ProfileScreen.FEATURE_SOUND_PROFILING_ON) || profileScreen.equals(ProfileScreen.AUTO_STATS)
                || profileScreen.equals(ProfileScreen.PIN_CHANGE) || profileScreen.equals(ProfileScreen.REMOVE_BT)
                || profileScreen.equals(ProfileScreen.HIDE_PROFILE) || profileScreen.equals(ProfileScreen.HOLTER_MODE)
                || profileScreen.equals(ProfileScreen.HOLTER_MODE_ON) || profileScreen.equals(ProfileScreen.DRUGS_REMINDER_EXTENDED)
                || profileScreen.equals(ProfileScreen.LAUNCHER))) {

            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * The sticky post lets a map screen that subscribes later pick up the latest profile name.
     */
    private void updateTitle() {
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getName() != null) {
            if (binding.profileNameTextView != null) {
                binding.profileNameTextView.setText(configuration.getProfile().getName());
                eventBus.postSticky(new UpdateHomeMapFragmentTitle(configuration));
            }
        }
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    /**
     * popBackStack runs asynchronously, so the count does not shrink inside the loop and one pop
     * is queued per entry. If this activity is its task's root, home is started before the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getActivity() != null) {
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                for (int i = 0; i < getActivity().getSupportFragmentManager().getBackStackEntryCount(); ++i) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
            if (getActivity().isTaskRoot()) {
                startActivity(new Intent(getActivity(), HomeActivity.class));
            }
            getActivity().finish();
        }
    }

    /**
     * Empty error handlers: these failures are dropped without logging or a message to the user.
     */
    private void ignoreBlockError(Throwable throwable) {

    }

    private void ignoreBlockPhoneError(Throwable throwable) {

    }

    private void ignoreBuyError(Throwable throwable) {

    }

    private void ignoreChangeScreenError(Throwable throwable) {

    }

    private void ignoreDialogShow(DialogInterface dialog) {
    }

    private void ignoreDndError(Throwable throwable) {
    }

    private void ignoreDndModeError(Throwable throwable) {
    }

    private void ignoreEventError(Throwable throwable) {

    }

    private void ignoreFindDialogClick(DialogInterface dialog, int i) {

    }

    private void ignoreHolterDialogClick(DialogInterface dialog, int i) {

    }

    /**
     * Hides the spinner shown by unregisterDevice and shows the exception message.
     */
    private void onRemoveError(Throwable throwable) {
        disableLoading();
        Timber.d(throwable);
        showSnackBar(throwable.getMessage());
    }


    /**
     * Called at the end of every request that showed the spinner, on success and on error alike.
     */
    private void disableLoading() {
        binding.listRecycler.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes the tracked requests before the view goes away, so their handlers do not
        // touch a destroyed binding.
        subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * Does nothing without an activity, a profile and a licence. Otherwise it finishes the host
     * activity, opens the purchase screen with the button shown and the given trial flag, and
     * posts an add-to-cart analytics event.
     */
    public void showBuySubscriptionActivityWithButton(boolean startTrial) {
        if (getActivity() != null && activeProfile != null && activeProfile.getLicense() != null) {
            getActivity().finish();
            Intent intent;
            Gson gson = new Gson();
            intent = new Intent(getActivity(), BuySubscriptionActivity.class);
            intent.putExtra("button", true);
            intent.putExtra("configuration_key", gson.toJson(activeProfile));
            intent.putExtra("expireDate", activeProfile.getLicense().getValidTo().substring(0, 10));
            intent.putExtra("trial", startTrial);
            startActivity(intent);
            eventBus.post(AnalyticsEvent.addToCart());
        }
    }

}
