package com.galteto.control.models.configuration;

import java.util.List;

public class ContactControl {

    private List<Contact> contact;
    private boolean accessTypeInExternal;

    public List<Contact> getContact() {
        return contact;
    }

    public void setContact(List<Contact> contact) {
        this.contact = contact;
    }

    public boolean isAccessTypeInExternal() {
        return accessTypeInExternal;
    }
}
