package com.galteto.control.models;

public class BloodPressureModel extends HealthModel {

    private Double upperMMHg;
    private Double lowerMMHg;

    public Double getUpperMMHg() {
        return upperMMHg;
    }

    public Double getLowerMMHg() {
        return lowerMMHg;
    }
}
