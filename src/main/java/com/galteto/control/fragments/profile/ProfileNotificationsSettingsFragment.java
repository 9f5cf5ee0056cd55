/*
 * Shows and edits the notification settings of one profile, whose configuration arrives as JSON in
 * the fragment arguments and is parsed in onCreate. onCreateView checks that the profile exists
 * and sets the SMS, email and push switches from the profile's flags. It wires each switch to send
 * its change to the endpoint service, and it loads the option groups into a RecyclerView adapter.
 * Switch results all end in onResponse, which on SUCCESS posts an UpdateConfiguration carrying the
 * locally changed configuration. Option-group edits stay in the adapter and are sent only from
 * onPause, when the adapter reports a change. Back handling depends on the from_toolbar and notif
 * flags.
 */
package com.galteto.control.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.TextHelpers;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentProfileNotificationsSettingsBinding;
import com.galteto.control.events.AnalyticsEventGrabberEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.NotificationOption;
import com.galteto.control.models.NotificationOptionsResponse;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.views.adapters.NotificationOptionsAdapter;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileNotificationsSettingsFragment extends BaseFragment {
    private FragmentProfileNotificationsSettingsBinding binding;
    private static final String CONFIGURATION_KEY = "configuration_key";

    /**
     * Stores the configuration JSON plus the two flags. showNotifs is unboxed by putBoolean, so a
     * null Boolean argument throws a NullPointerException here.
     */
    public static ProfileNotificationsSettingsFragment newInstance(String originalConfiguration, Boolean showNotifs, boolean fromToolbar) {
        ProfileNotificationsSettingsFragment fragment = new ProfileNotificationsSettingsFragment();
        Bundle args = TextHelpers.bundleOf(CONFIGURATION_KEY, originalConfiguration);
        args.putBoolean("notif", showNotifs);
        args.putBoolean("from_toolbar", fromToolbar);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String TAG = "ProfileNotificationsSettingsFragment";
    private NotificationOptionsAdapter notificationOptionsAdapter;
    private String originalConfiguration;
    /**
     * This variant stores only the configuration, so onCreate reads both notif and from_toolbar as
     * false.
     */
    public static ProfileNotificationsSettingsFragment newInstance(String originalConfiguration) {
        ProfileNotificationsSettingsFragment fragment = new ProfileNotificationsSettingsFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, originalConfiguration);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parsed once in onCreate and then changed in place by the switch listeners; the same object
     * is handed to the adapter and posted on success.
     */
    private Configuration configuration;
    private Boolean showNotifs;
    private boolean fromToolbar;

    @Inject
    public ConfigurationHelper configurationHelper;

    @Override
    public boolean isBackPressable() {
        return true;
    }


    @Override
    public void onBackPressed() {
        // Opened from a toolbar entry: the whole hosting activity is closed instead of popping
        // this fragment.
        if (fromToolbar) {
            requireActivity().finish();
        } else {
            super.onBackPressed();
            // popBackStack is asynchronous, so the count does not drop inside the loop; one pop is
            // queued per current entry. The activity is then sent a back press and recreated.
            if (showNotifs && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                for (int i = 0; i < getActivity().getSupportFragmentManager().getBackStackEntryCount(); i++) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                getActivity().onBackPressed();
                getActivity().recreate();
            }
            // Guarded because getParentFragmentManager throws IllegalStateException once the
            // fragment is no longer attached.
            if (isAdded()) {
                getParentFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the sharedPreferences read below, since that field is filled by this
        // injection.
        App.getInstance().getAppComponent().inject(this);
        Bundle args = getArguments();
        if (args != null) {
            // Gson returns null for a null string, so a missing key leaves configuration null.
            originalConfiguration = getArguments().getString(CONFIGURATION_KEY);
            configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
            showNotifs = args.getBoolean("notif", false);
            fromToolbar = args.getBoolean("from_toolbar", false);
        }
        // The preference flag makes this analytics event fire only on the first open, until the
        // preference is cleared.
        if (!sharedPreferences.getBoolean("opened_notifies", false)) {
            AnalyticsEventGrabberEvent.logUserOpenedNotifies();
            TextHelpers.putBooleanPreference("opened_notifies", sharedPreferences, true);
        }
        if (getContext() != null) {
            FirebaseAnalytics.sendAdvancedSettings(getContext(), "global");
        }
        Timber.d("create");
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileNotificationsSettingsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        // The profile name is appended only when every link is non-null; otherwise the title keeps
        // its layout text.
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getName() != null) {
            binding.title.setText(getString(R.string.advanced_settings) + ": " + configuration.getProfile().getName());
        }
        setToolbar(binding.toolbar);
        // Runs before the listener setup and the option load, both of which dereference
        // getProfile().
        validateConfiguration();
        setMainSwitchListeners();
        setupView();
        return view;
    }

    private void validateConfiguration() {
        // Throws only when a configuration exists but has no profile; a null configuration passes
        // this check.
        if (configuration != null && configuration.getProfile() == null) {
            throw new IllegalArgumentException("MISSING profile in configuration: " + configuration.toString());
        }
    }

    private void setMainSwitchListeners() {
        // AUTO_GPS hides only the SMS row, while PARENT_APP hides both SMS and email. INVISIBLE
        // keeps their space in the layout.
        if ("AUTO_GPS".equals(configuration.getProfile().getPresentationGroup())) {
            binding.smsNotify.setVisibility(View.INVISIBLE);
            binding.smsIcon.setVisibility(View.INVISIBLE);
        }
        if ("PARENT_APP".equals(configuration.getProfile().getPresentationGroup())) {
            binding.smsNotify.setVisibility(View.INVISIBLE);
            binding.smsIcon.setVisibility(View.INVISIBLE);
            binding.emailNotify.setVisibility(View.INVISIBLE);
            binding.emailIcon.setVisibility(View.INVISIBLE);
        }
        // Initial states are set before the listeners are attached, so restoring them sends no
        // requests.
        binding.smsNotify.setChecked(configuration.getProfile().getAlertMsisdnEnabled());
        binding.emailNotify.setChecked(configuration.getProfile().getAlertEmailEnabled());
        binding.pushNotify.setChecked(configuration.getProfile().getAlertGCMEnabled());
        binding.smsNotify.setOnCheckedChangeListener((compoundButton, aBoolean) -> {
            // isPressed filters out programmatic changes such as setChecked, so only a user's tap
            // reaches the server.
            if (!compoundButton.isPressed()) {
                return;
            }
            if (getContext() != null) {
                FirebaseAnalytics.sendSMSNotifications(getContext());
            }
            // The local flag is updated before the request. On an error it is not rolled back, so
            // the switch and the configuration keep the new value.
            configuration.getProfile().setAlertMsisdnEnabled(aBoolean);
            // The request runs on the io scheduler, and onResponse or the error handler runs on
            // the main thread, where touching views is allowed.
            endpointService
                    .setProfileAlertMsisdn(configuration.getProfile().getDeviceId(), aBoolean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onResponse, this::onSmsSwitchError);
        });
        binding.emailNotify.setOnCheckedChangeListener((compoundButton, aBoolean) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            if (getContext() != null) {
                FirebaseAnalytics.sendMAILNotifications(getContext());
            }
            configuration.getProfile().setAlertEmailEnabled(aBoolean);
            endpointService
                    .setProfileAlertEmail(configuration.getProfile().getDeviceId(), aBoolean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onResponse, this::onEmailSwitchError);
        });
        binding.pushNotify.setOnCheckedChangeListener((compoundButton, aBoolean) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            if (getContext() != null) {
                FirebaseAnalytics.sendNotifications(getContext());
            }
            configuration.getProfile().setAlertGCMEnabled(aBoolean);
            endpointService
                    .setProfileAlertGCM(configuration.getProfile().getDeviceId(), aBoolean)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onResponse, this::onPushSwitchError);
        });
    }

    /**
     * The throwable is discarded and turned into an ERROR status, so onResponse shows the same
     * snackbar as a server-side failure.
     */
    private void onPushSwitchError(Throwable throwable) {
        onResponse(new StatusResponse("ERROR"));
    }

    private void onEmailSwitchError(Throwable throwable) {
        onResponse(new StatusResponse("ERROR"));
    }

    private void onSmsSwitchError(Throwable throwable) {
        onResponse(new StatusResponse("ERROR"));
    }

    /**
     * Options are fetched once per view creation. If the fetch fails, onSetupViewError only hides
     * the progress layout and no adapter is set.
     */
    private void setupView() {
        endpointService
                .getNotificationConfigurationGroups(configuration.getProfile().getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onOptionsLoaded, this::onSetupViewError);
    }

    private void onSetupViewError(Throwable throwable) {
        disableLoading();
    }

    /**
     * The list gets a vertical LinearLayoutManager. setHasFixedSize tells RecyclerView that
     * adapter changes do not resize it.
     */
    private void onOptionsLoaded(NotificationOptionsResponse notificationOptionsResponse) {
        binding.notifyitems.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);

        binding.notifyitems.setLayoutManager(mLayoutManager);


        List<NotificationOption> items = notificationOptionsResponse.getOptions();
        // The adapter shares the same configuration object the switches modify.
        notificationOptionsAdapter = new NotificationOptionsAdapter(items, getContext(), configuration);
        binding.notifyitems.setAdapter(notificationOptionsAdapter);

        disableLoading();
    }

    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Results can arrive after the fragment is detached, so the isAdded check and the catch keep a
     * late callback from crashing; the exception is only logged.
     */
    private void disableLoading() {
        try {
            if (isAdded()) {
                binding.progressBarLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Timber.d(e);
        }
    }

    private void onSetNotificationOptionsError(Throwable throwable) {
        Timber.e(throwable, "setNotificationConfigurationGroups error");
        if (isAdded()) {
            showSnackBar(getString(R.string.configuration_not_send));
        }
    }

    /**
     * Static because it only logs; the returned status is not otherwise acted on.
     */
    private static void logNotificationConfigResponse(StatusResponse response) {
        Timber.d("response setNotificationConfigurationGroups %s", response.getStatus());
    }

    private void onResponse(StatusResponse statusResponse) {
        Timber.d("Retrofit set notification %s", statusResponse.getStatus());
        // ERROR shows a snackbar if still attached. SUCCESS publishes the updated configuration
        // and refreshes the option list. Any other status only hides the progress layout.
        switch (statusResponse.getStatus()) {
            case "ERROR":
                if (isAdded()) {
                    showSnackBar(getString(R.string.configuration_not_send));
                }
                disableLoading();
                break;
            case "SUCCESS":
                // Subscribers receive the configuration with the switch value just changed, not a
                // freshly loaded copy.
                eventBus.post(new UpdateConfiguration(configuration));
                disableLoading();
                if (notificationOptionsAdapter != null) {
                    notificationOptionsAdapter.notifyDataSetChanged();
                }
                break;
            default:
                disableLoading();
        }
    }

    /**
     * Sends the adapter's whole option list for this device. Errors show a snackbar, but the
     * adapter's changed state is not reset here.
     */
    private void setNotificationOptions() {
        endpointService
                .setNotificationConfigurationGroups(notificationOptionsAdapter.getOptions(), configuration.getProfile().getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ProfileNotificationsSettingsFragment::logNotificationConfigResponse, this::onSetNotificationOptionsError);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving happens only once options have loaded and the adapter reports an edit. If the
        // initial load failed, the adapter is null and nothing is sent.
        if (notificationOptionsAdapter != null && notificationOptionsAdapter.isChange()) {
            setNotificationOptions();
        }
    }
}
