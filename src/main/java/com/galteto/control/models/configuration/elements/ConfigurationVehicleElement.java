package com.galteto.control.models.configuration.elements;

public class ConfigurationVehicleElement extends ConfigurationElement {

    private String make;
    private String model;
    private String company;
    private Integer year;
    private String fuelType;
    private Double fuelConsumption;
    private Boolean metric;
    private Long routeBreakTime;

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public Double getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(Double fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public Boolean getMetric() {
        return metric;
    }

    public void setMetric(Boolean metric) {
        this.metric = metric;
    }

    public Long getRouteBreakTime() {
        return routeBreakTime;
    }

    public void setRouteBreakTime(Long routeBreakTime) {
        this.routeBreakTime = routeBreakTime;
    }

    public ConfigurationVehicleElement(ConfigurationElementKey key) {
        super(key);
    }
}
