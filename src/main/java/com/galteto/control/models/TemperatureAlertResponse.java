package com.galteto.control.models;

public class TemperatureAlertResponse {

    private String status;
    private Double healthHighTemperatureAlert;
    private Boolean enabled;

    public Double getHealthHighTemperatureAlert() {
        return healthHighTemperatureAlert;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
