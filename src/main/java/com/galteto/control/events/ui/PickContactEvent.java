package com.galteto.control.events.ui;

public class PickContactEvent {
    private final String contactName;
    private final String contactPhone;

    public PickContactEvent(String contactName, String contactPhone) {
        this.contactName = contactName;
        this.contactPhone = contactPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }
}
