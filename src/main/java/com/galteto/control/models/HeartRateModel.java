package com.galteto.control.models;

public class HeartRateModel extends HealthModel {

    private Double heartRate;

    public Double getHeartRate() {
        return heartRate;
    }
}
