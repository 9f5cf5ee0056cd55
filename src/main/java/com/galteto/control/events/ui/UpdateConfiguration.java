package com.galteto.control.events.ui;

import com.galteto.control.models.configuration.Configuration;

public class UpdateConfiguration {
    private final Configuration configuration;

    public UpdateConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
