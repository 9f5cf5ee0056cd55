package com.galteto.control.events;

import com.galteto.control.models.configuration.Configuration;

public class StatusUpdatedEvent {
    private Configuration configuration;

    public StatusUpdatedEvent() {
    }

    public StatusUpdatedEvent(Configuration configuration) {
        this.configuration = configuration;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
