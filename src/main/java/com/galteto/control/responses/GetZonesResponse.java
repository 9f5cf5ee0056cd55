package com.galteto.control.responses;

import com.galteto.control.models.configuration.Location;
import java.util.List;

public class GetZonesResponse extends StatusResponse {
    private List<Location> locationList;

    public GetZonesResponse(String status) {
        super(status);
    }

    public List<Location> getLocationList() {
        return locationList;
    }
}
