package com.galteto.control.responses;

import com.galteto.control.models.configuration.Configuration;

public class ConfigurationResponse extends StatusResponse {
    private Configuration configuration;

    public ConfigurationResponse(String status) {
        super(status);
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
