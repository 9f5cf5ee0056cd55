package com.galteto.control.responses;

import com.galteto.control.models.configuration.Configuration;

public class UpdateConfigurationChange {
    private final Configuration configuration;

    public UpdateConfigurationChange(Configuration configuration) {
        this.configuration = configuration;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
