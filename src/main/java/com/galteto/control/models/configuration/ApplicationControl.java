package com.galteto.control.models.configuration;

import java.util.List;

public class ApplicationControl {

    private List<Application> application;
    private List<AccessTime> globalAccessTime;

    public List<Application> getApplication() {
        return application;
    }

    public void setApplication(List<Application> application) {
        this.application = application;
    }

    public List<AccessTime> getGlobalAccessTime() {
        return globalAccessTime;
    }

    public void setGlobalAccessTime(List<AccessTime> globalAccessTime) {
        this.globalAccessTime = globalAccessTime;
    }
}
