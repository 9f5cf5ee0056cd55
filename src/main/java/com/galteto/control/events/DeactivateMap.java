package com.galteto.control.events;

public class DeactivateMap {

    public DeactivateMap() {
    }
}
