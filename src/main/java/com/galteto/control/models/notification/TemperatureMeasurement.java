package com.galteto.control.models.notification;

public class TemperatureMeasurement {

    private String deviceId;
    private Double value;

    public String getDeviceId() {
        return deviceId;
    }

    public Double getValue() {
        return value;
    }
}
