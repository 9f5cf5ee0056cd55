package com.galteto.control.events;

public class RegisteredDeviceEvent {
    private final String deviceId;

    public RegisteredDeviceEvent(String deviceId) {
        this.deviceId = deviceId;
    }
}
