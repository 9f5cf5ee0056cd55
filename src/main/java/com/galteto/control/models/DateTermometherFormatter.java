package com.galteto.control.models;

import com.github.mikephil.charting.formatter.ValueFormatter;

import org.joda.time.DateTime;

import java.util.List;

public class DateTermometherFormatter extends ValueFormatter {

    private final List<DateTime> dates;

    public DateTermometherFormatter(List<DateTime> dates) {
        this.dates = dates;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        if (index < 0 || index >= dates.size()) {
            return "";
        }
        return dates.get(index).toString("HH:mm");
    }
}
