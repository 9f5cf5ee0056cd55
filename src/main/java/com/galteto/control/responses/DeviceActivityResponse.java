package com.galteto.control.responses;

import com.galteto.control.models.DeviceActivity;
import java.util.List;

public class DeviceActivityResponse extends StatusResponse {
    private List<DeviceActivity> deviceActivityList;

    public List<DeviceActivity> getDeviceActivityList() {
        return deviceActivityList;
    }
}
