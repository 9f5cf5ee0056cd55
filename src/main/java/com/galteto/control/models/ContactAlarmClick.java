package com.galteto.control.models;

public class ContactAlarmClick {

    private int position;

    public ContactAlarmClick(int position) {
        this.position = position;
    }
}
