package com.galteto.control.models;

import java.util.Map;

public class LocationIntervalStatusResponse {

    private String status;
    private String localizationUploadIntervalCode;
    private Boolean localizationUploadEnabled;
    private Map<String,String> localizationUploadIntervalCodes;

    public String getStatus() {
        return status;
    }

    public String getLocalizationUploadIntervalCode() {
        return localizationUploadIntervalCode;
    }

    public Boolean getLocalizationUploadEnabled() {
        return localizationUploadEnabled;
    }

    public Map<String,String> getLocalizationUploadIntervalCodes() {
        return localizationUploadIntervalCodes;
    }
}
