package com.galteto.control.network;

import com.galteto.control.models.Route;

public class RouteDetailsResponse {
    private String status;
    private Route route;

    public String getStatus() {
        return status;
    }

    public Route getRoute() {
        return route;
    }
}
