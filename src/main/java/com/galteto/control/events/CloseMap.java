package com.galteto.control.events;

public class CloseMap {

    public CloseMap() {
    }
}
