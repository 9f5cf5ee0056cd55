package com.galteto.control.models;

public class EnableBleAlarm {

    private String deviceId;

    public EnableBleAlarm(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
