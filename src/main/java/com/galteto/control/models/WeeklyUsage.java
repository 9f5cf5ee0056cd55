package com.galteto.control.models;

public class WeeklyUsage {

    public static final String LAST_7_DAYS = "last_7days";
    public static final String BEFORE_7_DAYS = "before_7days";

    private String diff_days_week;
    private Boolean whitelisted;
    private int usage_time;

    public String getDiff_days_week() {
        return diff_days_week;
    }

    public Boolean getWhitelisted() {
        return whitelisted;
    }

    public int getUsage_time() {
        return usage_time;
    }
}
