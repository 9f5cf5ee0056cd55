package com.galteto.control.models;

import com.galteto.control.models.notification.BaseNotification;

public class ChatNotification extends BaseNotification {

    private String deviceId;
    private String deviceType;
    private String title;
    private String content;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
