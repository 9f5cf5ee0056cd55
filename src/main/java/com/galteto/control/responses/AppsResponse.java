package com.galteto.control.responses;

import com.galteto.control.models.configuration.Application;
import java.util.List;

public class AppsResponse extends StatusResponse {
    private List<Application> appsList;

    public List<Application> getappsList() {
        return appsList;
    }
}
