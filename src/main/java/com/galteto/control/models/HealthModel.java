package com.galteto.control.models;

import java.util.Date;

public class HealthModel implements Comparable<HealthModel> {

    protected Date measurementDate;

    public Date getMeasurementDate() {
        return measurementDate;
    }

    @Override
    public int compareTo(HealthModel other) {
        return measurementDate.compareTo(other.measurementDate);
    }
}
