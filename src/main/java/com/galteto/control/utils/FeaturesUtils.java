package com.galteto.control.utils;

import android.content.Context;

import com.galteto.control.models.configuration.DeviceType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Features of a device type. The device types (each a name and a map of feature name to value) are
 * stored as JSON under "deviceTypes" in the app's preferences; a feature is available when its value is "true".
 */
public final class FeaturesUtils {
    public static final String FEATURE_HOLTER = "holter";
    public static final String FEATURE_HEALTH_MONITOR = "healthMonitor";
    public static final String FEATURE_HEALTH_PEDOMETER = "healthPedometer";
    public static final String FEATURE_HEALTH_THERMOMETER = "healthThermometer";
    public static final String FEATURE_HEALTH_HEART_RATE = "healthHeartRate";
    public static final String FEATURE_HEALTH_BLOOD_PRESSURE = "healthBloodPressure";
    public static final String FEATURE_HEALTH_BLOOD_PRESSURE_CALIBRATION = "healthBloodPressureCalibration";
    public static final String FEATURE_HEALTH_BLOOD_OXYGEN = "healthBloodOxygen";
    public static final String FEATURE_HEALTH_INTERVAL_MEASUREMENT = "healthIntervalMeasurement";

    private static final String TRUE_VAL = "true";

    private FeaturesUtils() {
    }

    public static Map<String, String> getFeaturesMapForDeviceType(String deviceTypeName, Context context) {
        String json = context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("deviceTypes", null);
        if (json != null && deviceTypeName != null) {
            Type type = new TypeToken<List<DeviceType>>() {
            }.getType();
            List<DeviceType> deviceTypes = new Gson().fromJson(json, type);
            if (deviceTypes != null) {
                for (DeviceType deviceType : deviceTypes) {
                    if (deviceTypeName.equals(deviceType.getName()) && deviceType.getFeatures() != null) {
                        return deviceType.getFeatures();
                    }
                }
            }
        }
        return Collections.emptyMap();
    }

    public static boolean isFeatureAvailable(Map<String, String> features, String feature) {
        return features != null && TRUE_VAL.equals(features.get(feature));
    }

    public static boolean isFeatureAvailable(String deviceTypeName, String feature, Context context) {
        return isFeatureAvailable(getFeaturesMapForDeviceType(deviceTypeName, context), feature);
    }

    public static boolean isFeatureExist(String deviceTypeName, String feature, Context context) {
        return getFeaturesMapForDeviceType(deviceTypeName, context).containsKey(feature);
    }

    public static String getFeatureValue(String deviceTypeName, String feature, Context context) {
        return getFeaturesMapForDeviceType(deviceTypeName, context).get(feature);
    }

    /** The number a feature holds (e.g. "phoneBookSize"), or 0 when it is missing or not a number. */
    public static int getIntValueForFeature(Map<String, String> features, String feature) {
        if (features == null || features.get(feature) == null) {
            return 0;
        }
        try {
            return Integer.parseInt(features.get(feature).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
