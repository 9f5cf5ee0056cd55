package com.galteto.control.models;

public class PedometerModel extends HealthModel {

    private Integer steps;
    private Integer distance;
    private Integer kcalories;

    public Integer getSteps() {
        return steps;
    }

    public Integer getDistance() {
        return distance;
    }

    public Integer getKcalories() {
        return kcalories;
    }
}
