package com.galteto.control.responses;

public class HealthResponse {
    private Integer steps;
    private Integer kCalories;

    public Integer getSteps() {
        return steps;
    }

    public Integer getkCalories() {
        return kCalories;
    }
}
