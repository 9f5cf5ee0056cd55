package com.galteto.control.models;

public class TopApp {

    private String app_name;
    private int usage_time;

    public String getApp_name() {
        return app_name;
    }

    public int getUsage_time() {
        return usage_time;
    }
}
