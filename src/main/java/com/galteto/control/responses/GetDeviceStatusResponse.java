package com.galteto.control.responses;

import com.galteto.control.models.BloodOxygenModel;
import com.galteto.control.models.BloodPressureModel;
import com.galteto.control.models.HeartRateModel;
import com.galteto.control.models.PedometerModel;
import com.galteto.control.models.TemperatureModel;

public class GetDeviceStatusResponse extends StatusResponse {
    private Integer battery;
    private TemperatureModel lastTemperatureMeasurement;
    private HeartRateModel lastHeartRateMeasurement;
    private BloodPressureModel lastBloodPressureMeasurement;
    private BloodOxygenModel lastBloodOxygenMeasurement;
    private PedometerModel lastPedometerMeasurement;
    private String deviceVersion;
    private Boolean protectionStatus;
    private String monitoringStatus;

    public Integer getBattery() {
        return battery;
    }

    public TemperatureModel getLastTemperatureMeasurement() {
        return lastTemperatureMeasurement;
    }

    public HeartRateModel getLastHeartRateMeasurement() {
        return lastHeartRateMeasurement;
    }

    public BloodPressureModel getLastBloodPressureMeasurement() {
        return lastBloodPressureMeasurement;
    }

    public BloodOxygenModel getLastBloodOxygenMeasurement() {
        return lastBloodOxygenMeasurement;
    }

    public PedometerModel getLastPedometerMeasurement() {
        return lastPedometerMeasurement;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public Boolean getProtectionStatus() {
        return protectionStatus;
    }

    public String getMonitoringStatus() {
        return monitoringStatus;
    }
}
