package com.galteto.control.models;

public class SimConfig {

    private String simConfigMsisdn;
    private String simConfigOperatorId;
    private Boolean simConfigEnabled;
    private String simConfigApnConfigurationStatus;

    public SimConfig() {
    }

    public SimConfig(String simConfigMsisdn, String simConfigOperatorId, Boolean simConfigEnabled) {
        this.simConfigMsisdn = simConfigMsisdn;
        this.simConfigOperatorId = simConfigOperatorId;
        this.simConfigEnabled = simConfigEnabled;
    }

    public String getSimConfigMsisdn() {
        return simConfigMsisdn;
    }

    public void setSimConfigMsisdn(String simConfigMsisdn) {
        this.simConfigMsisdn = simConfigMsisdn;
    }

    public void setSimConfigEnabled(Boolean simConfigEnabled) {
        this.simConfigEnabled = simConfigEnabled;
    }

    public void setSimConfigApnConfigurationStatus(String simConfigApnConfigurationStatus) {
        this.simConfigApnConfigurationStatus = simConfigApnConfigurationStatus;
    }

    public String getSimConfigOperatorId() {
        return simConfigOperatorId;
    }

    public Boolean getSimConfigEnabled() {
        return simConfigEnabled;
    }

    public String getSimConfigApnConfigurationStatus() {
        return simConfigApnConfigurationStatus;
    }
}
