package com.galteto.control.responses;

import com.galteto.control.models.BasicLocationInfo;
import java.util.List;

public class LastLocationsResponse extends StatusResponse {
    private String deviceId;
    private List<BasicLocationInfo> list;
    private BasicLocationInfo localization;

    public LastLocationsResponse(String status) {
        super(status);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<BasicLocationInfo> getList() {
        return list;
    }

    public void setList(List<BasicLocationInfo> list) {
        this.list = list;
    }

    public BasicLocationInfo getLocalization() {
        return localization;
    }
}
