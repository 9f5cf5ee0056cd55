package com.galteto.control.events;

import com.galteto.control.models.configuration.ApplicationGroup;
import java.util.List;

public class GetApplicationGroupsEvent {
    private final String status;
    private final List<ApplicationGroup> applicationGroups;

    public GetApplicationGroupsEvent(String status, List<ApplicationGroup> applicationGroups) {
        this.status = status;
        this.applicationGroups = applicationGroups;
    }

    public String getStatus() {
        return status;
    }

    public List<ApplicationGroup> getApplicationGroups() {
        return applicationGroups;
    }
}
