package com.galteto.control.events;

public class ShowLoading {

    public ShowLoading() {
    }
}
