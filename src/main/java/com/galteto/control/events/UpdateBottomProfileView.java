package com.galteto.control.events;

import com.galteto.control.models.BasicLocationInfo;

public class UpdateBottomProfileView {
    private final String deviceId;
    private final String date;
    private BasicLocationInfo basicLocationInfo;

    public UpdateBottomProfileView(String deviceId, String date) {
        this.deviceId = deviceId;
        this.date = date;
    }

    public void setBasicLocationInfo(BasicLocationInfo basicLocationInfo) {
        this.basicLocationInfo = basicLocationInfo;
    }
}
