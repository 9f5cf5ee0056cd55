package com.galteto.control.responses;

import com.galteto.control.models.configuration.ApplicationGroup;

import java.util.List;

public class GetApplicationsGroupsResponse {
    private String status;
    private List<ApplicationGroup> applicationGroups;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ApplicationGroup> getApplicationGroups() {
        return applicationGroups;
    }
}
