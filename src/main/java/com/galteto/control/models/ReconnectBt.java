package com.galteto.control.models;

public class ReconnectBt {

    private String deviceId;

    public ReconnectBt(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
