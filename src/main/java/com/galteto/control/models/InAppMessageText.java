package com.galteto.control.models;

public class InAppMessageText {

    private String admin;
    private String buy;
    private String limit;
    private String profile;
    private String zones;
    private String temp;

    public String getAdmin() {
        return admin;
    }

    public String getBuy() {
        return buy;
    }

    public String getLimit() {
        return limit;
    }

    public String getProfile() {
        return profile;
    }

    public String getZones() {
        return zones;
    }

    public String getTemp() {
        return temp;
    }
}
