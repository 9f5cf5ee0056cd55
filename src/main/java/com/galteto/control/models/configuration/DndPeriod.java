package com.galteto.control.models.configuration;

public class DndPeriod {

    private String timeZone;
    private int hourFrom;
    private int minuteFrom;
    private int hourTo;
    private int minuteTo;
    private int weekDay;

    public DndPeriod(String timeZone, int hourFrom, int minuteFrom, int hourTo, int minuteTo, int weekDay) {
        this.timeZone = timeZone;
        this.hourFrom = hourFrom;
        this.minuteFrom = minuteFrom;
        this.hourTo = hourTo;
        this.minuteTo = minuteTo;
        this.weekDay = weekDay;
    }

    public int getHourFrom() {
        return hourFrom;
    }

    public int getMinuteFrom() {
        return minuteFrom;
    }

    public int getHourTo() {
        return hourTo;
    }

    public int getMinuteTo() {
        return minuteTo;
    }

    public int getWeekDay() {
        return weekDay;
    }
}
