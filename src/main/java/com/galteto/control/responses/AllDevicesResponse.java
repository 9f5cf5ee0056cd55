package com.galteto.control.responses;

import com.galteto.control.models.BasicConfigurationInfo;
import java.util.List;

public class AllDevicesResponse extends StatusResponse {
    private List<BasicConfigurationInfo> configurations;

    public AllDevicesResponse(String status) {
        super(status);
    }

    public List<BasicConfigurationInfo> getConfigurations() {
        return configurations;
    }
}
