package com.galteto.control.responses;

public class HealthConfigResponse extends StatusResponse {
    private Integer stepLength;
    private Integer weight;

    public Integer getStepLength() {
        return stepLength;
    }

    public void setStepLength(Integer stepLength) {
        this.stepLength = stepLength;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
