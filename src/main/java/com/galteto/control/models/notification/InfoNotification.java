package com.galteto.control.models.notification;

public class InfoNotification extends BaseNotification {

    private String deviceId;
    private String title;
    private String content;
    private String alertContent;
    private String packageName;

    public String getDeviceId() {
        return deviceId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAlertContent() {
        return alertContent;
    }

    public String getPackageName() {
        return packageName;
    }
}
