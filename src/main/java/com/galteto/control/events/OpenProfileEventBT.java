package com.galteto.control.events;

public class OpenProfileEventBT {
    private final String deviceId;

    public OpenProfileEventBT(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
