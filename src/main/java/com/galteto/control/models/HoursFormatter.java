package com.galteto.control.models;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class HoursFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return (int) value + " h " + (int) ((value - (int) value) * 60) + " m";
    }
}
