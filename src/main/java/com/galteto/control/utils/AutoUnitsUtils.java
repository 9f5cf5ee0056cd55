package com.galteto.control.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galteto.control.models.ResponseSpeedAlertStatus;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.models.configuration.elements.ConfigurationVehicleElement;
import com.galteto.control.network.EndpointService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callbacks.CallbackDispatcher;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Units and stored data of a vehicle tracker: the measure system, the fuel type and consumption
 * (kept per device in the preferences) and the speed alert levels t1..t4.
 */
public final class AutoUnitsUtils {
    private static final double KM_PER_MILE = 1.609344;
    private static final double LKM_MPG_FACTOR = 235.214583;

    /** Called when the vehicle data is up to date (or could not be loaded). */
    public interface CallBack {
        void done();
    }

    /** One speed alert level: its name ("t1".."t4") and speed. */
    public static class SpeedLevel {
        private final String name;
        private final Integer level;

        public SpeedLevel(String name, Integer level) {
            this.name = name;
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public Integer getLevel() {
            return level;
        }
    }

    private AutoUnitsUtils() {
    }

    public static double roundToTwoDecimalPlaces(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /** kWh per 100 km to kWh per 100 miles. */
    public static double kwhToImperial(double value) {
        return value * KM_PER_MILE;
    }

    /** kWh per 100 miles to kWh per 100 km. */
    public static double kwhToMetric(double value) {
        return value / KM_PER_MILE;
    }

    /** Litres per 100 km to miles per gallon. */
    public static double lkmToMpg(double value) {
        return value == 0 ? 0 : LKM_MPG_FACTOR / value;
    }

    /** Miles per gallon to litres per 100 km. */
    public static double mpgToKm(double value) {
        return value == 0 ? 0 : LKM_MPG_FACTOR / value;
    }

    public static boolean isMetricSystem(String deviceId, SharedPreferences preferences) {
        return preferences.getBoolean("is_metric_key" + deviceId, true);
    }

    public static void setMeasureSystem(String deviceId, Boolean metric, SharedPreferences preferences) {
        preferences.edit().putBoolean("is_metric_key" + deviceId, metric == null || metric).apply();
    }

    public static void storeBasicAutoData(SharedPreferences preferences, ConfigurationVehicleElement data, String deviceId) {
        preferences.edit()
                .putString("fuel_type_key" + deviceId, data.getFuelType())
                .putBoolean("is_electric_key" + deviceId, "Electric".equals(data.getFuelType()))
                .putFloat("fuel_consumption_key" + deviceId, data.getFuelConsumption() == null ? 0f : data.getFuelConsumption().floatValue())
                .putBoolean("is_metric_key" + deviceId, data.getMetric() == null || data.getMetric())
                .apply();
    }

    /** Loads the vehicle settings of the device, stores them and calls back. */
    public static void updateVehicleDataInfo(String deviceId, SharedPreferences preferences, EndpointService endpointService, CallBack callBack) {
        List<String> elements = new ArrayList<>();
        elements.add(ConfigurationElement.ConfigurationElementKey.VEHICLE.toString());
        endpointService.getConfigurationElements(elements, deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onVehicleData(response, deviceId, preferences, callBack), new CallbackDispatcher(callBack, 13));
    }

    private static void onVehicleData(ConfigurationElementsResponse response, String deviceId, SharedPreferences preferences, CallBack callBack) {
        if (response.getElements() != null) {
            for (ConfigurationElement element : response.getElements().getList()) {
                if (element.getKey() == ConfigurationElement.ConfigurationElementKey.VEHICLE) {
                    storeBasicAutoData(preferences, (ConfigurationVehicleElement) element, deviceId);
                }
            }
        }
        callBack.done();
    }

    /** The vehicle data could not be loaded: go on with what is stored. */
    public static void handleError(CallBack callBack, Throwable throwable) {
        Timber.e(throwable, "vehicle data error");
        callBack.done();
    }

    public static void storeSpeedLevels(List<Integer> levels, SharedPreferences preferences, String deviceId) {
        List<SpeedLevel> speedLevels = new ArrayList<>();
        if (levels != null) {
            for (int i = 0; i < levels.size(); i++) {
                speedLevels.add(new SpeedLevel("t" + (i + 1), levels.get(i)));
            }
        }
        preferences.edit().putString("speed_levels_key" + deviceId, new Gson().toJson(speedLevels)).apply();
    }

    public static List<SpeedLevel> getSpeedLevels(SharedPreferences preferences, String deviceId) {
        List<SpeedLevel> levels = new Gson().fromJson(preferences.getString("speed_levels_key" + deviceId, "[]"),
                new TypeToken<List<SpeedLevel>>() {
                }.getType());
        return levels == null ? Collections.emptyList() : levels;
    }

    /**
     * A user of the old single speed alarm has no levels yet: the active alarm speed becomes level t1.
     * Returns true when that happened.
     */
    public static boolean checkForOldUserWithActiveAlarmAndSaveDefaults(ResponseSpeedAlertStatus status, Context context, String deviceId, SharedPreferences preferences) {
        if ((status.getSpeedAlerts() == null || status.getSpeedAlerts().isEmpty()) && status.isEnabled() && status.getValue() > 0) {
            storeSpeedLevels(Collections.singletonList(status.getValue()), preferences, deviceId);
            return true;
        }
        return false;
    }
}
