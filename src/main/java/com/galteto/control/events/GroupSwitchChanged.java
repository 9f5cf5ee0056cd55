package com.galteto.control.events;

import com.galteto.control.models.configuration.Application;
import java.util.List;

public class GroupSwitchChanged {
    private final List<Application> applicationList;
    private final boolean value;

    public GroupSwitchChanged(List<Application> applicationList, boolean value) {
        this.applicationList = applicationList;
        this.value = value;
    }

    public List<Application> getApplicationList() {
        return applicationList;
    }

    public boolean getValue() {
        return value;
    }
}
