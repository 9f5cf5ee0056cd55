package com.galteto.control.models.configuration;

import java.util.List;

public class ApplicationGroup {

    private String groupId;
    private List<String> applicationNames;
    private AccessTime accessTime;
    private List<Application> applicationList;

    public String getGroupId() {
        return groupId;
    }

    public AccessTime getAccessTime() {
        return accessTime;
    }

    public List<String> getApplicationNames() {
        return applicationNames;
    }

    public List<Application> getApplicationList() {
        return applicationList;
    }

    public void setApplicationList(List<Application> applicationList) {
        this.applicationList = applicationList;
    }
}
