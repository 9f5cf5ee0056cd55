package com.galteto.control.fragments.actions.stats;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** Labels a chart value with the name of the app at that index. */
public class AppNameAxisValueFormatter extends ValueFormatter {

    private final List<String> appNames;

    public AppNameAxisValueFormatter(List<String> appNames) {
        this.appNames = appNames;
    }

    @Override
    public String getFormattedValue(float value) {
        return appNames.get((int) value);
    }
}
