package com.galteto.control.views.adapters;

/** Event: the contact control of the device was saved, the contact lists reload. */
public class RefreshContacts {
}
