package com.galteto.control.events;

public class GpsLiveEventChanged {
    private final String deviceId;
    private final boolean enabled;

    public GpsLiveEventChanged(String deviceId, boolean enabled) {
        this.deviceId = deviceId;
        this.enabled = enabled;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
