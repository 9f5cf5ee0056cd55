package com.galteto.control.events;

import com.galteto.control.models.configuration.Configuration;

public class GetSingleConfigurationEvent {
    private final String status;
    private final Configuration configuration;

    public GetSingleConfigurationEvent(String status, Configuration configuration) {
        this.status = status;
        this.configuration = configuration;
    }

    public String getStatus() {
        return status;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
