package com.galteto.control.models.notification;

public class LicenseNotification extends BaseNotification {

    private String licenseDeviceId;
    private String title;
    private String content;
    private String alertCode;
    private String viewCode;

    public String getLicenseDeviceId() {
        return licenseDeviceId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAlertCode() {
        return alertCode;
    }

    public String getViewCode() {
        return viewCode;
    }
}
