package com.galteto.control.responses;

import com.galteto.control.models.configuration.Configuration;

public class ActivateDeviceResponse extends StatusResponse {
    private Configuration configuration;

    public ActivateDeviceResponse(String status) {
        super(status);
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
