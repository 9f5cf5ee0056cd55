package com.galteto.control.models;

public class YouTubeReport {

    private String title;
    private String url;
    private int usage_time;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getUsage_time() {
        return usage_time;
    }
}
