package com.galteto.control.models;

import java.util.List;

public class ResponseSpeedAlertStatus {

    private String status;
    private int value;
    private boolean enabled;
    private List<Integer> speedAlerts;

    public String getStatus() {
        return status;
    }

    public int getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<Integer> getSpeedAlerts() {
        return speedAlerts;
    }
}
