package com.galteto.control.responses;

public class HealthConfigResponse extends StatusResponse {
    private int stepLength;
    private int weight;

    public int getStepLength() {
        return stepLength;
    }

    public void setStepLength(int stepLength) {
        this.stepLength = stepLength;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
