package com.galteto.control.models.notification;

public class HelpNotification extends BaseNotification {

    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
