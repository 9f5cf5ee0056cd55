package com.galteto.control.models.notification;

public class HealthMeasurement {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
