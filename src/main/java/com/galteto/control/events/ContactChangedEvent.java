package com.galteto.control.events;

import com.galteto.control.models.configuration.Contact;

public class ContactChangedEvent {
    private final Contact contact;

    public ContactChangedEvent(Contact contact) {
        this.contact = contact;
    }

    public Contact getContact() {
        return contact;
    }
}
