package com.galteto.control.fragments;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Labels each bar of a weekly top list with the name (app, site, film) of the bar at its place. */
public class AppNameAxisFormatter implements IValueFormatter {
    private final List<BarEntry> values;

    public AppNameAxisFormatter(List<BarEntry> values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        int index = (int) entry.getX();
        if (index < 0 || index >= values.size() || values.get(index).getData() == null)
            return "";
        return values.get(index).getData().toString();
    }
}
