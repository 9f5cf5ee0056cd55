package com.galteto.control.events;

public class PickedPhotoEvent {
    private final String deviceId;

    public PickedPhotoEvent(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
