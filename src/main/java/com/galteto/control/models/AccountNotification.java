package com.galteto.control.models;

public class AccountNotification {

    private AccountNotificationAddress accountNotificationAddress;

    public AccountNotificationAddress getAccountNotificationAddress() {
        return accountNotificationAddress;
    }
}
