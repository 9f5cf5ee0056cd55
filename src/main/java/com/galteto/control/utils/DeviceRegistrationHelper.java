package com.galteto.control.utils;

public class DeviceRegistrationHelper extends BaseHelper {
    public static final String TAG = "DeviceRegistrationHelper";
}
