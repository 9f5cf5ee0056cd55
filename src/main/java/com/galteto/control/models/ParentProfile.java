package com.galteto.control.models;

public class ParentProfile {

    private String deviceId;
    private String name;
    private Long createdDate;

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }
}
