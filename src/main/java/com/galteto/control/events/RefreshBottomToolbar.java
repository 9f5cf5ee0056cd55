package com.galteto.control.events;

public class RefreshBottomToolbar {
    private final String deviceId;
    private final boolean active;

    public RefreshBottomToolbar(String deviceId, boolean active) {
        this.deviceId = deviceId;
        this.active = active;
    }
}
