package com.galteto.control.models;

import org.joda.time.DateTime;

public class TemperatureModel extends HealthModel {

    private Double celsiusDegrees;
    private String evaluation;

    public TemperatureModel(Double celsiusDegrees, String measurementDate, String evaluation) {
        this.celsiusDegrees = celsiusDegrees;
        this.measurementDate = DateTime.parse(measurementDate).toDate();
        this.evaluation = evaluation;
    }

    public Double getCelsiusDegrees() {
        return celsiusDegrees;
    }

    public String getEvaluation() {
        return evaluation;
    }
}
