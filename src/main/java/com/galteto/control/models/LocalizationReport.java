package com.galteto.control.models;

public class LocalizationReport {

    private long timestamp;

    public LocalizationReport(long timestamp) {
        this.timestamp = timestamp;
    }
}
