package com.galteto.control.models;

import com.galteto.control.models.configuration.Configuration;

public class LimitReload {

    private Configuration configuration;

    public Configuration getConfiguration() {
        return configuration;
    }
}
