package com.galteto.control.utils;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class DeviceRegistrationHelper extends BaseHelper {
    public static final String TAG = "DeviceRegistrationHelper";

    public SharedPreferences sharedPreferences;

    /**
     * Built by injection. The given preferences are kept in a public field with no further setup.
     */
    @Inject
    public DeviceRegistrationHelper(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
