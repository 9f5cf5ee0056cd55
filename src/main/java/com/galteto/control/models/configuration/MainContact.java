package com.galteto.control.models.configuration;

public class MainContact {

    private String name;
    private String number;
    private String email;
    private boolean primary;

    public MainContact(String name, String number, String email, boolean primary) {
        this.name = name;
        this.number = number;
        this.email = email;
        this.primary = primary;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getEmail() {
        return email;
    }

    public boolean isPrimary() {
        return primary;
    }
}
