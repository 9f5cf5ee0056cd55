package com.galteto.control.models.configuration;

public class NewAlertEmail {

    private String value;
    private boolean primary;

    public NewAlertEmail(String value, boolean primary) {
        this.value = value;
        this.primary = primary;
    }
}
