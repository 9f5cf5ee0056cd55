package com.galteto.control.models;

import com.github.mikephil.charting.formatter.ValueFormatter;

import org.joda.time.DateTime;

public class DatesFormatter extends ValueFormatter {

    private final int lastIndex;

    public DatesFormatter(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    @Override
    public String getFormattedValue(float value) {
        return DateTime.now().minusWeeks(lastIndex - (int) value).toString("dd.MM");
    }
}
