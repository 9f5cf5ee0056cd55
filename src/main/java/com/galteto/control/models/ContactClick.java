package com.galteto.control.models;

public class ContactClick {

    private int position;

    public int getPosition() {
        return position;
    }
}
