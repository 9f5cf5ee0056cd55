/*
 * Shows and edits a device profile's advanced settings: fall-off detection, vibration sensitivity,
 * phone dialing, voice readers, location upload frequency, auto-location and the alert switches.
 * The configuration arrives as JSON in the arguments and is parsed in onCreate. onCreateView then
 * checks it and resolves the device type before setupView starts the loading requests. A section
 * appears only when FeaturesUtils reports its feature for that device type and, where data is
 * loaded, only after the server answers. Changes are sent at once through endpointService, and
 * failures roll the control back to a remembered value.
 */
package com.galteto.control.fragments.profile;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentProfileAdvancedSettingsBinding;
import com.galteto.control.events.AnalyticsEventGrabberEvent;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.LocationIntervalStatusResponse;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.models.configuration.elements.ConfigurationDeviceElement;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.receivers.RefreshMainView;
import com.galteto.control.receivers.RefreshMainViewTime;
import com.galteto.control.responses.FallOffControlResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FeaturesUtils;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import app.text.TextHelpers;

/**
 * Also serves as the checked-change listener for switches tagged with a SettingType, handled in
 * onCheckedChanged.
 */
public class ProfileAdvancedSettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Passed as the source when the whole configuration is sent, and matched in onEvent so that
     * only this screen's send results are handled here.
     */
    private static final String TAG = ProfileAdvancedSettingsFragment.class.getSimpleName();

    /**
     * Argument key for the configuration JSON, shared by both factory methods and onCreate.
     */
    private static final String CONFIGURATION_KEY = "configuration_key";

    @Inject
    public ConfigurationHelper configurationHelper;

    /**
     * Parsed profile configuration; it stays null when no arguments were set, and it is changed in
     * place as settings change so that posted events carry the current state.
     */
    private Configuration configuration;

    /**
     * Resolved in onCreateView from the configuration and preferences; its name selects which
     * feature sections setupView and onElementsResponse reveal.
     */
    private DeviceType deviceType;

    private String originalConfiguration;

    /**
     * Last location-frequency seek step (0 low, 1 default, 2 high) that a reply has confirmed; a
     * failed change moves the bar back to it.
     */
    private Integer beforeChangeSettings = 0;

    /**
     * Same role as beforeChangeSettings, for the vibration sensitivity bar.
     */
    private Integer beforeChangeSettingsSens = 0;

    /**
     * The setting most recently toggled in onCheckedChanged, with its new value in changedValue;
     * onResponse and onEvent read both when a reply arrives, so they act on whichever toggle came
     * last.
     */
    private SettingType changedSetting;

    private boolean changedValue;

    private FragmentProfileAdvancedSettingsBinding binding;

    /**
     * Last successful location interval load; it supplies the server's own HIGH code for step 2
     * and the auto-location state.
     */
    LocationIntervalStatusResponse locationIntervalStatusResponse;

    /**
     * True when the fall-off load listed at least one sensitivity level; onFallOffChecked reveals
     * the sensitivity row only then.
     */
    boolean isSensitivitySettingAvailable;

    SwitchCompat pushSwitch;

    SwitchCompat fallSwitch;


    /**
     * Value of the notif argument; when true, onBackPressed unwinds the whole back stack and
     * recreates the activity.
     */
    Boolean showNotifs;

    /**
     * Checked state per alert channel, written only by onCheckEdited; channels not toggled on this
     * screen have no entry and do not count in the all-off checks.
     */
    Map<SettingType, Boolean> valuesPermissions;

    /**
     * Holds every request started here. It is cleared rather than unsubscribed when the view is
     * destroyed, so the same final composite can still accept requests if the view is created
     * again.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Builds the fragment without the notif flag, so onCreate reads that flag as false.
     */
    public static ProfileAdvancedSettingsFragment newInstance(String configuration) {

        Bundle bundle = new Bundle();
        bundle.putString(CONFIGURATION_KEY, configuration);

        ProfileAdvancedSettingsFragment settingsFragment = new ProfileAdvancedSettingsFragment();
        settingsFragment.setArguments(bundle);

        return settingsFragment;
    }

    /**
     * Same as the one-argument factory, but it also stores showNotifies under notif, which enables
     * the back-stack reset in onBackPressed.
     */
    public static ProfileAdvancedSettingsFragment newInstance(String configuration , Boolean showNotifies) {

        Bundle bundle = TextHelpers.bundleOf(CONFIGURATION_KEY,configuration);
        bundle.putBoolean("notif", showNotifies);


        ProfileAdvancedSettingsFragment settingsFragment = new ProfileAdvancedSettingsFragment();
        settingsFragment.setArguments(bundle);

        return settingsFragment;
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // When opened with the notif flag, the code queues one pop per back-stack entry.
        // popBackStack only enqueues the pop, so the count the loop reads does not shrink while it
        // runs. The activity then handles back itself and is recreated.
        if(showNotifs)
        {
            if(requireActivity().getSupportFragmentManager().getBackStackEntryCount()>0)
            {
                for(int i =0;i<requireActivity().getSupportFragmentManager().getBackStackEntryCount();i++)
                {
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
                requireActivity().onBackPressed();
                requireActivity().recreate();
            }
        }

        // The steps above can detach this fragment, so the parent manager is used only while the
        // fragment is still added.
        if (!isAdded()) return;
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen first, because configurationHelper and the inherited services are
        // used by everything below.
        App.getInstance().getAppComponent().inject(this);

        Bundle extras = getArguments();
        // Created before the arguments check, so the all-off loops always iterate a map, even when
        // there are no arguments.
        valuesPermissions = new HashMap<>();

        if (extras != null) {
            originalConfiguration = getArguments().getString(CONFIGURATION_KEY);
            Gson gson = new Gson();
            // The configuration is rebuilt from the argument JSON with Gson; malformed JSON makes
            // Gson throw at this point.
            configuration = gson.fromJson(originalConfiguration, Configuration.class);
            showNotifs = getArguments().getBoolean("notif", false);

        }

        // The opened-notifies analytics event is logged only the first time, because the
        // preference flag is set right after the first log.
        if (!sharedPreferences.getBoolean("opened_notifies", false)) {
            AnalyticsEventGrabberEvent.logUserOpenedNotifies();
            TextHelpers.putBooleanPreference("opened_notifies", sharedPreferences, true);
        }
        // getContext returns null once the fragment is detached; the analytics call is skipped in
        // that case.
        if (getContext() != null){
            FirebaseAnalytics.sendAdvancedSettings(getContext(), "global");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentProfileAdvancedSettingsBinding.inflate(getLayoutInflater());
        RelativeLayout view = binding.getRoot();


        // The title shows the profile name only when the configuration, the profile and the name
        // are all present; otherwise the layout's own text stays.
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getName() != null)
            binding.title.setText(getString(R.string.settings) + ": " + configuration.getProfile().getName());

        setToolbar(binding.toolbar);

        // The privacy text is HTML, and LinkMovementMethod makes its links respond to taps.
        binding.privacyP.setText(Html.fromHtml(getString(R.string.privacyPolicy_notification)));
        binding.privacyP.setMovementMethod(LinkMovementMethod.getInstance());


        // Must run before the device type lookup and setupView, which read
        // configuration.getProfile(). A null configuration passes this check, but one without a
        // profile fails here with a message holding the configuration.
        validateConfiguration();

        // Needs the checked configuration; setupView below reads the name of this device type for
        // every feature check.
        deviceType = Utils.getDeviceType(configuration, sharedPreferences);

        setupView();


        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes pending requests so that their main-thread callbacks never reach a binding
        // whose views are gone.
        subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * Shows the progress layer over the screen; request callbacks hide it again through
     * disableLoading.
     */
    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Allows a null configuration but rejects one without a profile, because the requests below
     * read the device id from the profile.
     */
    private void validateConfiguration() {
        if (configuration != null) {
            if (configuration.getProfile() == null) {
                throw new IllegalArgumentException("MISSING profile in configuration: " + configuration.toString());
            }
        }
    }

    /**
     * Starts the DEVICE element load first, then the location and fall-off sections, depending on
     * the features. The games section is hidden here regardless of the device.
     */
    private void setupView() {
        getElements();
        // Location frequency is filled only when the device supports interval control; otherwise
        // its whole section is hidden.
        if (FeaturesUtils.isFeatureAvailable(deviceType.getName(), "localizationUploadIntervalControl", requireContext())) {
            fillView();
        } else {
            binding.locationFreq.getRoot().setVisibility(View.GONE);
        }

        // Fall-off listeners and the fall-off load are set up only for devices that support it;
        // the section stays hidden until a successful load.
        if (FeaturesUtils.isFeatureAvailable(deviceType.getName(), "fallOffSupport", requireContext())){
            setupFallOffView();
        }

        binding.gamesApps.getRoot().setVisibility(View.GONE);

        // Runs right after the requests are started and before any reply arrives; each callback
        // sets the overlay again when it finishes.
        disableLoading();
    }

    /**
     * The listeners are set before loadData. The loaded switch state therefore updates the title
     * through onFallOffChecked, but a save happens only on a click or when a drag on the bar ends.
     * Programmatic setChecked or setProgress never saves.
     */
    private void setupFallOffView(){

        binding.fallOff.switchOnOff.setOnCheckedChangeListener((compoundButton, b) -> onFallOffChecked(compoundButton, b));

        binding.fallOff.switchOnOff.setOnClickListener(view -> saveFallOff(view));

        binding.fallOff.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Fires for user moves and programmatic moves alike. setupSeekbar snaps to one of
                // three steps and recolors the labels; setting the same progress again does not
                // notify a second time, so the call ends there.
                setupSeekbar(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the switch state and the bar step only when the user lets go, so one drag
                // produces one request.
                saveData();
            }
        });

        loadData();
    }

    /**
     * Maps any position to three steps. 0 highlights low and 2 highlights high; any other value,
     * such as 3 or -1, becomes 1 and highlights the recommended label.
     */
    private void setupSeekbar(int position){
        if (position == 0){
            binding.fallOff.seekbar.setProgress(0);
            BundleBuilder.applyTextColor(this, R.color.primary, binding.fallOff.low);
            BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.fallOff.reccomended);
            BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.fallOff.high);
        } else if (position == 2){
            binding.fallOff.seekbar.setProgress(2);
            BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.fallOff.low);
            BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.fallOff.reccomended);
            BundleBuilder.applyTextColor(this, R.color.primary, binding.fallOff.high);
        } else {
            binding.fallOff.seekbar.setProgress(1);
            BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.fallOff.low);
            BundleBuilder.applyTextColor(this, R.color.primary, binding.fallOff.reccomended);
            BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.fallOff.high);
        }
    }

    /**
     * Without a device id no request is made, and the fall-off section keeps the visibility the
     * layout gives it.
     */
    private void loadData(){
        if (configuration.getProfile().getDeviceId() != null) {
            // The request runs on the io scheduler and its callbacks run on the main thread. Every
            // request in this class follows this pattern, which lets the callbacks touch views.
            subscriptions.add(endpointService.getFallOffControl(configuration.getProfile().getDeviceId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onFallOffLoaded,
                        this::onLoadDataError));
        }
    }


    /**
     * A load failure shows the service message and is logged; the fall-off section stays as it
     * was.
     */
    private void onLoadDataError(Throwable e) {
        showSnackBarError(getString(R.string.service_unavailable));
        Timber.d(e);
    }


    /**
     * Only a SUCCESS status reveals the fall-off section; any other status shows the service
     * error.
     */
    private void onFallOffLoaded(FallOffControlResponse fallOffResponse){
        if ("SUCCESS".equals(fallOffResponse.getStatus())) {
            binding.fallOffLayout.setVisibility(View.VISIBLE);
            binding.fallOff.fallSensorOnOffLayout.setVisibility(View.VISIBLE);
            // Must be set before the switch below is checked, because onFallOffChecked reads it to
            // decide whether the sensitivity row appears.
            isSensitivitySettingAvailable = fallOffResponse.getSensitivityLevels() != null && !fallOffResponse.getSensitivityLevels().isEmpty();

            // setChecked fires onFallOffChecked, which updates the title and the sensitivity row;
            // a null enabled value counts as off.
            binding.fallOff.switchOnOff.setChecked(fallOffResponse.getEnabled() != null && fallOffResponse.getEnabled());

            //on 0 => LOW 1=> MED 2=> HIGH
            float onSevenHalf = fallOffResponse.getSensitivity() != null ? fallOffResponse.getSensitivity() : 0f;
            // The server sensitivity is a float in which 0, 0.5 and 1 map to steps 0, 1 and 2.
            // Truncating after doubling sends 0.75 to step 1 (1.5 truncated), and a missing value
            // to 0.
            int onFive = (int) (onSevenHalf * 2f);
            setupSeekbar(onFive);

        } else {
            showSnackBarError(getString(R.string.service_unavailable));
        }
    }


    private void saveFallOff(View view){
        saveData();
    }

    /**
     * Reads the switch and the bar at send time, so the request matches what is on screen. Without
     * a device id the user sees the service error instead.
     */
    private void saveData() {
        if (configuration.getProfile().getDeviceId() != null) {
            showLoading();
            subscriptions.add(endpointService.setFallOffControl(configuration.getProfile().getDeviceId(),
                                binding.fallOff.switchOnOff.isChecked(), getValueFromSeekbar())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(this::onSaveDataSuccess,
                                this::onSaveDataFailed));
        } else {
            showSnackBarError(getString(R.string.service_unavailable));
        }
    }

    /**
     * A reply with a non-SUCCESS status is shown as an error, but the controls keep the values the
     * user chose.
     */
    private void onSaveDataSuccess(StatusResponse response){
        if ("SUCCESS".equals(response.getStatus())) {
            Timber.d("Values set.");
        } else {
            showSnackBarError(getString(R.string.service_unavailable));
        }
        disableLoading();
    }

    /**
     * A transport failure is logged and shown as the service error; the switch and bar keep their
     * new values.
     */
    private void onSaveDataFailed(Throwable e){
        Timber.d(e);
        showSnackBarError(getString(R.string.service_unavailable));
        disableLoading();

    }

    /**
     * Turns the bar step into the level string sent by saveData: 0 gives LOW, 2 gives HIGH, and
     * any other step gives MEDIUM.
     */
    private String getValueFromSeekbar() {
        if (binding.fallOff.seekbar.getProgress() == 0)
            return "LOW";
        else if (binding.fallOff.seekbar.getProgress() == 2)
            return "HIGH";
        else return "MEDIUM";
    }

    /**
     * The initial state is applied before the listener is attached, so loading the element does
     * not send it back. A null dial flag is treated as off.
     */
    private void setupDialUpView(ConfigurationDeviceElement configurationDeviceElement) {

        if (configurationDeviceElement.getPhoneDialEnabled() != null)
            binding.dialupSwitch.setChecked(configurationDeviceElement.getPhoneDialEnabled());
        else binding.dialupSwitch.setChecked(false);

        binding.dialupSwitch.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Argument positions follow their use elsewhere in this class. The fourth is the
                // vibration sensitivity, this fifth one the dial flag, and the sixth and seventh
                // the voice menu and clock flags.
                ConfigurationDeviceElement elem = new ConfigurationDeviceElement(ConfigurationElement.ConfigurationElementKey.DEVICE, null, null, 0f, b, null, null);
                saveElement(elem);
            }
        });
    }

    /**
     * A missing or empty element list returns early and leaves every DEVICE-dependent section
     * hidden.
     */
    private void onElementsResponse(ConfigurationElementsResponse configurationElementsResponse) {

        if (configurationElementsResponse.getElements() == null || configurationElementsResponse.getElements().getList().isEmpty())
            return;

        List<ConfigurationElement> list = configurationElementsResponse.getElements().getList();
        Timber.d(new Gson().toJson(list));

        for (ConfigurationElement configurationElement : list) {
            Timber.d(configurationElement.getKey().toString());
            // Only DEVICE elements are handled, matching the single key requested in getElements;
            // other keys fall to the empty default.
            switch (configurationElement.getKey()) {
                case DEVICE:

                    // The cast assumes that DEVICE elements are parsed into
                    // ConfigurationDeviceElement.
                    ConfigurationDeviceElement configurationDeviceElement = (ConfigurationDeviceElement) configurationElement;
                    Timber.d("%s", configurationDeviceElement.getVibrationSensitivityLevel());

                    // Each feature check reveals its own layout and fills it from the same
                    // element, so a device can show any mix of the three sections.
                    if (FeaturesUtils.isFeatureAvailable(deviceType.getName(), "vibrationSensitivity", requireContext())) {
                        binding.vibrLayout.setVisibility(View.VISIBLE);
                        fillSensitivityView(configurationDeviceElement);
                    }
                    if (FeaturesUtils.isFeatureAvailable(deviceType.getName(), "phoneDialControl", requireContext())) {
                        binding.dialUpLayout.setVisibility(View.VISIBLE);
                        setupDialUpView(configurationDeviceElement);
                    }
                    if (FeaturesUtils.isFeatureAvailable(deviceType.getName(), "voiceMenuSupport", requireContext())) {
                        binding.voiceClockReaderLayout.setVisibility(View.VISIBLE);
                        binding.voiceMenuReaderLayout.setVisibility(View.VISIBLE);
                        setupVoiceReaderView(configurationDeviceElement);
                    }
                    disableLoading();


                    break;
                default:
                    break;

            }
        }

    }

    private static void logElementsError(final Throwable throwable) {

    }

    /**
     * Requests only the DEVICE element for the profile's device; onElementsResponse handles the
     * reply.
     */
    private void getElements() {
        ArrayList<String> list = new ArrayList<>();
        list.add("DEVICE");
        subscriptions.add(endpointService.getConfigurationElements(list, configuration.getProfile().getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onElementsResponse,
                        ProfileAdvancedSettingsFragment::logElementsError
                ));
    }

    /**
     * Wraps the element under the configurationDeviceElement key, the same shape
     * changeSettingSensitivity sends, and shows loading until a reply or error arrives.
     */
    private void saveElement(ConfigurationDeviceElement configurationDeviceElement) {
        showLoading();
        HashMap<String, ConfigurationElement> map = new HashMap<>();
        map.put("configurationDeviceElement", configurationDeviceElement);
        subscriptions.add(endpointService.setConfigurationElements(map, configuration.getProfile().getDeviceId(), parentDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onElementSavedLog(configurationDeviceElement, response),
                                this::onSaveElementFailed
                        ));
    }

    /**
     * Hides loading whatever status the reply carries; only the element is logged.
     */
    private void onElementSavedLog(ConfigurationDeviceElement configurationDeviceElement, StatusResponse response) {
        Timber.d("set element: %s", configurationDeviceElement);
        disableLoading();
    }

    /**
     * On a transport failure the user sees the not-sent message, but the switch keeps its new
     * position.
     */
    private void onSaveElementFailed(final Throwable throwable) {
        Objects.toString(throwable);
        showSnackBar(getString(R.string.configuration_not_send));
        disableLoading();
    }

    /**
     * Turning the switch on shows the sensitivity row only if the last load listed levels. Turning
     * it off always hides the row, and both cases switch the title.
     */
    void onFallOffChecked(CompoundButton compoundButton, boolean b) {
        if (b){
            if (isSensitivitySettingAvailable) {
                binding.fallOff.fallSensititivityLayout.setVisibility(View.VISIBLE);
            }
            binding.fallOff.onOffTitle.setText(R.string.fall_sensor_on_title);
        } else {
            binding.fallOff.fallSensititivityLayout.setVisibility(View.GONE);
            binding.fallOff.onOffTitle.setText(R.string.fall_sensor_off_title);
        }
    }

    /**
     * Both checked listeners only change titles, while saving is bound to clicks. They are
     * attached before the initial setChecked calls so the titles match the loaded state; a null
     * flag counts as off.
     */
    private void setupVoiceReaderView(ConfigurationDeviceElement configurationDeviceElement) {

        binding.voiceMenuReader.switchOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    binding.voiceMenuReader.onOffTitle.setText(R.string.voice_menu_reader_on_title);
                else
                    binding.voiceMenuReader.onOffTitle.setText(R.string.voice_menu_reader_off_title);

            }
        });

        binding.voiceClockReader.switchOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    binding.voiceClockReader.onOffTitle.setText(R.string.voice_clock_reader_on_title);
                else
                    binding.voiceClockReader.onOffTitle.setText(R.string.voice_clock_reader_off_title);

            }
        });


        binding.voiceMenuReader.switchOnOff.setOnClickListener(v -> saveVoiceMenuReader(v));
        binding.voiceClockReader.switchOnOff.setOnClickListener(v -> saveVoiceClockReader(v));

        if (configurationDeviceElement.getVoiceMenuReaderEnabled() != null)
            binding.voiceMenuReader.switchOnOff.setChecked(configurationDeviceElement.getVoiceMenuReaderEnabled());
        else binding.voiceMenuReader.switchOnOff.setChecked(false);

        if (configurationDeviceElement.getVoiceClockReaderEnabled() != null)
            binding.voiceClockReader.switchOnOff.setChecked(configurationDeviceElement.getVoiceClockReaderEnabled());
        else binding.voiceClockReader.switchOnOff.setChecked(false);

    }


    /**
     * Sends only the voice menu flag. It is read from the switch after the click has already
     * toggled it, so it holds the new state.
     */
    private void saveVoiceMenuReader(View view){
        ConfigurationDeviceElement elem = new ConfigurationDeviceElement(ConfigurationElement.ConfigurationElementKey.DEVICE, null, null, 0f, null, binding.voiceMenuReader.switchOnOff.isChecked(), null);
        saveElement(elem);
    }

    /**
     * Same as saveVoiceMenuReader, but it sends only the clock reader flag in the last position.
     */
    private void saveVoiceClockReader(View view){
        ConfigurationDeviceElement elem = new ConfigurationDeviceElement(ConfigurationElement.ConfigurationElementKey.DEVICE, null, null, 0F, null, null, binding.voiceClockReader.switchOnOff.isChecked());
        saveElement(elem);
    }



    /**
     * Positions the vibration bar from the stored level and then attaches the listener, so the
     * initial setProgress sends nothing.
     */
    private void fillSensitivityView(final ConfigurationDeviceElement configurationDeviceElement) {
        binding.vibrationSens.recommended.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary));

        // Doubling and truncating turns 0 into 0, 0.5 into 1 and 1.0 into 2; 0.7 becomes 1 (1.4
        // truncated). Java matches case 2 by value even though default is written before it, so
        // default takes 1 and every other result.
        int intCase = (int) (configurationDeviceElement.getVibrationSensitivityLevel() * 2);

        switch (intCase) {
            case 0: {
                binding.vibrationSens.transferSwitch.setProgress(0);
                beforeChangeSettingsSens = 0;

                BundleBuilder.applyTextColor(this, R.color.primary, binding.vibrationSens.low);
                BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.vibrationSens.recommended);
                BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.vibrationSens.high);
                break;
            }
            default: {
                binding.vibrationSens.transferSwitch.setProgress(1);
                beforeChangeSettingsSens = 1;
                BundleBuilder.applyTextColor(this, R.color.primary, binding.vibrationSens.recommended);
                BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.vibrationSens.low);
                BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.vibrationSens.high);
                break;
            }
            case 2: {
                binding.vibrationSens.transferSwitch.setProgress(2);
                beforeChangeSettingsSens = 2;
                BundleBuilder.applyTextColor(this, R.color.primary, binding.vibrationSens.high);
                BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.vibrationSens.low);
                BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.vibrationSens.recommended);

                break;
            }
        }
        // Reacts only to user moves. Rollbacks from onSensitivityFailed call setProgress with
        // fromUser false and so send nothing, while each step of a drag sends its own request.
        binding.vibrationSens.transferSwitch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (fromUser) {

                    // Steps map back to levels as the inverse of the doubling above: 0 to 0.0, 2
                    // to 1.0 and anything else to 0.5.
                    switch (progress) {

                        case 0: {
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, R.color.primary, binding.vibrationSens.low);
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, android.R.color.tab_indicator_text, binding.vibrationSens.recommended);
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, android.R.color.tab_indicator_text, binding.vibrationSens.high);
                            changeSettingSensitivity(0.0f, seekBar, progress);
                            break;
                        }
                        default: {
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, R.color.primary, binding.vibrationSens.recommended);
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, android.R.color.tab_indicator_text, binding.vibrationSens.low);
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, android.R.color.tab_indicator_text, binding.vibrationSens.high);
                            changeSettingSensitivity(0.5f, seekBar, progress);

                            break;
                        }
                        case 2: {
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, R.color.primary, binding.vibrationSens.high);
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, android.R.color.tab_indicator_text, binding.vibrationSens.low);
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, android.R.color.tab_indicator_text, binding.vibrationSens.recommended);
                            changeSettingSensitivity(1.0f, seekBar, progress);
                            break;
                        }
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Sends a DEVICE element with only the sensitivity set. The SeekBar and the step are captured
     * so the reply can either commit the step or restore the previous one.
     */
    private void changeSettingSensitivity(float value, SeekBar seekBar, int progress) {


        ConfigurationDeviceElement configurationDeviceElement = new ConfigurationDeviceElement(ConfigurationElement.ConfigurationElementKey.DEVICE, null, null, value, null, null, null);

        HashMap<String, ConfigurationElement> map = new HashMap<>();
        map.put("configurationDeviceElement", configurationDeviceElement);

        subscriptions.add(endpointService.setConfigurationElements(map, configuration.getProfile().getDeviceId(), parentDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onSensitivitySent(progress, response),
                        throwable -> onSensitivityFailed(seekBar, throwable)
                ));

    }

    /**
     * Commits the step as the new rollback point once a reply arrives, whatever its status.
     */
    private void onSensitivitySent(int progress, StatusResponse response) {
        Timber.d("send configurationElement: %s", response.getStatus());
        beforeChangeSettingsSens = progress;

    }

    /**
     * Moves the bar back to the last committed step, for example from a failed 2 back to 1.
     * fromUser is false then, so no new request is sent.
     */
    private void onSensitivityFailed(final SeekBar seekBar, Throwable throwable) {
        Objects.toString(throwable);
        showSnackBar(getString(R.string.configuration_not_send));
        disableLoading();
        seekBar.setProgress(beforeChangeSettingsSens);
    }


    /**
     * Shows loading, requests the current interval and attaches the bar listener. The reply
     * positions the bar programmatically, which the listener ignores.
     */
    private void fillView() {
        showLoading();
        BundleBuilder.applyTextColor(this, R.color.primary, binding.locationFreq.recommended);
        binding.locationFreq.danger.setVisibility(View.INVISIBLE);

        subscriptions.add(endpointService.getLocalizationUploadInterval(configuration.getProfile().getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onLocationIntervalLoaded,
                        ProfileAdvancedSettingsFragment::onLocationIntervalLoadFailed
                ));

        binding.locationFreq.transferSwitch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user moves send a request; the step is sent as LOW, DEFAULT or a HIGH code,
                // and the warning and colors are updated first.
                if (fromUser) {
                    //send request
                    switch (progress) {
                        case 0: {
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, R.color.primary, binding.locationFreq.low);
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, android.R.color.tab_indicator_text, binding.locationFreq.high);
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, android.R.color.tab_indicator_text, binding.locationFreq.recommended);
                            binding.locationFreq.danger.setVisibility(View.INVISIBLE);
                            changeSettingLocation("LOW", seekBar, progress);
                            break;
                        }
                        default: {
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, R.color.primary, binding.locationFreq.recommended);
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, android.R.color.tab_indicator_text, binding.locationFreq.low);
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, android.R.color.tab_indicator_text, binding.locationFreq.high);
                            binding.locationFreq.danger.setVisibility(View.INVISIBLE);
                            changeSettingLocation("DEFAULT", seekBar, progress);

                            break;
                        }
                        case 2: {
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, R.color.primary, binding.locationFreq.high);
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, android.R.color.tab_indicator_text, binding.locationFreq.low);
                            BundleBuilder.applyTextColor(ProfileAdvancedSettingsFragment.this, android.R.color.tab_indicator_text, binding.locationFreq.recommended);

                            // Step 2 prefers the server's own code: any value in the returned code
                            // map that contains HIGH replaces the default. When several values
                            // match, the last one met in the map's iteration order wins.
                            String set = "HIGH";

                            if (locationIntervalStatusResponse != null) {
                                for (Map.Entry<String, String> stringStringEntry : locationIntervalStatusResponse.getLocalizationUploadIntervalCodes().entrySet()) {
                                    if (stringStringEntry.getValue().contains("HIGH")) {
                                        set = stringStringEntry.getValue();
                                    }
                                }
                            }

                            // The warning appears only for a plain HIGH. A code such as
                            // HIGH_BALANCED picked from the map hides it, matching
                            // onLocationIntervalLoaded.
                            if (set.equals("HIGH")) {
                                binding.locationFreq.danger.setVisibility(View.VISIBLE);
                            } else {
                                binding.locationFreq.danger.setVisibility(View.INVISIBLE);
                            }

                            changeSettingLocation(set, seekBar, progress);
                            break;
                        }
                    }
                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * Runs only after a successful interval load. A missing enabled flag defaults to on, and the
     * result is mirrored into a per-device preference whose key is autoLocationEnabled plus the
     * device id. The listener is attached after the initial setChecked so loading does not send a
     * change.
     */
    private void setupAutoLocationView() {
        if (FeaturesUtils.isFeatureAvailable(deviceType.getName(), "localizationUploadControl", requireContext())) {
            binding.autoLocalizationLayout.setVisibility(View.VISIBLE);
            if (locationIntervalStatusResponse != null && locationIntervalStatusResponse.getLocalizationUploadEnabled() != null)
                binding.autoLocSwitch.setChecked(locationIntervalStatusResponse.getLocalizationUploadEnabled());
            else
                binding.autoLocSwitch.setChecked(true);

            checkAutoLocationView(binding.autoLocSwitch.isChecked());
            sharedPreferences.edit().putBoolean("autoLocationEnabled" + configuration.getProfile().getDeviceId(), binding.autoLocSwitch.isChecked()).apply();

            binding.autoLocSwitch.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    checkAutoLocationView(b);
                    changeAutoLocation(b);
                }
            });
        }
    }


    /**
     * Unlike the other senders, this one shows no loading; the callbacks either commit the step or
     * roll it back.
     */
    private void changeSettingLocation(String value, SeekBar seekBar, int progress) {
        subscriptions.add(endpointService.setLocalizationUploadInterval(configuration.getProfile().getDeviceId(), value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onLocationIntervalSent(progress, response),
                        throwable -> onLocationChangeFailed(seekBar, throwable)
                ));
    }


    /**
     * A failed send only logs and hides loading; the switch and the preference keep their values.
     */
    private void changeAutoLocation(boolean isChecked) {
        showLoading();
        subscriptions.add(endpointService.setLocalizationUploadControl(configuration.getProfile().getDeviceId(), isChecked)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onAutoLocationSent(isChecked, response),
                        this::onAutoLocationFailed
                ));
    }

    /**
     * INVISIBLE keeps the bar's space in the layout while the off disclaimer is shown in its
     * place.
     */
    private void checkAutoLocationView(boolean bool) {
        if (bool) {
            binding.locationFreq.locFreqLayoutSeek.setVisibility(View.VISIBLE);
            binding.locationFreq.autoLocOffDisclaimer.setVisibility(View.GONE);
        } else {
            binding.locationFreq.locFreqLayoutSeek.setVisibility(View.INVISIBLE);
            binding.locationFreq.autoLocOffDisclaimer.setVisibility(View.VISIBLE);
        }
    }

    private void onAutoLocationSent(boolean changedStateTo, LocationIntervalStatusResponse response) {

        Timber.d("auto location set: %s", changedStateTo);

        disableLoading();
    }


    private void onAutoLocationFailed(Throwable throwable) {
        Timber.d("response location change error");
        disableLoading();
    }

    private static void onLocationIntervalLoadFailed(Throwable throwable) {

    }

    /**
     * A null response or a non-SUCCESS status skips all positioning but still hides loading.
     */
    private void onLocationIntervalLoaded(LocationIntervalStatusResponse response) {

        if (response != null && "SUCCESS".equals(response.getStatus())) {

            locationIntervalStatusResponse = response;

            setupAutoLocationView();

            // A missing code means the default step 1, with the colors left as fillView set them.
            // Codes other than the four below leave the bar where it was.
            if (response.getLocalizationUploadIntervalCode() == null) {
                binding.locationFreq.transferSwitch.setProgress(1);
                beforeChangeSettings = 1;

            } else
                switch (response.getLocalizationUploadIntervalCode()) {
                    case "LOW": {
                        binding.locationFreq.transferSwitch.setProgress(0);
                        beforeChangeSettings = 0;
                        BundleBuilder.applyTextColor(this, R.color.primary, binding.locationFreq.low);
                        BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.locationFreq.high);
                        BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.locationFreq.recommended);
                        break;
                    }
                    case "DEFAULT": {
                        binding.locationFreq.transferSwitch.setProgress(1);
                        beforeChangeSettings = 1;
                        BundleBuilder.applyTextColor(this, R.color.primary, binding.locationFreq.recommended);
                        BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.locationFreq.low);
                        BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.locationFreq.high);
                        break;
                    }
                    // HIGH and HIGH_BALANCED both map to step 2, but only HIGH shows the warning.
                    case "HIGH": {
                        binding.locationFreq.transferSwitch.setProgress(2);
                        beforeChangeSettings = 2;
                        binding.locationFreq.danger.setVisibility(View.VISIBLE);
                        BundleBuilder.applyTextColor(this, R.color.primary, binding.locationFreq.high);
                        BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.locationFreq.low);
                        BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.locationFreq.recommended);
                        break;
                    }
                    case "HIGH_BALANCED": {
                        binding.locationFreq.transferSwitch.setProgress(2);
                        beforeChangeSettings = 2;
                        binding.locationFreq.danger.setVisibility(View.INVISIBLE);
                        BundleBuilder.applyTextColor(this, R.color.primary, binding.locationFreq.high);
                        BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.locationFreq.low);
                        BundleBuilder.applyTextColor(this, android.R.color.tab_indicator_text, binding.locationFreq.recommended);
                        break;
                    }

                }
        }

        disableLoading();
    }


    /**
     * Restores the last committed step; the listener ignores this move because fromUser is false.
     */
    private void onLocationChangeFailed(final SeekBar seekBar, Throwable throwable) {
        Timber.d("response location change error");
        showSnackBar(getString(R.string.configuration_not_send));
        disableLoading();
        seekBar.setProgress(beforeChangeSettings);
    }

    /**
     * Any reply counts as success here, and the step becomes the new rollback point.
     */
    private void onLocationIntervalSent(int progress, LocationIntervalStatusResponse response) {
        Timber.d("response location %s", response.getLocalizationUploadIntervalCode());
        beforeChangeSettings = progress;

    }

    /**
     * Handles switches whose tag is a SettingType and ignores untagged buttons. The change is
     * applied and sent first, then loading shows and a configuration change event is posted, and
     * finally the alert rules below run.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        SettingType settingType = (SettingType) compoundButton.getTag();

        if (settingType == null)
            return;

        // Stored so that onResponse and onEvent know which setting and value to commit or revert
        // when the reply comes.
        changedSetting = settingType;
        changedValue = checked;

        changeSetting(settingType, checked);
        showLoading();
        eventBus.post(new UpdateConfigurationChange(configuration));

        // SMS, email and push alerts update the channel map, and switching fall alerts on may turn
        // push on.
        switch (settingType) {
            case SMS_ALERTS:
            case EMAIL_ALERTS:{
                        onCheckEdited(settingType, checked);
                        break;
            }
            case GCM_ALERTS: {
                        onCheckEdited(settingType, checked);
                        break;
            }
            case FALL: {
                        onFallChanged(checked);
                        break;
            }
            default:{

            }
        }



    }

    /**
     * Records the channel state. When a channel is turned off and no recorded channel is on, the
     * fall switch is unchecked. For example, after only SMS is switched off, the map is
     * {SMS_ALERTS=false}, allOff stays true and fallSwitch is cleared.
     */
    private void onCheckEdited(SettingType type, Boolean checkStatus)
    {
        valuesPermissions.put(type, checkStatus);

        if (!checkStatus)
        {
            boolean allOff = true;
            for (SettingType setting: valuesPermissions.keySet()) {
                if (valuesPermissions.get(setting)) {
                    allOff = false;
                }
            }
            if (allOff)
            {
                if (fallSwitch != null) {
                    fallSwitch.setChecked(false);
                }

            }
        }

    }

    /**
     * When fall alerts are switched on and no recorded channel is on, including when none has been
     * recorded yet, the push switch is checked, which turns one channel on.
     */
    private void onFallChanged(boolean checkStatus)
    {
        if (checkStatus)
        {
            boolean allOff = true;
            for (SettingType setting: valuesPermissions.keySet()) {
                if (valuesPermissions.get(setting)) {
                    allOff = false;
                }
            }
            if (allOff)
            {
                pushSwitch.setChecked(true);
            }
        }

    }

    /**
     * Call and SMS history toggle their statistics entry whatever isChecked is, then send the full
     * configuration, and onEvent gets the reply. The alert, contacts and fall cases call their own
     * endpoints, answered through onResponse. Games and apps change only locally.
     */
    private void changeSetting(SettingType settingType, boolean isChecked) {

        switch (settingType) {

            case CALL_HISTORY:

                // The toggle is its own inverse: with statistics [sms], the first call adds call,
                // and a revert in changeSettingLocally removes it again.
                if (!configuration.getProfile().getStatistics().contains("call"))
                    configuration.getProfile().getStatistics().add("call");
                else
                    configuration.getProfile().getStatistics().remove("call");

                configurationHelper.sendConfiguration(configuration, TAG);

                break;
            case SMS_HISTORY:
                if (!configuration.getProfile().getStatistics().contains("sms"))
                    configuration.getProfile().getStatistics().add("sms");
                else
                    configuration.getProfile().getStatistics().remove("sms");

                configurationHelper.sendConfiguration(configuration, TAG);
                break;
            case SMS_ALERTS:

                if (getContext() != null){
                    FirebaseAnalytics.sendSMSNotifications(getContext());
                }

                configuration.getProfile().setAlertMsisdnEnabled(isChecked);
                subscriptions.add(endpointService.setProfileAlertMsisdn(configuration.getProfile().getDeviceId(), isChecked).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onResponse,
                                this::handleSettingFailedFirst
                        ));
                break;
            case EMAIL_ALERTS:

                if (getContext() != null){
                    FirebaseAnalytics.sendMAILNotifications(getContext());
                }


                configuration.getProfile().setAlertEmailEnabled(isChecked);

                subscriptions.add(endpointService.setProfileAlertEmail(configuration.getProfile().getDeviceId(), isChecked).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onResponse,
                                this::handleSettingFailedSecond
                        ));
                break;
            case GCM_ALERTS:
                if (getContext() != null){
                    FirebaseAnalytics.sendNotifications(getContext());
                }

                configuration.getProfile().setAlertGCMEnabled(isChecked);
                subscriptions.add(endpointService.setProfileAlertGCM(configuration.getProfile().getDeviceId(), isChecked).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onResponse,
                                this::handleSettingFailedAgain
                        ));
                break;
            case NOT_IN_CONTACTS:

                if (getContext() != null){
                    FirebaseAnalytics.sendBlockNumbers(getContext());
                }

                configuration.getProfile().setAccessTypeInExternal(isChecked);
                // This endpoint takes an integer, 1 for checked and 0 otherwise.
                subscriptions.add(endpointService.setProfileAccesTypeInExternal(configuration.getProfile().getDeviceId(), isChecked ? 1 : 0).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onResponse,
                                this::handleSettingFailedRetry
                        ));
                break;
            case GAMES_APPS:

                if (getContext() != null){
                    FirebaseAnalytics.sendGamesAndAppsBlock(getContext());
                }

                configuration.getProfile().setAccessTypeNSCOverride(isChecked);
                break;

            case FALL: {

                    configuration.getProfile().setFallAlert(isChecked);
                    subscriptions.add(endpointService.setFallAlertEnabled(configuration.getProfile().getDeviceId(), isChecked).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(this::onResponse,
                                    this::handleSettingFailedLast
                            ));
                }
            break;
        }
    }

    /**
     * Applies a setting to the configuration without any request, then posts UpdateConfiguration
     * and UpdateConfigurationChange. It commits a reply and, with the value negated, undoes a
     * failed one. FALL has no case, so only the events are posted for it.
     */
    private void changeSettingLocally(SettingType settingType, boolean isChecked) {

        switch (settingType) {

            case CALL_HISTORY:

                if (!configuration.getProfile().getStatistics().contains("call"))
                    configuration.getProfile().getStatistics().add("call");
                else
                    configuration.getProfile().getStatistics().remove("call");

                break;
            case SMS_HISTORY:
                if (!configuration.getProfile().getStatistics().contains("sms"))
                    configuration.getProfile().getStatistics().add("sms");
                else
                    configuration.getProfile().getStatistics().remove("sms");
                break;
            case SMS_ALERTS:
                configuration.getProfile().setAlertMsisdnEnabled(isChecked);
                break;
            case EMAIL_ALERTS:
                configuration.getProfile().setAlertEmailEnabled(isChecked);
                break;
            case GCM_ALERTS:
                configuration.getProfile().setAlertGCMEnabled(isChecked);
                break;
            case NOT_IN_CONTACTS:
                configuration.getProfile().setAccessTypeInExternal(isChecked);
                break;
            case GAMES_APPS:
                configuration.getProfile().setAccessTypeNSCOverride(isChecked);
                break;
            }
            eventBus.post(new UpdateConfiguration(configuration));
            eventBus.post(new UpdateConfigurationChange(configuration));
    }



    /**
     * SUCCESS posts the refresh and update events and then re-applies the change locally; ERROR
     * re-applies the opposite value and shows the not-sent message; any other status only hides
     * loading. For the boolean settings, re-applying the same value leaves the state as
     * changeSetting set it.
     */
    private void onResponse(StatusResponse response) {
        response.getStatus();

        switch (response.getStatus()) {
            case "SUCCESS":


                // Sticky posts keep these refresh events available to subscribers that register
                // later.
                eventBus.postSticky(new RefreshMainView(configuration, false, true));
                eventBus.postSticky(new RefreshMainViewTime(configuration, false, true));
                eventBus.post(new UpdateConfiguration(configuration));
                changeSettingLocally(changedSetting, changedValue);
                disableLoading();

                break;
            case "ERROR":
                changeSettingLocally(changedSetting, !changedValue);
                showSnackBar(getString(R.string.configuration_not_send));
                disableLoading();
                break;
            default:
                disableLoading();
                break;

        }
    }



    /**
     * A transport failure from a setting endpoint becomes an ERROR status, so it follows the same
     * revert path in onResponse.
     */
    private void handleSettingFailedFirst(final Throwable throwable) {
        onResponse(new StatusResponse("ERROR"));
    }
    private void handleSettingFailedSecond(final Throwable throwable) {
        onResponse(new StatusResponse("ERROR"));
    }
    private void handleSettingFailedAgain(final Throwable throwable) {
        onResponse(new StatusResponse("ERROR"));
    }
    private void handleSettingFailedRetry(final Throwable throwable) {
        onResponse(new StatusResponse("ERROR"));
    }

    private void handleSettingFailedLast(final Throwable throwable) {
        onResponse(new StatusResponse("ERROR"));
    }

    @Subscribe
    public void onEvent(ConfigurationSendEvent event) {
        // Handles the result of configurationHelper.sendConfiguration. Events whose source is not
        // TAG come from other senders and are skipped.
        if (event.getSource() != null && event.getSource().compareTo(TAG) == 0) {

            Timber.d("Send configuration");

            switch (event.getStatus()) {
                case "SUCCESS":
                    eventBus.post(new UpdateConfiguration(configuration));
                    disableLoading();
                    break;
                case "ERROR":
                    // For the history settings this toggles the statistics entry back, undoing the
                    // change made before the send.
                    changeSettingLocally(changedSetting, !changedValue);
                    showSnackBar(getString(R.string.configuration_not_send));
                    disableLoading();
                    break;
                // Unknown statuses hide loading and show a snackbar without reverting anything.
                default:
                    disableLoading();
                    showSnackBar("test");
                    break;
            }
        }
    }

    /**
     * Tags for the compound buttons handled in onCheckedChanged; each value selects a branch in
     * changeSetting and changeSettingLocally.
     */
    public enum SettingType {
        CALL_HISTORY,
        SMS_HISTORY,
        SMS_ALERTS,
        EMAIL_ALERTS,
        GCM_ALERTS,
        NOT_IN_CONTACTS,
        GAMES_APPS,
        FALL,
    }
}
