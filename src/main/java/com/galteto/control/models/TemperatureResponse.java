package com.galteto.control.models;

import java.util.List;

public class TemperatureResponse {

    private String status;
    private List<TemperatureModel> temperatureMeasurementList;

    public List<TemperatureModel> getTemperatureMeasurementList() {
        return temperatureMeasurementList;
    }
}
