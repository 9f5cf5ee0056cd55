package com.galteto.control.responses;

import com.galteto.control.models.configuration.Location;

import java.util.List;

public class LocationStatusResponse extends StatusResponse {
    private List<Location> location;

    public LocationStatusResponse(String status) {
        super(status);
    }

    public List<Location> getLocation() {
        return location;
    }
}
