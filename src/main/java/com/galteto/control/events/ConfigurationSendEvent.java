package com.galteto.control.events;

import com.galteto.control.models.configuration.Configuration;

public class ConfigurationSendEvent {
    private final String status;
    private final Configuration configuration;
    private final String source;

    public ConfigurationSendEvent(String status, Configuration configuration, String source) {
        this.status = status;
        this.configuration = configuration;
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public String getSource() {
        return source;
    }
}
