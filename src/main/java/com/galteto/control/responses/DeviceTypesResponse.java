package com.galteto.control.responses;

import com.galteto.control.models.configuration.DeviceType;
import java.util.List;

public class DeviceTypesResponse extends StatusResponse {
    private List<DeviceType> deviceTypes;

    public List<DeviceType> getDeviceTypes() {
        return deviceTypes;
    }
}
