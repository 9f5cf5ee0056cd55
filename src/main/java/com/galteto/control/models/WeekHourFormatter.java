package com.galteto.control.models;

import com.galteto.control.models.weekly.WeeklyUsage;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class WeekHourFormatter extends ValueFormatter {

    public WeekHourFormatter(WeeklyUsage weeklyUsagePercent) {
    }

    @Override
    public String getFormattedValue(float value) {
        return (int) value + " h " + (int) ((value - (int) value) * 60) + " m";
    }
}
