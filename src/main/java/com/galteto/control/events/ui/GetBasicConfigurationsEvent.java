package com.galteto.control.events.ui;

import com.galteto.control.models.BasicConfigurationInfo;
import java.util.List;

public class GetBasicConfigurationsEvent {
    private final String status;
    private final List<BasicConfigurationInfo> configurationInfos;

    public GetBasicConfigurationsEvent(String status, List<BasicConfigurationInfo> configurationInfos) {
        this.status = status;
        this.configurationInfos = configurationInfos;
    }

    public String getStatus() {
        return status;
    }

    public List<BasicConfigurationInfo> getConfigurationInfos() {
        return configurationInfos;
    }
}
