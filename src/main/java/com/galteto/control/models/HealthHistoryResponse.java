package com.galteto.control.models;

import java.util.List;

public class HealthHistoryResponse {

    private String status;
    private List<PedometerModel> pedometerMeasurementList;
    private List<TemperatureModel> temperatureMeasurementList;
    private List<BloodOxygenModel> bloodOxygenMeasurementList;
    private List<HeartRateModel> heartRateMeasurementList;
    private List<BloodPressureModel> bloodPressureMeasurementList;

    public String getStatus() {
        return status;
    }

    public List<PedometerModel> getPedometerMeasurementList() {
        return pedometerMeasurementList;
    }

    public List<TemperatureModel> getTemperatureMeasurementList() {
        return temperatureMeasurementList;
    }

    public List<BloodOxygenModel> getBloodOxygenMeasurementList() {
        return bloodOxygenMeasurementList;
    }

    public List<HeartRateModel> getHeartRateMeasurementList() {
        return heartRateMeasurementList;
    }

    public List<BloodPressureModel> getBloodPressureMeasurementList() {
        return bloodPressureMeasurementList;
    }
}
