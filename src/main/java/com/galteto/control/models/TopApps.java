package com.galteto.control.models;

import java.util.Map;

public class TopApps {

    private Map<String,Float> usage_time;

    public Map<String,Float> getUsage_time() {
        return usage_time;
    }
}
