package com.galteto.control.models.configuration;

public class Geofence {

    private Double latitude;
    private Double longitude;
    private int radius;

    public Geofence(Double latitude, Double longitude, int radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }
}
