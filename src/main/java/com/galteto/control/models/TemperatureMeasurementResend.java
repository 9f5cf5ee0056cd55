package com.galteto.control.models;

public class TemperatureMeasurementResend {

    private Double value;
    private String deviceId;

    public TemperatureMeasurementResend(Double value, String deviceId) {
        this.value = value;
        this.deviceId = deviceId;
    }
}
