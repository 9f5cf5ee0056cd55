package com.galteto.control.models;

public class BloodOxygenModel extends HealthModel {

    private Double bloodOxygen;

    public Double getBloodOxygen() {
        return bloodOxygen;
    }
}
