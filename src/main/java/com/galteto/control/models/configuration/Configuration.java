package com.galteto.control.models.configuration;

public class Configuration {

    private Profile profile;
    private Account account;

    public Profile getProfile() {
        return profile;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    @Override
    public String toString() {
        return "Configuration{profile=" + profile + ", account=" + account + "}";
    }
}
