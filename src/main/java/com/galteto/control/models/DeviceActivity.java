package com.galteto.control.models;

import org.joda.time.DateTime;

import java.util.Date;

public class DeviceActivity {

    private String deviceId;
    private Date lastActivityDate;
    private BasicLocationInfo location;
    private boolean active;

    public String getDeviceId() {
        return deviceId;
    }

    public DateTime getLastActivityDate() {
        return new DateTime(lastActivityDate);
    }

    public BasicLocationInfo getLocation() {
        return location;
    }

    public boolean isActive() {
        return active;
    }
}
