package com.galteto.control.models.notification;

public class ProfileUserNotification extends BaseNotification {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
