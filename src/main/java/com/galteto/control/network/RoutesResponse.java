package com.galteto.control.network;

import com.galteto.control.models.Route;

public class RoutesResponse {
    private String status;
    private Route[] routes;

    public String getStatus() {
        return status;
    }

    public Route[] getRoutes() {
        return routes;
    }
}
