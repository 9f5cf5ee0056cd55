package com.galteto.control.responses;

public class HealthAlertConfigResponse extends StatusResponse {
    private boolean maxTemperatureAlertEnabled;
    private double maxTemperatureAlertCelsiusDegrees;
    private boolean minTemperatureAlertEnabled;
    private double minTemperatureAlertCelsiusDegrees;
    private boolean maxHeartRateAlertEnabled;
    private double maxHeartRateAlert;
    private boolean minHeartRateAlertEnabled;
    private double minHeartRateAlert;
    private boolean minBloodOxygenAlertEnabled;
    private double minBloodOxygenAlertSPO2;
    private boolean maxBloodPressureUpperAlertEnabled;
    private double maxBloodPressureUpperAlertMMHg;
    private boolean maxBloodPressureLowerAlertEnabled;
    private double maxBloodPressureLowerAlertMMHg;
    private boolean minBloodPressureUpperAlertEnabled;
    private double minBloodPressureUpperAlertMMHg;
    private boolean minBloodPressureLowerAlertEnabled;
    private double minBloodPressureLowerAlertMMHg;

    public boolean isMaxTemperatureAlertEnabled() {
        return maxTemperatureAlertEnabled;
    }

    public void setMaxTemperatureAlertEnabled(boolean maxTemperatureAlertEnabled) {
        this.maxTemperatureAlertEnabled = maxTemperatureAlertEnabled;
    }

    public double getMaxTemperatureAlertCelsiusDegrees() {
        return maxTemperatureAlertCelsiusDegrees;
    }

    public void setMaxTemperatureAlertCelsiusDegrees(double maxTemperatureAlertCelsiusDegrees) {
        this.maxTemperatureAlertCelsiusDegrees = maxTemperatureAlertCelsiusDegrees;
    }

    public boolean isMinTemperatureAlertEnabled() {
        return minTemperatureAlertEnabled;
    }

    public void setMinTemperatureAlertEnabled(boolean minTemperatureAlertEnabled) {
        this.minTemperatureAlertEnabled = minTemperatureAlertEnabled;
    }

    public double getMinTemperatureAlertCelsiusDegrees() {
        return minTemperatureAlertCelsiusDegrees;
    }

    public void setMinTemperatureAlertCelsiusDegrees(double minTemperatureAlertCelsiusDegrees) {
        this.minTemperatureAlertCelsiusDegrees = minTemperatureAlertCelsiusDegrees;
    }

    public boolean isMaxHeartRateAlertEnabled() {
        return maxHeartRateAlertEnabled;
    }

    public void setMaxHeartRateAlertEnabled(boolean maxHeartRateAlertEnabled) {
        this.maxHeartRateAlertEnabled = maxHeartRateAlertEnabled;
    }

    public double getMaxHeartRateAlert() {
        return maxHeartRateAlert;
    }

    public void setMaxHeartRateAlert(double maxHeartRateAlert) {
        this.maxHeartRateAlert = maxHeartRateAlert;
    }

    public boolean isMinHeartRateAlertEnabled() {
        return minHeartRateAlertEnabled;
    }

    public void setMinHeartRateAlertEnabled(boolean minHeartRateAlertEnabled) {
        this.minHeartRateAlertEnabled = minHeartRateAlertEnabled;
    }

    public double getMinHeartRateAlert() {
        return minHeartRateAlert;
    }

    public void setMinHeartRateAlert(double minHeartRateAlert) {
        this.minHeartRateAlert = minHeartRateAlert;
    }

    public boolean isMinBloodOxygenAlertEnabled() {
        return minBloodOxygenAlertEnabled;
    }

    public void setMinBloodOxygenAlertEnabled(boolean minBloodOxygenAlertEnabled) {
        this.minBloodOxygenAlertEnabled = minBloodOxygenAlertEnabled;
    }

    public double getMinBloodOxygenAlertSPO2() {
        return minBloodOxygenAlertSPO2;
    }

    public void setMinBloodOxygenAlertSPO2(double minBloodOxygenAlertSPO2) {
        this.minBloodOxygenAlertSPO2 = minBloodOxygenAlertSPO2;
    }

    public boolean isMaxBloodPressureUpperAlertEnabled() {
        return maxBloodPressureUpperAlertEnabled;
    }

    public void setMaxBloodPressureUpperAlertEnabled(boolean maxBloodPressureUpperAlertEnabled) {
        this.maxBloodPressureUpperAlertEnabled = maxBloodPressureUpperAlertEnabled;
    }

    public double getMaxBloodPressureUpperAlertMMHg() {
        return maxBloodPressureUpperAlertMMHg;
    }

    public void setMaxBloodPressureUpperAlertMMHg(double maxBloodPressureUpperAlertMMHg) {
        this.maxBloodPressureUpperAlertMMHg = maxBloodPressureUpperAlertMMHg;
    }

    public void setMaxBloodPressureLowerAlertEnabled(boolean maxBloodPressureLowerAlertEnabled) {
        this.maxBloodPressureLowerAlertEnabled = maxBloodPressureLowerAlertEnabled;
    }

    public double getMaxBloodPressureLowerAlertMMHg() {
        return maxBloodPressureLowerAlertMMHg;
    }

    public void setMaxBloodPressureLowerAlertMMHg(double maxBloodPressureLowerAlertMMHg) {
        this.maxBloodPressureLowerAlertMMHg = maxBloodPressureLowerAlertMMHg;
    }

    public void setMinBloodPressureUpperAlertEnabled(boolean minBloodPressureUpperAlertEnabled) {
        this.minBloodPressureUpperAlertEnabled = minBloodPressureUpperAlertEnabled;
    }

    public double getMinBloodPressureUpperAlertMMHg() {
        return minBloodPressureUpperAlertMMHg;
    }

    public void setMinBloodPressureUpperAlertMMHg(double minBloodPressureUpperAlertMMHg) {
        this.minBloodPressureUpperAlertMMHg = minBloodPressureUpperAlertMMHg;
    }

    public boolean isMinBloodPressureLowerAlertEnabled() {
        return minBloodPressureLowerAlertEnabled;
    }

    public void setMinBloodPressureLowerAlertEnabled(boolean minBloodPressureLowerAlertEnabled) {
        this.minBloodPressureLowerAlertEnabled = minBloodPressureLowerAlertEnabled;
    }

    public double getMinBloodPressureLowerAlertMMHg() {
        return minBloodPressureLowerAlertMMHg;
    }

    public void setMinBloodPressureLowerAlertMMHg(double minBloodPressureLowerAlertMMHg) {
        this.minBloodPressureLowerAlertMMHg = minBloodPressureLowerAlertMMHg;
    }
}
