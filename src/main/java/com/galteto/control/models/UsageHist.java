package com.galteto.control.models;

import java.util.Map;

public class UsageHist {

    private Map<String,Float> usage_time;
    private Map<String,Float> percent;

    public Map<String,Float> getUsage_time() {
        return usage_time;
    }

    public Map<String,Float> getPercent() {
        return percent;
    }
}
