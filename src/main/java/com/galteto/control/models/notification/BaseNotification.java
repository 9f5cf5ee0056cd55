package com.galteto.control.models.notification;

public class BaseNotification {

    public String presentationGroup;
    private String command;

    public String getCommand() {
        return command;
    }
}
