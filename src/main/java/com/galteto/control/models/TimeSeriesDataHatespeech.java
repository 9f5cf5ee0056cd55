package com.galteto.control.models;

public class TimeSeriesDataHatespeech {

    private int occurrences;

    public int getOccurrences() {
        return occurrences;
    }
}
