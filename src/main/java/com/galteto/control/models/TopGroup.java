package com.galteto.control.models;

public class TopGroup {

    private String group_id;
    private int usage_time;

    public String getGroup_id() {
        return group_id;
    }

    public int getUsage_time() {
        return usage_time;
    }
}
