package com.galteto.control.events;

public class RefreshProfileMap {
    private final String deviceId;
    private final String statusName;

    public RefreshProfileMap(String deviceId, String statusName) {
        this.deviceId = deviceId;
        this.statusName = statusName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getStatusName() {
        return statusName;
    }
}
