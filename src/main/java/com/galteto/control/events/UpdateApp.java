package com.galteto.control.events;

import com.galteto.control.models.configuration.Application;

public class UpdateApp {
    private final Application app;

    public UpdateApp(Application app) {
        this.app = app;
    }

    public Application getApp() {
        return app;
    }
}
