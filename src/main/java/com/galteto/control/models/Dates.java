package com.galteto.control.models;

import java.util.List;

public class Dates {

    private int year;
    private List<Month> months;

    public int getYear() {
        return year;
    }

    public List<Month> getMonths() {
        return months;
    }

    public static class Month {

        private int month;
        private List<Integer> days;

        public int getMonth() {
            return month;
        }

        public List<Integer> getDays() {
            return days;
        }
    }
}
