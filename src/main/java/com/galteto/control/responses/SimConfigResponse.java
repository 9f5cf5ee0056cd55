package com.galteto.control.responses;

import com.galteto.control.models.SimConfig;

public class SimConfigResponse extends StatusResponse {
    private SimConfig simConfig;

    public SimConfig getSimConfig() {
        return simConfig;
    }
}
