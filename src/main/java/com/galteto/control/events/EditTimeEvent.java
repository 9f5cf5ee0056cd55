package com.galteto.control.events;

import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.ApplicationGroup;

public class EditTimeEvent {
    private final Application app;
    private final ApplicationGroup group;
    private final boolean editGroup;

    public EditTimeEvent(Application app, ApplicationGroup group, boolean editGroup) {
        this.app = app;
        this.group = group;
        this.editGroup = editGroup;
    }

    public Application getApp() {
        return app;
    }

    public ApplicationGroup getGroup() {
        return group;
    }

    public boolean isEditGroup() {
        return editGroup;
    }
}
