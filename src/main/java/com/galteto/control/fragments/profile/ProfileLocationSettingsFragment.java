/*
 * Builds the screen that adds a geofenced location to a device profile or edits one, working on a
 * Configuration parsed with Gson from a JSON argument. The user picks a centre point by tapping
 * the Google map or through a place-search result that arrives on the event bus. The user then
 * sets a radius on the slider, a days bitmask, a daily time window, alert-type checkboxes and a
 * category. finish() checks these values, packs them into a Geofence, a MonitorTime and
 * monitor-type bit flags, and sends the location through endpointService.setLocation on an IO
 * thread, with results handled on the main thread. On success it posts configuration-update events
 * and pops the back stack; on failure it shows a snackbar and restores the configuration from the
 * original JSON when adding. Filling the form for an edit waits until getMapAsync delivers the
 * map.
 */
package com.galteto.control.fragments.profile;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.App;
import com.galteto.control.BackPressable;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.DayCheckedListener;
import com.galteto.control.databinding.FragmentProfileLocationSettingsBinding;
import com.galteto.control.events.AnalyticsEventGrabberEvent;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.FindPlaceEvent;
import com.galteto.control.events.FindPlaceResultEvent;
import com.galteto.control.events.GetLastLocationEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.fragments.dialog.DialogDismissListener;
import com.galteto.control.fragments.health.FragmentClickListener;
import com.galteto.control.models.Day;
import com.galteto.control.models.GeofencePoint;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.models.configuration.Geofence;
import com.galteto.control.models.configuration.Location;
import com.galteto.control.models.configuration.MonitorTime;
import com.galteto.control.responses.LocationStatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implements the map click listeners so a tap or long tap sets the zone centre, and BackPressable
 * so the host routes back presses here; most fields are form state that finish() reads.
 */
public class ProfileLocationSettingsFragment extends BaseFragment implements GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener, BackPressable {
    public static final String TAG = ProfileLocationSettingsFragment.class.getSimpleName();
    /**
     * Argument keys: position and name identify the location being edited, and category preselects
     * a zone category for a new location.
     */
    private static final String LOCATION_POSITION_KEY = "location_position_key";
    private static final String LOCATION_NAME_KEY = "location_name_key";
    private static final String CONFIGURATION_KEY = "configuration_key";
    private static final String LOCATION_CATEGORY_KEY = "location_category_key";
    public Context context;
    public ConfigurationHelper configurationHelper;
    private GeofencePoint point;
    private GoogleMap map;
    /**
     * Day bitmask where bit i is set when the i-th day checkbox is checked; onCreate starts it at
     * 127, so all seven bits are set.
     */
    private int daysSelected;
    /**
     * Parallel to daysValues by index, and that index is also the bit position in daysSelected.
     */
    private List<CheckBox> daysButtons;
    private List<Day> daysValues;
    /**
     * Only the hour and minute are used: getSecondOfDay turns them into seconds since midnight, so
     * 06:00 becomes 21600.
     */
    private DateTime selectedTimeFrom;
    private DateTime selectedTimeTo;
    private Configuration configuration;
    /**
     * Current radius from the slider; it stays 0 until the slider is released or a location is
     * reloaded, and pickPoint replaces 0 with minRadius.
     */
    private int radius;
    private int minRadius;
    private int maxRadius;
    /**
     * Raw JSON kept so configuration can be re-parsed after a failed send, which drops any unsaved
     * in-memory additions.
     */
    private String originalConfiguration;
    private String editLocationName;
    private Location editedLocation;
    /**
     * -1 means a new location is being added; any other value indexes
     * configuration.getProfile().getLocation().
     */
    private int editLocationPosition;
    private FragmentProfileLocationSettingsBinding binding;
    /**
     * Radius at or below this value triggers the small-zone warning in setRadius; it comes from
     * the device feature "fencingMinRadius" and stays 0 when that feature is absent.
     */
    private int warningValueRadius = 0;
    /**
     * -1 means no category chosen; setupCategoryIcon overwrites it with 0..7, and finish() applies
     * it to the saved location whenever it is above -1.
     */
    private int suggestedCategoryId;

    /**
     * Default holds all four tokens; getZoneFeature replaces it with the device feature value and
     * hides each alert row whose token is not found as a substring.
     */
    private String fencingTypes = "in_out_silent_nentrance";
    private DeviceType deviceType;

    /**
     * Arguments are attached only when an edit position other than -1 and a name are given;
     * otherwise the fragment has no arguments and configuration stays null.
     */
    public static Fragment newInstance(String configuration, String pointData, int location) {
        Fragment f = new ProfileLocationSettingsFragment();
        if (location != -1 && pointData != null) {
            Bundle args = BundleBuilder.ofStrings(CONFIGURATION_KEY, configuration, LOCATION_NAME_KEY, pointData);
            args.putInt(LOCATION_POSITION_KEY, location);
            f.setArguments(args);
        }
        return f;
    }

    /**
     * Factory for adding a new location with a preselected category; no position is stored, so
     * onCreateView reads -1.
     */
    public static Fragment newInstance(String configuration, int category) {
        Fragment f = new ProfileLocationSettingsFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, configuration);
        args.putInt(LOCATION_CATEGORY_KEY, category);
        f.setArguments(args);
        return f;
    }

    /**
     * Ignores results without a place or coordinates; otherwise centres the camera and sets the
     * geofence point there.
     */
    @Subscribe
    public void onEvent(FindPlaceResultEvent event) {
        if (event.getPlace() != null && event.getPlace().getLatLng() != null) {
            zoomMapToLocation(event.getPlace().getLatLng());
            pickPoint(event.getPlace().getLatLng());
        }
    }

    /**
     * Reacts only to send results whose source equals this class's TAG, so results meant for other
     * screens pass through untouched.
     */
    @Subscribe
    public void onEvent(ConfigurationSendEvent event) {
        Timber.d("Send configuration");
        if (event.getSource() != null && event.getSource().compareTo(TAG) == 0) {
            switch (event.getStatus()) {
                // Only the exact status "SUCCESS" publishes the configuration and closes the
                // screen; any other status falls to default.
                case "SUCCESS":
                    eventBus.post(new UpdateConfiguration(configuration));
                    onBackPressed();
                    break;
                default:
                    // Discards in-memory edits by re-parsing the JSON the screen started with.
                    configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
                    showSnackBar(getString(R.string.configuration_not_send));
                    disableLoading();
            }
        }
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    /**
     * Pops this fragment only while attached; any exception from popBackStack is swallowed so
     * leaving the screen never crashes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isAdded()) {
            try {
                getParentFragmentManager().popBackStack();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Injection runs first so injected members are ready for onCreateView. All seven days start
     * selected, and the radius bounds come from integer resources.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        daysSelected = 127;
        maxRadius = getResources().getInteger(R.integer.geofence_max_radius);
        minRadius = getResources().getInteger(R.integer.geofence_min_radius);
    }

    /**
     * Order matters here: arguments and the configuration are read before the category, day and
     * alert views are set up, because those views depend on editedLocation, configuration and
     * deviceType.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileLocationSettingsBinding.inflate(getLayoutInflater());
        RelativeLayout v = binding.getRoot();
        Bundle args = getArguments();
        FirebaseAnalytics.sendZonesSettings(getContext());
        setToolbar(binding.toolbar);
        // With no arguments, the else branch resets the edit markers and configuration stays null,
        // which the AUTO_GPS and device-type checks below tolerate.
        if (args != null) {
            editLocationName = getArguments().getString(LOCATION_NAME_KEY);
            originalConfiguration = getArguments().getString(CONFIGURATION_KEY);
            editLocationPosition = getArguments().getInt(LOCATION_POSITION_KEY, -1);
            suggestedCategoryId = getArguments().getInt(LOCATION_CATEGORY_KEY, -1);
            configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
            // JSON that parses to null pops the screen.
            if (configuration == null) {
                onBackPressed();
            }
            Utils.getDeviceType(configuration, sharedPreferences);
            if (deviceType != null) {
                if ((deviceType.getFeatures().containsKey("fencingMinRadius"))) {
                    // The feature value is parsed as a decimal int; a non-numeric string throws
                    // NumberFormatException.
                    warningValueRadius = Integer.parseInt(Objects.requireNonNull(deviceType.getFeatures().get("fencingMinRadius")));
                }
            }
            // The stored entry counts as the one being edited only if its name still matches the
            // passed name; otherwise editedLocation stays null and reloadData later pops the
            // screen.
            if (editLocationPosition != -1 && editLocationName != null) {
                Location location = configuration.getProfile().getLocation().get(editLocationPosition);
                if (location != null && location.getName().compareTo(editLocationName) == 0) {
                    editedLocation = location;
                }
            }
        } else {
            editLocationName = null;
            editLocationPosition = -1;
        }
        // AUTO_GPS profiles hide the autoSettings block; every other profile makes the sound and
        // silent options visible.
        if (configuration != null && configuration.getProfile() != null && "AUTO_GPS".equals(configuration.getProfile().getPresentationGroup())) {
            binding.autoSettings.setVisibility(View.GONE);
        } else {
            binding.geofencingAlertTypeLayout.soundText.setVisibility(View.VISIBLE);
            binding.geofencingAlertTypeLayout.geofenceSound.setVisibility(View.VISIBLE);
            binding.geofencingAlertTypeLayout.silentText.setVisibility(View.VISIBLE);
            binding.geofencingAlertTypeLayout.silentCheck.setVisibility(View.VISIBLE);
        }
        try {
            // A failed Maps initialisation is only logged, and setup continues.
            MapsInitializer.initialize(requireContext());
        } catch (Exception e) {
            Timber.d(e);
        }
        setupListenersAndWatchers();
        // MapView needs each lifecycle call forwarded; onCreate here is matched by onResume,
        // onPause and onDestroy below.
        binding.geofenceMapLayout.map.onCreate(null);
        binding.geofenceAddLocationNameEditText.setOnFocusChangeListener(this);
        // The map arrives asynchronously, so filling the edit form and requesting the last
        // location happen in that callback rather than here.
        setUpMapIfNeeded(v);
        initDayButtons();
        // Sets the default 06:00–22:00 window used when a new location is added.
        prepareDefaultTime();
        // Runs after the configuration is parsed, because it reads the presentation group to find
        // the device type.
        getZoneFeature();
        disableLoading();
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        binding.finish.startAnimation(shake);
        setupZoneCategorySelect();
        // Each clickable view gets its own listener instance with a distinct integer code.
        binding.find.setOnClickListener(new ProfileLocationClickListener(this, 1));
        binding.geofenceMapLayout.searchArea.setOnClickListener(new ProfileLocationClickListener(this, 2));
        binding.finish.setOnClickListener(new ProfileLocationClickListener(this, 3));
        binding.timeRangeLayout.timeButtonFrom.setOnClickListener(new ProfileLocationClickListener(this, 4));
        binding.timeRangeLayout.timeButtonTo.setOnClickListener(new ProfileLocationClickListener(this, 5));
        return v;
    }

    /**
     * Forwards destruction to the MapView before the fragment tears down.
     */
    @Override
    public void onDestroy() {
        binding.geofenceMapLayout.map.onDestroy();
        super.onDestroy();
    }

    public void onFindButtonClick(View view) {
        eventBus.post(new FindPlaceEvent());
    }

    public void onFinishButtonClick(View view) {
        finish();
    }

    /**
     * Seeds the picker with the current start time; the chosen value replaces selectedTimeFrom.
     */
    public void onFromButtonClick(View view) {
        showTimePicker(true, selectedTimeFrom);
    }

    /**
     * A tap and a long tap both move the zone centre to the touched position.
     */
    @Override
    public void onMapClick(LatLng pos) {
        pickPoint(pos);
    }

    @Override
    public void onMapLongClick(LatLng pos) {
        pickPoint(pos);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.geofenceMapLayout.map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the MapView and closes any soft keyboard left open from the name field.
        binding.geofenceMapLayout.map.onResume();
        hideSoftKeyboard();
    }

    public void onSearchAreaClick(View view) {
        eventBus.post(new FindPlaceEvent());
    }

    public void onToButtonClick(View view) {
        showTimePicker(false, selectedTimeTo);
    }

    /**
     * Reverses showLoading; every early return in finish() calls it so the finish button comes
     * back.
     */
    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
        binding.finish.setVisibility(View.VISIBLE);
    }

    /**
     * Validates the form in order: point, then name, then unique name, then days, then alert
     * types. The first check that fails shows a message, restores the button and returns without
     * sending anything.
     */
    private void finish() {
        showLoading();
        if (point != null) {
            Geofence geofence = new Geofence(point.getLatLng().latitude, point.getLatLng().longitude, radius);
            if (binding.geofenceAddLocationNameEditText.getText() != null && !binding.geofenceAddLocationNameEditText.getText().toString().isEmpty()) {
                // Collects the names of all stored locations for the uniqueness check.
                ArrayList<String> locations = new ArrayList<>();
                for (int i = 0; i < configuration.getProfile().getLocation().size(); i++) {
                    locations.add(configuration.getProfile().getLocation().get(i).getName());
                }
                // Duplicate names are rejected only when adding; while editing, any existing name,
                // including the location's own, is accepted.
                if (locations.contains(binding.geofenceAddLocationNameEditText.getText().toString()) && editLocationPosition == -1) {
                    showSnackBar(getString(R.string.uniqe_zone_name));
                    disableLoading();
                    return;
                }
                // Built before the days check but used only after it; with the defaults this is
                // (127, 21600, 79200).
                MonitorTime monitorTime = new MonitorTime(daysSelected, selectedTimeFrom.getSecondOfDay(), selectedTimeTo.getSecondOfDay());
                if (daysSelected == 0) {
                    showSnackBar(getString(R.string.geofencing_no_days_selected));
                    disableLoading();
                    return;
                }
                // Bit flags: 1 = not in, 2 = out, 4 = in, 8 = sound, 0x20 = silent
                int monitorTypes = 0;
                // Each direction flag counts only when its checkbox is both checked and VISIBLE;
                // for example out + in + sound gives 2 + 4 + 8 = 14.
                if (binding.geofencingAlertTypeLayout.geofenceAlertOut.isChecked() && binding.geofencingAlertTypeLayout.geofenceAlertOut.getVisibility() == View.VISIBLE) {
                    monitorTypes += 2;
                }
                if (binding.geofencingAlertTypeLayout.geofenceAlertIn.isChecked() && binding.geofencingAlertTypeLayout.geofenceAlertIn.getVisibility() == View.VISIBLE) {
                    monitorTypes += 4;
                }
                if (binding.geofencingAlertTypeLayout.geofenceAlertNotIn.isChecked() && binding.geofencingAlertTypeLayout.geofenceAlertNotIn.getVisibility() == View.VISIBLE) {
                    monitorTypes += 1;
                }
                // The sound flag counts whenever checked, whatever its visibility.
                if (binding.geofencingAlertTypeLayout.geofenceSound.isChecked()) {
                    monitorTypes += 8;
                }
                if (binding.geofencingAlertTypeLayout.silentCheck.isChecked() && binding.geofencingAlertTypeLayout.silentCheck.getVisibility() == View.VISIBLE) {
                    monitorTypes += 0x20;
                }
                // At least one flag must be set; sound alone (8) passes this check.
                if (monitorTypes == 0) {
                    showSnackBar(getString(R.string.geofencing_add_location_type));
                    disableLoading();
                    return;
                }
                Location location = new Location(binding.geofenceAddLocationNameEditText.getText().toString(),
                        true, geofence, monitorTypes, monitorTime);
                // AUTO_GPS extras come from the auto layout; parseInt throws if the minutes field
                // is empty or not a number.
                if ("AUTO_GPS".equals(configuration.getProfile().getPresentationGroup())) {
                    location.setAutoArmed(binding.autoAlertTypeLayout.autoAlertArmed.isChecked());
                    location.setConnectionMonitoring(binding.autoAlertTypeLayout.autoAlertMonitor.isChecked());
                    location.setArmedMinutes(Integer.parseInt(binding.autoAlertTypeLayout.armedMinutesPicker.getText().toString()));
                }
                // The location's report interval is derived from its time window and the profile
                // interval; see timeCreator.
                location.setNotifyLocationInterval(timeCreator(location));
                // Editing mutates the entry already inside configuration, copying every field from
                // the temporary location.
                if (editLocationPosition != -1) {
                    editedLocation.setName(binding.geofenceAddLocationNameEditText.getText().toString());
                    editedLocation.setGeofence(geofence);
                    editedLocation.setMonitorTime(monitorTime);
                    editedLocation.setNotifyLocationInterval(timeCreator(editedLocation));
                    editedLocation.setMonitorType(monitorTypes);
                    editedLocation.setArmedMinutes(location.getArmedMinutes());
                    editedLocation.setAutoArmed(location.getAutoArmed());
                    editedLocation.setConnectionMonitoring(location.getConnectionMonitoring());
                    if (suggestedCategoryId > -1) {
                        editedLocation.setCategoryId(suggestedCategoryId);
                    }
                    Gson gson = new Gson();
                    Timber.d("Saving this: ");
                    Timber.d(gson.toJson(location));
                    // The request runs on an IO thread and its callbacks run on the main thread;
                    // handleFinishError reports the failure and restores the button without
                    // re-parsing configuration.
                    endpointService.setLocation(configuration.getProfile().getDeviceId(), editedLocation)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(r -> onResponseWithoutBack(r),
                                    throwable -> handleFinishError(throwable));
                } else {
                    // The id is the decimal String.hashCode of a random UUID string, so it may be
                    // negative.
                    location.setId(String.valueOf(UUID.randomUUID().toString().hashCode()));
                    Timber.d("Location added: %s", location.toString());
                    // The new location is appended before the request so success events carry it;
                    // handleFinishErrorRetry re-parses the original JSON to drop it again on
                    // failure.
                    configuration.getProfile().getLocation().add(location);
                    if (location.getUuid() == null) {
                        location.setUuid(UUID.randomUUID().toString());
                    }
                    if (suggestedCategoryId > -1) {
                        location.setCategoryId(suggestedCategoryId);
                    }
                    Gson gson = new Gson();
                    Timber.d("Saving this: ");
                    Timber.d(gson.toJson(location));
                    endpointService.setLocation(configuration.getProfile().getDeviceId(), location)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(r -> onResponseWithoutBack(r),
                                    throwable -> handleFinishErrorRetry(throwable));
                }
            } else {
                // An empty name sends nothing and scrolls the name field into view.
                scrollToView(binding.geofenceAddLocationNameEditText);
                disableLoading();
            }
        } else {
            // No point has been picked yet, so the map is scrolled into view.
            showSnackBar(getString(R.string.geofencing_add_err_null_geopoint));
            scrollToView(binding.geofenceMapLayout.map);
            disableLoading();
            Timber.d("No point");
        }
    }

    /**
     * Category codes 1–7 map to localized names; any other code, including 0, yields an empty
     * string.
     */
    private String getSuggestedLocationName(int category) {
        String suggestedName = "";
        switch (category) {
            case 1:
                suggestedName = getString(R.string.zone_type_home);
                break;
            case 2:
                suggestedName = getString(R.string.zone_type_work);
                break;
            case 3:
                suggestedName = getString(R.string.zone_type_school);
                break;
            case 4:
                suggestedName = getString(R.string.zone_type_shop);
                break;
            case 5:
                suggestedName = getString(R.string.zone_type_park);
                break;
            case 6:
                suggestedName = getString(R.string.zone_type_gym);
                break;
            case 7:
                suggestedName = getString(R.string.zone_type_restaurant);
                break;
        }
        return suggestedName;
    }

    /**
     * Zero-pads to a 24-hour "HH:mm" form whatever the device setting, so 6 h 5 min gives "06:05".
     */
    private String getTimeString(DateTime dateTime) {
        int hours = dateTime.getHourOfDay();
        int minutes = dateTime.getMinuteOfHour();
        StringBuilder item = new StringBuilder();
        if (hours < 10) {
            item.append(0);
        }
        item.append(hours);
        item.append(":");
        if (minutes < 10) {
            item.append(0);
        }
        item.append(minutes);
        return item.toString();
    }

    /**
     * Looks up the device type only when a presentation group exists, then hides the in, out,
     * not-in and silent rows whose tokens are missing from the fencingTypes feature.
     */
    private void getZoneFeature() {
        new TypeToken<List<DeviceType>>() {
        }.getType();
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getPresentationGroup() != null) {
            deviceType = Utils.getDeviceType(configuration, sharedPreferences);
        }
        if (deviceType != null) {
            if (deviceType.getFeatures().containsKey("fencingTypes")) {
                fencingTypes = deviceType.getFeatures().get("fencingTypes");
                if (fencingTypes != null) {
                    if (!fencingTypes.contains("in")) {
                        binding.geofencingAlertTypeLayout.inLayout.setVisibility(View.GONE);
                    }
                    if (!fencingTypes.contains("out")) {
                        binding.geofencingAlertTypeLayout.outLayout.setVisibility(View.GONE);
                    }
                    if (!fencingTypes.contains("nentrance")) {
                        binding.geofencingAlertTypeLayout.notInLayout.setVisibility(View.GONE);
                    }
                    if (!fencingTypes.contains("silent")) {
                        binding.geofencingAlertTypeLayout.silentLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Fragment.getString needs an attached context, so the snackbar is skipped when detached, but
     * the button is still restored.
     */
    void handleFinishError(Throwable throwable) {
        Timber.d(throwable);
        if (isAdded()) {
            showSnackBar(getString(R.string.configuration_not_send));
        }
        disableLoading();
    }

    /**
     * Used when adding: re-parsing the original JSON drops the location that finish() appended to
     * configuration.
     */
    void handleFinishErrorRetry(Throwable throwable) {
        Timber.d(throwable);
        configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
        if (isAdded()) {
            showSnackBar(getString(R.string.configuration_not_send));
        }
        disableLoading();
    }

    /**
     * Checkbox i maps to bit 1 << i, so the third checkbox is bit 4. With daysSelected at 127, all
     * seven boxes start checked. The listener is attached after setChecked so the initial state
     * does not trigger it.
     */
    private void initDayButtons() {
        setDaysCollections();
        for (CheckBox dayBtn : daysButtons) {
            final int bitIndex = daysButtons.indexOf(dayBtn);
            final int dayVal = 1 << bitIndex;
            if ((daysSelected & dayVal) == dayVal) {
                dayBtn.setChecked(true);
                daysValues.get(bitIndex).setSelected(true);
            } else {
                dayBtn.setChecked(false);
                daysValues.get(bitIndex).setSelected(false);
            }
            dayBtn.setOnCheckedChangeListener(new DayCheckedListener(bitIndex, this, dayVal, 2));
        }
    }

    /**
     * Sets or clears the day's bit; unchecking index 0 from 127 gives 126. Reaching 0 only warns
     * here, and finish() is what refuses to save.
     */
    public void onDayCheckedChanged(int bitIndex, int dayVal, CompoundButton button, boolean isChecked) {
        daysValues.get(bitIndex).setSelected(isChecked);
        if (isChecked) {
            daysSelected |= dayVal;
        } else {
            daysSelected &= ~dayVal;
        }
        if (daysSelected == 0) {
            showSnackBar(getString(R.string.geofencing_no_days_selected));
        }
    }

    /**
     * Swaps the finish button for the progress bar while a request is pending.
     */
    private void showLoading() {
        binding.finish.setVisibility(View.GONE);
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With profile interval N, divides the day into N-second slices, then the window length by
     * that slice and clamps the result to between 300 and N. For example, N=600 gives a slice of
     * 144, and a 57600 s window gives 400, so the result is 400. When N=0 the divisor becomes 1,
     * the result is min(0, value), and then max gives 300. A window whose end is before its start
     * gives a negative value, which also ends at 300.
     */
    private int timeCreator(Location location) {
        int time = 86400 / (
                (configuration.getProfile().getNotifyLocationInterval() == 0) ? 1 : configuration.getProfile().getNotifyLocationInterval());
        int value = (location.getMonitorTime().getDayTimePeriodSecondsTo() -
                location.getMonitorTime().getDayTimePeriodSecondsFrom()) / time;
        return Math.max(300, Math.min(configuration.getProfile().getNotifyLocationInterval(), value));
    }

    private void onResponse(LocationStatusResponse response) {
        disableLoading();
        Timber.d("saved list of locations Retrofit");
        eventBus.post(new UpdateConfigurationChange(configuration));
        eventBus.post(new UpdateConfiguration(configuration));
        AnalyticsEventGrabberEvent.logAddZone();
        onBackPressed();
    }

    /**
     * Ignores the response body and publishes the in-memory configuration, which already contains
     * the new or edited location, as both a change event and an update event before closing.
     */
    void onResponseWithoutBack(LocationStatusResponse response) {
        eventBus.post(new UpdateConfigurationChange(configuration));
        eventBus.post(new UpdateConfiguration(configuration));
        AnalyticsEventGrabberEvent.logAddZone();
        disableLoading();
        onBackPressed();
    }

    /**
     * The anchor view is not used; only the popup is shown.
     */
    public void openPopUp(PopupMenu popup, View view) {
        showPopUp(popup);
    }

    /**
     * Clears every map overlay so only one zone is drawn, and enables the slider. If
     * geofence_min_radius were 50, the first pick would draw 50 and label 50 while the slider
     * thumb sits at 0. Later picks keep the current radius and move the thumb to it.
     */
    private void pickPoint(LatLng pos) {
        map.clear();
        binding.geofenceRadiusLayout.locationSlider.setEnabled(true);
        Timber.d("radius = %s", radius);
        if (radius == 0) {
            binding.geofenceRadiusLayout.locationSlider.setProgress(0);
            radius = minRadius;
        } else {
            binding.geofenceRadiusLayout.locationSlider.setProgress(radius);
        }
        String different = String.valueOf(radius);
        binding.geofenceRadiusLayout.sliderTextview.setText(getString(R.string.configuser_geofencing_meters, different));
        // Replaces the previous point; setRadius later resizes this object.
        this.point = new GeofencePoint(map, pos, radius);
    }

    /**
     * Parsing "HH:mm" yields a DateTime on a fixed date; only the hour and minute are read later.
     */
    private void prepareDefaultTime() {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
        String defaultFrom = "06:00";
        String defaultTo = "22:00";
        selectedTimeFrom = formatter.parseDateTime(defaultFrom);
        selectedTimeTo = formatter.parseDateTime(defaultTo);
    }

    /**
     * setRadius runs before onMapClick so pickPoint sees a non-zero radius and keeps the stored
     * one instead of falling back to minRadius. It may also show the small-zone warning.
     */
    private void reloadData() {
        if (editedLocation != null) {
            binding.autoAlertTypeLayout.autoAlertArmed.setChecked(editedLocation.getAutoArmed());
            binding.autoAlertTypeLayout.armedMinutesPicker.setText(editedLocation.getArmedMinutes() + "");
            binding.autoAlertTypeLayout.autoAlertMonitor.setChecked(editedLocation.getConnectionMonitoring());
            setRadius(editedLocation.getGeofence().getRadius());
            LatLng latLng = new LatLng(editedLocation.getGeofence().getLatitude(), editedLocation.getGeofence().getLongitude());
            onMapClick(latLng);
            binding.geofenceAddLocationNameEditText.setText(editedLocation.getName());

            binding.geofencingAlertTypeLayout.geofenceAlertOut.setChecked(editedLocation.isMonitorTypeOut());
            binding.geofencingAlertTypeLayout.geofenceAlertNotIn.setChecked(editedLocation.isMonitorTypeNotIn());
            binding.geofencingAlertTypeLayout.geofenceSound.setChecked(editedLocation.isMonitorTypeSound());
            binding.geofencingAlertTypeLayout.geofenceAlertIn.setChecked(editedLocation.isMonitorTypeIn());
            binding.geofencingAlertTypeLayout.silentCheck.setChecked(editedLocation.isMonitorTypeSilent());

            zoomMapToLocation(latLng);

            // Stored seconds since midnight are added to today's start of day; only the time of
            // day matters.
            selectedTimeFrom = new DateTime().withTimeAtStartOfDay().plusSeconds(editedLocation.getMonitorTime().getDayTimePeriodSecondsFrom());
            selectedTimeTo = new DateTime().withTimeAtStartOfDay().plusSeconds(editedLocation.getMonitorTime().getDayTimePeriodSecondsTo());
            // Checking the boxes here updates daysSelected through the listeners that
            // initDayButtons installed.
            selectDays(editedLocation.getMonitorTime().getDayOfWeek());
            updateTimeRangeButtons();
        } else {
            // No matching location was found at the given position, so the screen closes.
            onBackPressed();
        }
    }

    /**
     * Posted to the scroll view's queue so the scroll runs after any pending layout.
     */
    private void scrollToView(View view) {
        binding.locationScrollView.post(() -> binding.locationScrollView.scrollTo(0, view.getTop()));
    }

    /**
     * Uses the same bit mapping as initDayButtons but does not write daysSelected itself; that
     * field changes only through the checkbox listeners, which fire when a box's state actually
     * changes.
     */
    private void selectDays(int selectedDays) {
        for (CheckBox dayBtn : daysButtons) {
            final int bitIndex = daysButtons.indexOf(dayBtn);
            final int dayVal = 1 << bitIndex;
            if ((selectedDays & dayVal) == dayVal) {
                dayBtn.setChecked(true);
                daysValues.get(bitIndex).setSelected(true);
            } else {
                dayBtn.setChecked(false);
                daysValues.get(bitIndex).setSelected(false);
            }
        }
    }

    /**
     * Menu ids map to the same codes as getSuggestedLocationName, with park as 5 and gym as 6; an
     * unknown id means 0. It returns false in every case.
     */
    boolean selectZoneCategory(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.zone_home) {
            setupCategoryIcon(1);
        } else if (itemId == R.id.zone_work) {
            setupCategoryIcon(2);
        } else if (itemId == R.id.zone_school) {
            setupCategoryIcon(3);
        } else if (itemId == R.id.zone_shop) {
            setupCategoryIcon(4);
        } else if (itemId == R.id.zone_gym) {
            setupCategoryIcon(6);
        } else if (itemId == R.id.zone_restaurant) {
            setupCategoryIcon(7);
        } else if (itemId == R.id.zone_park) {
            setupCategoryIcon(5);
        } else {
            setupCategoryIcon(0);
        }
        return false;
    }

    /**
     * The order day1..day7 fixes each checkbox's bit index, and the labels come from positions
     * 0..6 of the days array.
     */
    private void setDaysCollections() {
        daysButtons = getCheckboxList(
                binding.geofencingDaysLayout.day1, binding.geofencingDaysLayout.day2, binding.geofencingDaysLayout.day3,
                binding.geofencingDaysLayout.day4, binding.geofencingDaysLayout.day5, binding.geofencingDaysLayout.day6,
                binding.geofencingDaysLayout.day7);
        String[] days = getDaysArray();
        daysValues = getDaysValues();
        binding.geofencingDaysLayout.day1.setText(days[0]);
        binding.geofencingDaysLayout.day2.setText(days[1]);
        binding.geofencingDaysLayout.day3.setText(days[2]);
        binding.geofencingDaysLayout.day4.setText(days[3]);
        binding.geofencingDaysLayout.day5.setText(days[4]);
        binding.geofencingDaysLayout.day6.setText(days[5]);
        binding.geofencingDaysLayout.day7.setText(days[6]);
    }

    /**
     * The radius is always accepted; when it is at or below warningValueRadius a warning dialog is
     * shown as well. For example, with a warning value of 100, releasing the slider at 80 shows
     * the dialog and keeps 80.
     */
    private void setRadius(int radius) {
        this.radius = radius;
        if (warningValueRadius >= radius) {
            final android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(getActivity());
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = null;
            if (inflater != null) {
                dialogView = inflater.inflate(R.layout.dialog_zone_info, null);
            }
            if (dialogView != null) {
                ImageView img = dialogView.findViewById(R.id.image);
                TextView title = dialogView.findViewById(R.id.mapInfoDialogTitleText);
                TextView content = dialogView.findViewById(R.id.message);
                img.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_warning_black_24dp));
                content.setText(R.string.too_smal_zone_can_cause_problems);
                title.setText(R.string.smal_zone_err_title);
                dialog.setView(dialogView)
                        .setNegativeButton(android.R.string.ok, new DialogDismissListener(17))
                        .show();
            }
            Timber.d("show error location under" + warningValueRadius);
        }
        // The label and the drawn zone update only once a point exists.
        if (point != null) {
            String different = String.valueOf(this.radius);
            binding.geofenceRadiusLayout.sliderTextview.setText(getString(R.string.configuser_geofencing_meters, different));
            point.setRadius(this.radius);
        }
    }

    /**
     * Hides the map toolbar and routes taps and long taps to this fragment.
     */
    private void setUpMap() {
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setOnMapClickListener(this);
        map.setOnMapLongClickListener(this);
    }

    /**
     * Once the map is ready, a new location requests the device's last location, and an edit fills
     * the form through reloadData.
     */
    private void setUpMapIfNeeded(View mapLayout) {
        if (map == null) {
            ((MapView) mapLayout.findViewById(R.id.map)).getMapAsync(map -> {
                this.map = map;
                if (map != null) {
                    setUpMap();
                    if (editLocationPosition == -1) {
                        eventBus.post(new GetLastLocationEvent());
                    }
                    if (editLocationPosition != -1) {
                        reloadData();
                    }
                }
            });
        } else {
            setUpMap();
        }
    }

    /**
     * Besides the icon, records the category in suggestedCategoryId, and in editedLocation when
     * editing. Because 0 is above -1, even the default category is written on save.
     */
    private void setupCategoryIcon(int category) {
        switch (category) {
            case 1:
                binding.categoryIcon.setImageResource(R.drawable.ico_zone_empty_home);
                break;
            case 2:
                binding.categoryIcon.setImageResource(R.drawable.ico_zone_empty_work);
                break;
            case 3:
                binding.categoryIcon.setImageResource(R.drawable.ico_zone_empty_school);
                break;
            case 4:
                binding.categoryIcon.setImageResource(R.drawable.ico_zone_empty_shop);
                break;
            case 5:
                binding.categoryIcon.setImageResource(R.drawable.ico_zone_empty_park);
                break;
            case 6:
                binding.categoryIcon.setImageResource(R.drawable.ico_zone_empty_gym);
                break;
            case 7:
                binding.categoryIcon.setImageResource(R.drawable.ico_zone_empty_restaurant);
                break;
            default:
                binding.categoryIcon.setImageResource(R.drawable.ico_zone_empty_default);
        }
        if (editedLocation != null) {
            editedLocation.setCategoryId(category);
        }
        suggestedCategoryId = category;
    }

    /**
     * The transparent cover over the map stops the parent scroll view from taking down and move
     * gestures, so drags pan the map. Returning false on those lets the map receive them, and up
     * releases the lock.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListenersAndWatchers() {
        binding.question.setOnClickListener(new ProfileLocationClickListener(this, 0));
        binding.geofenceMapLayout.transparentMapCover.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    binding.geofenceMapLayout.map.requestDisallowInterceptTouchEvent(true);
                    return false;
                case MotionEvent.ACTION_UP:
                    binding.geofenceMapLayout.map.requestDisallowInterceptTouchEvent(false);
                    return true;
                default:
                    return true;
            }
        });
        // Shows a zero radius label until a point is picked; a formatting failure is only logged.
        try {
            binding.geofenceRadiusLayout.sliderTextview.setText(getString(R.string.configuser_geofencing_meters, "0"));
        } catch (Exception e) {
            Timber.d(e);
        }
        binding.geofenceRadiusLayout.locationSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String different = String.valueOf(progress);
                binding.geofenceRadiusLayout.sliderTextview.setText(getString(R.string.configuser_geofencing_meters, different));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setRadius(seekBar.getProgress());
            }
        });
        // The slider stays disabled until pickPoint enables it, so no radius can be set without a
        // point.
        binding.geofenceRadiusLayout.locationSlider.setEnabled(false);
    }

    /**
     * A category passed in presets the icon and prefills the name field; otherwise the icon
     * follows the edited location's category, or 0 for a new one.
     */
    private void setupZoneCategorySelect() {
        if (suggestedCategoryId > -1) {
            setupCategoryIcon(suggestedCategoryId);
            editLocationName = getSuggestedLocationName(suggestedCategoryId);
            binding.geofenceAddLocationNameEditText.setText(editLocationName);
        } else {
            setupCategoryIcon(editedLocation == null ? 0 : editedLocation.getCategoryId());

        }
        // The popup uses a themed wrapper around the application context so its style comes from
        // R.style.ZoneCategory_PopupMenu.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(requireActivity().getApplicationContext(), R.style.ZoneCategory_PopupMenu);
        PopupMenu popup = new PopupMenu(wrapper, binding.categoryIcon);
        popup.inflate(R.menu.zone_category_menu);
        popup.setOnMenuItemClickListener(new PopupItemListener(this, 4));
        binding.categoryIcon.setOnClickListener(new FragmentClickListener(this, popup, 2));
    }

    /**
     * Through reflection, finds PopupMenu's mPopup helper and calls its setForceShowIcon(true) so
     * menu items show their icons. Any reflection failure is only logged, and the menu is shown
     * anyway.
     */
    private void showPopUp(PopupMenu popup) {
        try {
            for (Field field : popup.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            Timber.d(e);
        }
        popup.show();
    }

    /**
     * Child-app and AUTO_GPS profiles (matched without regard to case here) see the first three
     * hints; every other profile sees all five.
     */
    @SuppressLint("ResourceType")
    void showAlertTypeDialog(final View view) {

        AlertDialog.Builder info = new AlertDialog.Builder(requireActivity(), R.style.Dialog_Alert);
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View infoView = inflater.inflate(R.layout.alert_label, null);
        TextView title = infoView.findViewById(R.id.title);
        TextView content = infoView.findViewById(R.id.content);
        content.setTextSize(12);
        title.setText(R.string.alert_type);
        if (configuration.getProfile().isChildApp() || "AUTO_GPS".equalsIgnoreCase(configuration.getProfile().getPresentationGroup())) {
            content.setText(getString(R.string.locations_hint0) + "\n\n" + getString(R.string.locations_hint) + "\n\n" +
                    getString(R.string.locations_hint1));
        } else {
            content.setText(getString(R.string.locations_hint0) + "\n\n" + getString(R.string.locations_hint) + "\n\n" +
                    getString(R.string.locations_hint1) + "\n\n" + getString(R.string.locations_hint2) + "\n\n" +
                    getString(R.string.locations_hint3));
        }
        ImageView exit = infoView.findViewById(R.id.exit);
        info.setView(infoView);
        AlertDialog infoDialog = info.show();
        exit.setOnClickListener(v -> infoDialog.dismiss());
    }

    /**
     * The picker opens at the given time in the device's 12- or 24-hour format. The result is
     * stored on a fixed date because only the hour and minute are used, then both buttons are
     * refreshed.
     */
    private void showTimePicker(boolean setDateFrom, DateTime datetime) {
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i2) {
                DateTime selectedTime = new DateTime(2015, 1, 1, i, i2);
                Timber.d("Datetime after: " + i + ":" + i2);
                if (setDateFrom) {
                    selectedTimeFrom = selectedTime;
                } else {
                    selectedTimeTo = selectedTime;
                }
                updateTimeRangeButtons();
            }
        }, datetime.getHourOfDay(), datetime.getMinuteOfHour(), DateFormat.is24HourFormat(getContext()));
        dialog.show();
    }

    /**
     * Refreshes both time buttons from the current start and end values.
     */
    private void updateTimeRangeButtons() {
        binding.timeRangeLayout.timeButtonFrom.setText(getTimeString(selectedTimeFrom));
        binding.timeRangeLayout.timeButtonTo.setText(getTimeString(selectedTimeTo));
    }

    /**
     * Hides the icon cover even when the map is not ready; the camera moves only once the map
     * exists, at zoom level 15.
     */
    private void zoomMapToLocation(final LatLng point) {
        binding.geofenceMapLayout.transparentMapCoverWithIcon.setVisibility(View.GONE);
        if (map != null) {
            final float zoom = 15;
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, zoom));
        }
    }
}
