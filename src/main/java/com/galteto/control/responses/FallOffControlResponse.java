package com.galteto.control.responses;

import java.util.List;

public class FallOffControlResponse extends StatusResponse {
    private Boolean enabled;
    private Float sensitivity;
    private List<String> sensitivityLevels;

    public Boolean getEnabled() {
        return enabled;
    }

    public Float getSensitivity() {
        return sensitivity;
    }

    public List<String> getSensitivityLevels() {
        return sensitivityLevels;
    }
}
