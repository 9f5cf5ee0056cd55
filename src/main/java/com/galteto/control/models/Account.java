package com.galteto.control.models;

public class Account {

    private String email;
    private String uuid;
    private String language;
    private Boolean alias;

    public String getEmail() {
        return email;
    }

    public String getUuid() {
        return uuid;
    }

    public String getLanguage() {
        return language;
    }

    public Boolean getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        return "Account{email='" + email + "', uuid='" + uuid + "'}";
    }
}
