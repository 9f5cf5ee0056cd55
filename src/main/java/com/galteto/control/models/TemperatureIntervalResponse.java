package com.galteto.control.models;

public class TemperatureIntervalResponse {

    private String status;
    private Boolean enabled;
    private int intervalMinutes;

    public Boolean getEnabled() {
        return enabled;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }
}
