package com.galteto.control.models.weekly;

import java.util.Map;

/** Usage per day of the week (hours), or its change against the week before (fraction). */
public class WeeklyUsage {

    private Map<String, Float> usage_time;

    public Map<String, Float> getUsage_time() {
        return usage_time;
    }
}
