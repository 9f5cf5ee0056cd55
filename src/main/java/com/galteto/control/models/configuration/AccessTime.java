package com.galteto.control.models.configuration;

public class AccessTime {

    private int weekDay;
    private int dayTimePeriodSecondsFrom;
    private int dayTimePeriodSecondsTo;
    private int duration;
    private boolean strictLimit;

    public AccessTime(int weekDay, int dayTimePeriodSecondsFrom, int dayTimePeriodSecondsTo, int duration) {
        this.weekDay = weekDay;
        this.dayTimePeriodSecondsFrom = dayTimePeriodSecondsFrom;
        this.dayTimePeriodSecondsTo = dayTimePeriodSecondsTo;
        this.duration = duration;
    }

    public AccessTime(int weekDay, int dayTimePeriodSecondsFrom, int dayTimePeriodSecondsTo, int duration, boolean strictLimit) {
        this.weekDay = weekDay;
        this.dayTimePeriodSecondsFrom = dayTimePeriodSecondsFrom;
        this.dayTimePeriodSecondsTo = dayTimePeriodSecondsTo;
        this.duration = duration;
        this.strictLimit = strictLimit;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public int getDayTimePeriodSecondsFrom() {
        return dayTimePeriodSecondsFrom;
    }

    public void setDayTimePeriodSecondsFrom(int dayTimePeriodSecondsFrom) {
        this.dayTimePeriodSecondsFrom = dayTimePeriodSecondsFrom;
    }

    public int getDayTimePeriodSecondsTo() {
        return dayTimePeriodSecondsTo;
    }

    public void setDayTimePeriodSecondsTo(int dayTimePeriodSecondsTo) {
        this.dayTimePeriodSecondsTo = dayTimePeriodSecondsTo;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "AccessTime{weekDay=" + weekDay + ", from=" + dayTimePeriodSecondsFrom + ", to=" + dayTimePeriodSecondsTo + ", duration=" + duration + "}";
    }

    public boolean isStrictLimit() {
        return strictLimit;
    }

    public void setStrictLimit(boolean strictLimit) {
        this.strictLimit = strictLimit;
    }
}
