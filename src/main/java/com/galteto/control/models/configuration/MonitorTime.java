package com.galteto.control.models.configuration;

public class MonitorTime {

    private int dayOfWeek;
    private int dayTimePeriodSecondsFrom;
    private int dayTimePeriodSecondsTo;

    public MonitorTime(int dayOfWeek, int dayTimePeriodSecondsFrom, int dayTimePeriodSecondsTo) {
        this.dayOfWeek = dayOfWeek;
        this.dayTimePeriodSecondsFrom = dayTimePeriodSecondsFrom;
        this.dayTimePeriodSecondsTo = dayTimePeriodSecondsTo;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getDayTimePeriodSecondsFrom() {
        return dayTimePeriodSecondsFrom;
    }

    public int getDayTimePeriodSecondsTo() {
        return dayTimePeriodSecondsTo;
    }
}
