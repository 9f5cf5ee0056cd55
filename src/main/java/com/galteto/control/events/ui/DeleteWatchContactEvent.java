package com.galteto.control.events.ui;

import com.galteto.control.models.ListItem;
import com.galteto.control.models.configuration.Contact;

public class DeleteWatchContactEvent {
    private final ListItem<Contact> contactItem;
    private final int position;

    public DeleteWatchContactEvent(ListItem<Contact> contactItem, int position) {
        this.contactItem = contactItem;
        this.position = position;
    }

    public ListItem<Contact> getContactItem() {
        return contactItem;
    }

    public int getPosition() {
        return position;
    }
}
