package com.galteto.control.models;

public class AutomeasureIntervalResponse {

    private String status;
    private boolean enabled;
    private int intervalMinutes;
    private String validTo;

    public String getStatus() {
        return status;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    public void setIntervalMinutes(int intervalMinutes) {
        this.intervalMinutes = intervalMinutes;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }
}
