package com.galteto.control.models;

public class DeviceStatusResponse {

    private String status;
    private String deviceStatus;
    private String simSupport;

    public String getStatus() {
        return status;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getSimSupport() {
        return simSupport;
    }
}
