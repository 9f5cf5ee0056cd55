package com.galteto.control.events;

public class HideLoading {

    public HideLoading() {
    }
}
