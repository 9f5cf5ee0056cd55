package com.galteto.control.events;

public class ReloadImages {

    public ReloadImages() {
    }
}
