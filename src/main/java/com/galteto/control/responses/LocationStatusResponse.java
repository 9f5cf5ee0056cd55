package com.galteto.control.responses;

import com.galteto.control.models.configuration.Location;

public class LocationStatusResponse extends StatusResponse {
    private Location location;

    public LocationStatusResponse(String status) {
        super(status);
    }

    public Location getLocation() {
        return location;
    }
}
