package com.galteto.control.models;

import java.util.Map;

public class TopWeb {

    private Map<String,String> title;
    private Map<String,Float> usage_time;

    public Map<String,String> getTitle() {
        return title;
    }

    public Map<String,Float> getUsage_time() {
        return usage_time;
    }
}
