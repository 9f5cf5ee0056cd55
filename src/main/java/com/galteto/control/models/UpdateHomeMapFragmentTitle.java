package com.galteto.control.models;

import com.galteto.control.models.configuration.Configuration;

public class UpdateHomeMapFragmentTitle {

    private Configuration configuration;

    public UpdateHomeMapFragmentTitle(Configuration configuration) {
        this.configuration = configuration;
    }
}
