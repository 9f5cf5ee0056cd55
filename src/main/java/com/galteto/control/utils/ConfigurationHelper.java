package com.galteto.control.utils;

import android.content.SharedPreferences;

import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.events.ui.GetBasicConfigurationsEvent;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicProfileInfo;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.AllDevicesResponse;
import com.galteto.control.responses.ConfigurationResponse;
import com.galteto.control.responses.DeviceActivityResponse;
import com.galteto.control.responses.LastLocationsResponse;
import com.galteto.control.responses.StatusResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Downloads and sends the devices' configurations and keeps the last downloaded data: the devices list,
 * their activity, app statistics and today's locations. Results go out as EventBus events.
 * The int argument of some calls only names the caller in the log.
 */
public class ConfigurationHelper {
    private static final long REFRESH_INTERVAL_MILLIS = 60_000L;
    private static final long CONFIGURATION_DELAY_SECONDS = 5L;
    private static final DateTimeFormatter REQUEST_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private final EndpointService endpointService;
    private final EventBus eventBus;
    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();
    private final Map<String, LastLocationsResponse> lastLocations = new HashMap<>();
    private Configuration config;

    @Inject
    public ConfigurationHelper(EndpointService endpointService, EventBus eventBus, SharedPreferences sharedPreferences) {
        this.endpointService = endpointService;
        this.eventBus = eventBus;
        this.sharedPreferences = sharedPreferences;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    /** The configuration downloaded or sent last. */
    public Configuration getConfig() {
        return config;
    }

    /** Downloads a device's configuration and posts it as a {@link GetSingleConfigurationEvent}. */
    public void getConfiguration(String deviceId, int caller) {
        Timber.d("getConfiguration %s (%d)", deviceId, caller);
        endpointService.getConfiguration(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(ConfigurationHelper::toConfigurationErrorResponse)
                .subscribe(this::onConfigurationLoaded, ConfigurationHelper::logConfigurationError);
    }

    /** Downloads a device's configuration a few seconds from now, after a screen has changed it. */
    public void getConfigurationDelay(String deviceId) {
        Observable.timer(CONFIGURATION_DELAY_SECONDS, TimeUnit.SECONDS)
                .subscribe(tick -> getConfiguration(deviceId, 0), ConfigurationHelper::logConfigurationError);
    }

    private void onConfigurationLoaded(ConfigurationResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            config = response.getConfiguration();
        }
        eventBus.post(new GetSingleConfigurationEvent(response.getStatus(), response.getConfiguration()));
    }

    /** Sends a device's whole configuration and posts the answer as a {@link ConfigurationSendEvent} for {@code source}. */
    public void sendConfiguration(Configuration configuration, String source) {
        String login = sharedPreferences.getString("login", "");
        String requestTime = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ").print(DateTime.now());
        endpointService.setConfiguration(login, requestTime, configuration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(ConfigurationHelper::toStatusErrorResponse)
                .subscribe(response -> {
                    if ("SUCCESS".equals(response.getStatus())) {
                        config = configuration;
                    }
                    eventBus.post(new ConfigurationSendEvent(response.getStatus(), configuration, source));
                }, ConfigurationHelper::logConfigurationError);
    }

    /** Today's locations of a device as last downloaded (null before the first download); starts a new download. */
    public LastLocationsResponse getLastLocations(String deviceId) {
        DateTime now = DateTime.now();
        endpointService.takeLastLocations(deviceId, REQUEST_FORMAT.print(now.withTimeAtStartOfDay()), REQUEST_FORMAT.print(now), 20, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("SUCCESS".equals(response.getStatus())) {
                        lastLocations.put(deviceId, response);
                    }
                }, ConfigurationHelper::logConfigurationError);
        return lastLocations.get(deviceId);
    }

    /** The family's devices' activity as last downloaded; downloads it again when older than a minute. */
    public DeviceActivityResponse getDevicesActivityDetails(int caller) {
        if (System.currentTimeMillis() - sharedPreferences.getLong(Const.DEVICE_ACTIVITY_TIMESTAMP, 0L) > REFRESH_INTERVAL_MILLIS) {
            forceGetDevicesActivityDetails(caller);
        }
        return gson.fromJson(sharedPreferences.getString(Const.DEVICE_ACTIVITY, null), DeviceActivityResponse.class);
    }

    /** Downloads the family's devices' activity, keeps it and posts it as a {@link DeviceActivityResponseEvent}. */
    public void forceGetDevicesActivityDetails(int caller) {
        Timber.d("getDevicesActivity (%d)", caller);
        sharedPreferences.edit().putLong(Const.DEVICE_ACTIVITY_TIMESTAMP, System.currentTimeMillis()).apply();
        endpointService.getDevicesActivity(sharedPreferences.getString("parent_device_id", null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("SUCCESS".equals(response.getStatus())) {
                        sharedPreferences.edit().putString(Const.DEVICE_ACTIVITY, gson.toJson(response)).apply();
                    }
                    eventBus.post(new DeviceActivityResponseEvent(response));
                }, ConfigurationHelper::logConfigurationError);
    }

    /** Downloads a device's app statistics of the last week unless they were downloaded within the last minute. */
    public void getDevicesAppStats(String deviceId) {
        if (System.currentTimeMillis() - sharedPreferences.getLong(Const.APP_STAT_TIMESTAMP + deviceId, 0L) > REFRESH_INTERVAL_MILLIS) {
            forceGetDevicesAppStats(deviceId);
        }
    }

    /** Downloads a device's app statistics of the last week, keeps them and posts the answer. */
    public void forceGetDevicesAppStats(String deviceId) {
        sharedPreferences.edit().putLong(Const.APP_STAT_TIMESTAMP + deviceId, System.currentTimeMillis()).apply();
        DateTime now = DateTime.now();
        endpointService.getAppUsageStats(REQUEST_FORMAT.print(now.minusDays(6)), REQUEST_FORMAT.print(now), "0", "50", "desc", deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("SUCCESS".equals(response.getStatus())) {
                        sharedPreferences.edit().putString(Const.APP_STAT_ACTIVITY + deviceId, gson.toJson(response)).apply();
                    }
                    eventBus.post(response);
                }, ConfigurationHelper::logConfigurationError);
    }

    /** Downloads a device's steps and calories and posts the answer. */
    public void getHealth(String deviceId, Configuration configuration) {
        endpointService.getHealth(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventBus::post, ConfigurationHelper::logConfigurationError);
    }

    /** Sends a device's pedometer settings: the wearer's weight and step length. */
    public void setHealth(String deviceId, int weight, int stepLength) {
        endpointService.setHealthConfiguration(deviceId, stepLength, weight)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> Timber.d("setHealth: %s", response.getStatus()), ConfigurationHelper::logConfigurationError);
    }

    /** Downloads the list of the family's devices of the stored parent device. */
    public void downloadConfigurationsInfo() {
        downloadConfigurationsInfo(sharedPreferences.getString("parent_device_id", null));
    }

    /** Downloads the list of the family's devices and posts it as a {@link GetBasicConfigurationsEvent}. */
    public void downloadConfigurationsInfo(String parentDeviceId) {
        forceDownloadConfigurationsInfo(null, parentDeviceId);
    }

    /** Downloads the list of the family's devices, posts it and then calls {@code onResponse} when it succeeded. */
    public void forceDownloadConfigurationsInfo(OnAllDevicesResponse onResponse, String parentDeviceId) {
        endpointService.getAllDevicesViewBt(parentDeviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> new AllDevicesResponse("ERROR"))
                .subscribe(response -> handleAllDevicesResponse(this, onResponse, response), ConfigurationHelper::logConfigurationError);
    }

    public static void handleAllDevicesResponse(ConfigurationHelper helper, OnAllDevicesResponse onResponse, AllDevicesResponse response) {
        Utils.updateBasicConfigurationsMap(response.getConfigurations(), helper.sharedPreferences);
        storeFamilyLists(response.getConfigurations(), helper.sharedPreferences);
        helper.eventBus.post(new GetBasicConfigurationsEvent(response.getStatus(), response.getConfigurations()));
        if (onResponse != null && "SUCCESS".equals(response.getStatus())) {
            onResponse.onAllDevicesResponse();
        }
    }

    /**
     * With the family's devices the app keeps what other parts read of them: the profiles for the settings' hidden
     * profiles (each hidden as "is_hidden_" says), the ids pushes are shown for, and the BT tags' addresses to keep connected
     * (with the names their notification shows).
     */
    static void storeFamilyLists(List<BasicConfigurationInfo> configs, SharedPreferences preferences) {
        if (configs == null) {
            return;
        }
        ArrayList<BasicProfileInfo> profiles = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        SharedPreferences.Editor editor = preferences.edit();
        for (BasicConfigurationInfo info : configs) {
            profiles.add(new BasicProfileInfo(info.getDeviceId(), info.getName(), info.getDeviceType(),
                    preferences.getBoolean("is_hidden_" + info.getDeviceId(), false), info.getProfileImageUUID()));
            ids.add(info.getDeviceId());
            if (info.isBtTag()) {
                tags.add(info.getDeviceId());
                editor.putString(Const.DEVICE_NAME_FOR_ID + info.getDeviceId(), info.getName());
            }
        }
        Utils.storeBasicProfileInfoList(profiles, preferences);
        editor.putString("devicesIDs", new Gson().toJson(ids)).putString(Const.BLUETOOTH_LIST, new Gson().toJson(tags)).apply();
    }

    public static void logConfigurationError(Throwable throwable) {
        Timber.d(throwable);
    }

    public static ConfigurationResponse toConfigurationErrorResponse(Throwable throwable) {
        logConfigurationError(throwable);
        return new ConfigurationResponse("ERROR");
    }

    public static ConfigurationElementsResponse toElementsErrorResponse(Throwable throwable) {
        logConfigurationError(throwable);
        return new ConfigurationElementsResponse();
    }

    public static StatusResponse toSettingsErrorResponse(Throwable throwable) {
        return toStatusErrorResponse(throwable);
    }

    public static StatusResponse toScheduleErrorResponse(Throwable throwable) {
        return toStatusErrorResponse(throwable);
    }

    public static StatusResponse toStatusErrorResponse(Throwable throwable) {
        logConfigurationError(throwable);
        return new StatusResponse("ERROR");
    }
}
