package com.galteto.control.models.configuration;

public class AlertEmail {

    private String value;
    private String name;
    private boolean primary;
    private boolean verified;

    public AlertEmail(String value, boolean primary) {
        this.value = value;
        this.primary = primary;
    }

    public AlertEmail(String value, boolean primary, boolean verified) {
        this.value = value;
        this.primary = primary;
        this.verified = verified;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVerified() {
        return verified;
    }
}
