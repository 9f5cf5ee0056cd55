package com.galteto.control.events;

import com.galteto.control.models.configuration.Application;

public class ApplicationSwitchChanged {
    private final Application application;
    private final boolean value;

    public ApplicationSwitchChanged(Application application, boolean value) {
        this.application = application;
        this.value = value;
    }

    public Application getApplication() {
        return application;
    }

    public boolean getValue() {
        return value;
    }
}
